/*
 * Validates the new mobile number and the verification code, then sends them to user/phone through
 * the data manager's put, with BindMobileCallback passing the outcome back to the view. attachView
 * must run before bindMobile, since every branch of bindMobile uses the view.
 */
package com.cn.evroria.worldgif.ui.mobile.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.base.BaseView;
import com.cn.evroria.worldgif.base.EntryFactory;
import com.cn.evroria.worldgif.base.Presenter;
import com.cn.evroria.worldgif.qualifier.ContextQualifier;
import com.cn.evroria.worldgif.ui.mobile.ChangeMobileView;
import com.cn.galvatro.library.http.callback.HttpCallback;
import com.cn.galvatro.library.util2.CommonUtil;

import java.util.HashMap;

import javax.inject.Inject;

public class BindMobilePresenter extends EntryFactory implements Presenter {

    ChangeMobileView view;
    Context context;

    @Inject
    public BindMobilePresenter(@ContextQualifier("Activity") Context context) {
        this.context = context;
    }

    HttpCallback callback = new BindMobileCallback(this);

    public void bindMobile(String mobile, String verifyCode) {
        // Checks run in order and stop at the first failure. An empty number and a malformed one
        // give the same invalid-mobile toast, and the code is checked only for emptiness.
        if (isEmpty(mobile)) {
            view.showToast(R.string.error_invalid_mobile);
        } else if (!CommonUtil.isMobileNumber(mobile)) {
            view.showToast(R.string.error_invalid_mobile);
        } else if (isEmpty(verifyCode)) {
            view.showToast(R.string.error_invalid_verify_code);
        } else {
            view.showLoading();
            HashMap<String, Object> params = new HashMap<>();
            params.put("bindPhone", mobile);
            params.put("verifyCode", verifyCode);
            view.getDataManager().put(callback, "user/phone", params);
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void attachView(@NonNull BaseView view) {
        this.view = (ChangeMobileView) view;
    }
}
