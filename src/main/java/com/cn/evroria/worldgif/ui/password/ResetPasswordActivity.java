/*
 * Provides a screen for setting a new password by mobile number. The user requests a verify code
 * through the verify-code presenter, which then counts down on the tapped button, and submits the
 * code with the new password through the password presenter. Both presenters are injected and
 * attached with this activity as their view; a reported success closes the screen.
 */
package com.cn.evroria.worldgif.ui.password;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.base.TitleBarActivity;
import com.cn.evroria.worldgif.ui.mobile.VerifyCodeView;
import com.cn.evroria.worldgif.ui.mobile.presenter.VerifyCodePresenter;
import com.cn.evroria.worldgif.ui.password.presenter.PasswordPresenterImpl;
import com.cn.evroria.worldgif.widget.ErrorHintEditText;

import javax.inject.Inject;

public class ResetPasswordActivity extends TitleBarActivity implements VerifyCodeView, PasswordView {

    @Inject
    VerifyCodePresenter mobilePresenter;
    @Inject
    PasswordPresenterImpl passwordPresenter;

    @Bind(R.id.reset_password_tv_verify_code)
    TextView tv_verify_code;

    @Bind(R.id.reset_password_edit_mobile)
    ErrorHintEditText editMobile;
    @Bind(R.id.reset_password_edit_verify_code)
    ErrorHintEditText editVerifyCode;
    @Bind(R.id.reset_password_edit_password)
    ErrorHintEditText editPassword;
    @Bind(R.id.reset_password_edit_confirm)
    ErrorHintEditText editConfirmPassword;


    @Override
    public int getLayoutId() {
        return R.layout.act_reset_password;
    }

    @Override
    public void initPresenter() {
        activityComponent.inject(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle("");

        // Both presenters report through this view, so both must be attached before any click
        // reaches them.
        passwordPresenter.attachView(this);
        mobilePresenter.attachView(this);
    }

    @OnClick(R.id.reset_password_tv_verify_code)
    public void click(View view){
        mobilePresenter.sendVerifyCode(editMobile, 4);
    }

    /**
     * Takes a View argument so it fits a click handler signature; the view itself is not used.
     */
    public void buttonComplete(View view) {
        passwordPresenter.resetPassword(editMobile, editVerifyCode, editPassword, editConfirmPassword);
    }

    /**
     * @see VerifyCodeView
     * @see PasswordView
     */

    @Override
    public void onSuccess() {
        this.finish();
    }

    @Override
    public void onVerifyCodeSent() {
        // The countdown starts on the verify-code view only once a send is reported, not at the
        // moment of the tap.
        mobilePresenter.startCountdown(tv_verify_code);
    }



}
