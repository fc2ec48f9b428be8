/*
 * Both methods take the widgets themselves, so an implementation reads the mobile number and
 * updates the countdown label directly.
 */
package com.cn.evroria.worldgif.ui.mobile.presenter;

import android.widget.TextView;

import com.cn.evroria.worldgif.base.Presenter;
import com.cn.evroria.worldgif.widget.ErrorHintEditText;

/**
 * Presenter contract for sending a verification code and running its resend countdown.
 */
public interface VerifyCodeContract extends Presenter {

    void startCountdown(TextView tvVerifyCode);

    void sendVerifyCode(ErrorHintEditText editMobile, Integer type);

}
