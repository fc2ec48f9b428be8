/*
 * Registration screen that collects nick name, mobile number, verification code, password,
 * birthday and sex, and hands them to RegisterPresenter. VerifyCodePresenter sends the code and
 * runs the resend countdown. Both presenters are injected in initPresenter and attached in
 * initViews. initViews also shows a default birthday of 1990-01-01 in the error state until a date
 * is picked. A successful registration returns RESULT_OK to the caller and closes the screen.
 */
package com.cn.evroria.worldgif.ui.register;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.base.TitleBarActivity;
import com.cn.evroria.worldgif.dialog.CalendarDialog;
import com.cn.evroria.worldgif.ui.mobile.VerifyCodeView;
import com.cn.evroria.worldgif.ui.mobile.presenter.VerifyCodePresenter;
import com.cn.evroria.worldgif.ui.register.presenter.RegisterPresenter;
import com.cn.evroria.worldgif.widget.ErrorHintEditText;
import com.cn.evroria.worldgif.widget.SexLayout;

import javax.inject.Inject;

public class RegisterActivity extends TitleBarActivity implements VerifyCodeView, RegisterView {


    @Inject
    VerifyCodePresenter mobilePresenter;
    @Inject
    RegisterPresenter registerPresenter;

    @Bind(R.id.register_tv_verify_code)
    TextView tv_verify_code;        // 验证码

    @Bind(R.id.register_edit_nick_name)
    ErrorHintEditText editNickName;     // 昵称输入框
    @Bind(R.id.register_edit_mobile)
    ErrorHintEditText editMobile;       // 手机号输入框
    @Bind(R.id.register_edit_verify_code)
    ErrorHintEditText editVerifyCode;   // 验证码输入框
    @Bind(R.id.register_edit_password)
    ErrorHintEditText editPassword;     // 密码输入框

    @Bind(R.id.register_tv_birthday)
    TextView tv_birthday;
    CalendarDialog birthdayDialog;

    // 是否选择了生日(开关)
    boolean birthdaySelected;

    @Bind(R.id.register_sex)
    SexLayout sex;

    @Bind(R.id.register_tv_agreement)
    TextView tv_agreement;                // 用户协议提示文本框

    @Override
    public int getLayoutId() {
        return R.layout.act_register;
    }

    @Override
    public void initPresenter() {
        // Fills both presenter fields; initViews uses them right away, so this must have run
        // first.
        activityComponent.inject(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle("");
        mobilePresenter.attachView(this);
        registerPresenter.attachView(this);
        // The default date is only display text. birthdaySelected stays false until
        // CalendarDateListener runs, and both the text and the flag are passed to submitRegister.
        String birthday = String.format(getString(R.string.register_txt_format_birthday), "1990", "01", "01");
        tv_birthday.setText(birthday);
        registerPresenter.setErrorState(tv_birthday, true);
        registerPresenter.applyHintStyle(tv_agreement);
    }


    @Override
    public boolean shouldInterceptBack() {
        return false;
    }

    @OnClick(R.id.register_tv_verify_code)
    public void click(View view) {
        // The countdown does not start here; it starts only when onVerifyCodeSent is called back.
        mobilePresenter.sendVerifyCode(editMobile, 1);
    }

    @OnClick(R.id.register_tv_birthday)
    public void birthdayClick(View view) {
        // The dialog is built on the first click and reused, so later clicks reopen the same
        // instance with the same listener.
        if (birthdayDialog == null) {
            birthdayDialog = new CalendarDialog(this, new CalendarDateListener(this));
        }
        birthdayDialog.show();
    }

    /**
     * Sends the birthday text even when no date was picked, together with birthdaySelected and the
     * sex currently chosen in the layout.
     */
    public void cardButtonRegister(View view) {
        registerPresenter.submitRegister(editNickName, editMobile,
                editVerifyCode, editPassword, tv_birthday.getText().toString(), birthdaySelected, sex.getSex());
    }

    @Override
    public void onVerifyCodeSent() {
        mobilePresenter.startCountdown(tv_verify_code);
    }

    @Override
    public void onRegisterSuccess() {
        setResult(RESULT_OK);
        finish();
    }
}
