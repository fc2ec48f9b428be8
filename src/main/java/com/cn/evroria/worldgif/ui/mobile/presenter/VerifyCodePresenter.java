/*
 * Sends a verification code to the typed mobile number and runs a 60-second resend countdown on a
 * given view. sendVerifyCode validates the number and calls the data manager's get on
 * verifyCode/mobile with the caller's type value. On success, VerifyCodeCallback notifies the
 * view, which then calls startCountdown. A Timer runs CountdownTask every second, starting after
 * half a second, and CountdownHandler turns its messages into text and enabled-state changes.
 */
package com.cn.evroria.worldgif.ui.mobile.presenter;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.base.BaseView;
import com.cn.evroria.worldgif.base.EntryFactory;
import com.cn.evroria.worldgif.qualifier.ContextQualifier;
import com.cn.evroria.worldgif.ui.mobile.VerifyCodeView;
import com.cn.evroria.worldgif.widget.ErrorHintEditText;
import com.cn.galvatro.library.http.callback.HttpCallback;
import com.cn.galvatro.library.util2.CommonUtil;

import java.util.HashMap;
import java.util.Timer;

import javax.inject.Inject;

public class VerifyCodePresenter extends EntryFactory implements VerifyCodeContract {

    Context context;
    VerifyCodeView view;
    HttpCallback callback = new VerifyCodeCallback(this);
    /**
     * Null until startCountdown runs; CountdownHandler reads it on every message.
     */
    TextView countdownView;
    final int maxCountdown = 60;
    /**
     * Shared state: CountdownTask decrements it on the timer's own thread, and CountdownHandler
     * shows it and sets it back to maxCountdown when the countdown ends.
     */
    int remainingSeconds = maxCountdown;
    private Timer timer;

    Handler handler = new CountdownHandler(this);

    @Inject
    public VerifyCodePresenter(@ContextQualifier("Activity") Context context) {
        this.context = context;
    }

    @Override
    public void sendVerifyCode(ErrorHintEditText editMobile, Integer type) {
        String mobile = editMobile.getEditTextContent().trim();
        if (isEmpty(mobile)) {
            view.showToast(R.string.error_invalid_mobile);
        } else if (!CommonUtil.isMobileNumber(mobile)) {
            view.showToast(R.string.error_invalid_mobile);
        } else {
            view.showLoading();
            HashMap<String, Object> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("type", type);
            view.getDataManager().get(callback, "verifyCode/mobile", params);
        }
    }

    @Override
    public void startCountdown(TextView countdownView) {
        this.countdownView = countdownView;
        startTimer();
    }

    private void startTimer() {
        // Cancels any running timer first, so that starting twice does not leave two tasks
        // decrementing the same counter.
        stopTimer();
        timer = new Timer();
        timer.schedule(new CountdownTask(this), 500, 1000);
    }

    final void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void attachView(@NonNull BaseView view) {
        this.view = (VerifyCodeView) view;
    }

    @Override
    public void start() {

    }
}
