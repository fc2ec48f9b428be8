/*
 * Phone-number login screen that attaches a phone-login presenter and a third-party-login
 * presenter to itself, resets the app-wide login info and fills the inputs with the saved account.
 * The login button hands both input widgets to the phone presenter, while the WeChat, QQ and Weibo
 * handlers pass the activity itself to the third-party presenter. The screen closes when
 * onLoginSuccess is called or when registration returns RESULT_OK, and every activity result is
 * also forwarded to the third-party presenter.
 */
package com.cn.evroria.worldgif.ui.Login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.base.TitleBarActivity;
import com.cn.evroria.worldgif.constant.LoginType;
import com.cn.evroria.worldgif.ui.Login.presenter.PhoneLoginPresenterImpl;
import com.cn.evroria.worldgif.ui.Login.presenter.ThirdLoginPresenterImpl;
import com.cn.evroria.worldgif.ui.password.ResetPasswordActivity;
import com.cn.evroria.worldgif.ui.register.RegisterActivity;
import com.cn.evroria.worldgif.widget.ErrorHintEditText;
import com.cn.galvatro.library.util2.GlobalConfig;

import javax.inject.Inject;

/**
 * 手机登录页面
 */
public class LoginActivity extends TitleBarActivity implements LoginView {
    /**
     * 登录手机号
     */
    @Bind(R.id.login_edit_mobile)
    ErrorHintEditText editMobile;
    /**
     * 登录密码
     */
    @Bind(R.id.login_edit_password)
    ErrorHintEditText editPassword;
    /**
     * 手机登录Presenter
     */
    @Inject
    PhoneLoginPresenterImpl loginPresenter;
    /**
     * 第三登录Presenter
     */
    @Inject
    ThirdLoginPresenterImpl thirdLoginPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Order matters: both presenters are attached before anything else, and the login info is
        // replaced by a fresh UserInfoModel, which starts with loginOk false and userId -100.
        setTitle("");
        loginPresenter.attachView(this);
        thirdLoginPresenter.attachView(this);
        getApp().setLoginInfo(new UserInfoModel());
        GlobalConfig.setAppKey("");
        editMobile.setEditTextContent(getApp().getUserPrefs().getAccountUserName());
        editPassword.setEditTextContent(getApp().getUserPrefs().getAccountPassword());
    }

    @Override
    public void initPresenter() {
        // This fills loginPresenter and thirdLoginPresenter; initViews calls methods on both, so
        // it relies on this having run first.
        activityComponent.inject(this);
    }

    @OnClick(R.id.login_card_button_login)
    public void click(View view) {
        // Passes the widgets themselves rather than their text, so reading the input is left to
        // the presenter.
        loginPresenter.login(editMobile, editPassword);
    }

    /**
     * 微信第三登录
     */
    public void thirdLoginWeChat(View view) {
        thirdLoginPresenter.login(LoginType.WeiXin, this);
    }

    /**
     * QQ第三登录
     */
    public void thirdLoginQQ(View view) {
        thirdLoginPresenter.login(LoginType.QQ, this);
    }

    /**
     * 微博第三登录
     */
    public void thirdLoginWeiBo(View view) {
        thirdLoginPresenter.login(LoginType.Sina, this);
    }

    /**
     * 忘记密码点击事件
     */
    public void forgotPassword(View view) {
        startActivity(new Intent(this, ResetPasswordActivity.class));
    }

    /**
     * 注册点击事件
     */
    public void cardButtonRegister(View view) {
        // Request code 1000 is the value onActivityResult checks before closing this screen after
        // a successful registration.
        startActivityForResult(new Intent(this, RegisterActivity.class), 1000
        );
    }

    @Override
    public void onLoginSuccess() {
     finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed, because an OK result from any other request code must not close
        // the login screen here.
        if (RESULT_OK ==  resultCode && requestCode==1000){
                     finish();
        }
        // Every result is still forwarded, including the registration one; the null check skips
        // this when injection has not filled the field.
        if (null != thirdLoginPresenter) {
            thirdLoginPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

}
