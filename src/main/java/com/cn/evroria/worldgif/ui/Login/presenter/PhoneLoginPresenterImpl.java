/*
 * Validates phone-and-password input and sends the first of two GET requests. It shares its state
 * with PhoneLoginCallback, which calls requestApiToken when the login token arrives. attachView
 * must run before login, because every step uses view. login trims both inputs and stores them on
 * the presenter. The password is then combined with the server-issued token before the second
 * request.
 */
package com.cn.evroria.worldgif.ui.Login.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.base.BaseView;
import com.cn.evroria.worldgif.base.EntryFactory;
import com.cn.evroria.worldgif.qualifier.ContextQualifier;
import com.cn.evroria.worldgif.ui.Login.LoginView;
import com.cn.evroria.worldgif.widget.ErrorHintEditText;
import com.cn.galvatro.library.http.callback.HttpCallback;
import com.cn.galvatro.library.model.Md5Credential;
import com.cn.galvatro.library.util2.CommonUtil;
import com.cn.galvatro.library.util2.GlobalConfig;

import java.util.HashMap;

import javax.inject.Inject;

public class PhoneLoginPresenterImpl extends EntryFactory implements PhoneLoginPresenter {
    Md5Credential encryptedPassword;
    LoginView view;
    String userName, password;
    /**
     * One callback instance serves both requests and tells them apart by the URL it is given.
     */
    HttpCallback loginCallback = new PhoneLoginCallback(this);

    /**
     * The injected Context is accepted but not stored.
     */
    @Inject
    public PhoneLoginPresenterImpl(@ContextQualifier(value = "Activity") Context context) {
    }

    @Override
    public void start() {

    }

    @Override
    public void login(ErrorHintEditText mobile, ErrorHintEditText password) {

        checkInput(mobile, password);
    }

    private void checkInput(ErrorHintEditText account, ErrorHintEditText password) {

        this.userName = account.getEditTextContent().trim();
        this.password = password.getEditTextContent().trim();
        encryptedPassword = createHashedEntry(this.password);

        // An empty name and a name that fails isMobileNumber show the same message.
        if (isEmpty(userName)) {
            view.showToast(R.string.error_invalid_mobile);
        } else if (!CommonUtil.isMobileNumber(userName)) {
            view.showToast(R.string.error_invalid_mobile);
        } else if (isEmpty(this.password) || !CommonUtil.isAlphanumeric(this.password)) {
            view.showToast(R.string.error_invalid_password);
        } else {
            view.showLoading();
            HashMap<String, Object> params = new HashMap<>();
            params.put("userName", userName);
            view.getDataManager().get(loginCallback, "user/loginToken", params);
        }
    }

    final void requestApiToken(String loginToken) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("userName", userName);

        // The sent userPwd is hashText(appKeyType text + loginToken + hashText(password)), so it
        // changes with every token; for token "abc" it is hashText(type + "abc" + hashText(pwd)).
        String nowHashPwd = GlobalConfig.appKeyType.toString() + loginToken + hashText(password);
        params.put("userPwd", hashText(nowHashPwd));
        params.put("deviceToken", view.getMyApplication().getUserPrefs().getDeviceToken());
        view.getDataManager().get(loginCallback, "user/apiToken", params);
    }

    @Override
    public void attachView(@NonNull BaseView baseView) {
        view = (LoginView) baseView;
    }
}
