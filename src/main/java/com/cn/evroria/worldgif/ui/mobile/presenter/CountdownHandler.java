/*
 * Applies the countdown messages posted by CountdownTask to the verify-code view, on the thread
 * that created the handler. Message 0 disables the view and shows the remaining seconds in the
 * resend text. Message 1 resets the counter to maxCountdown, cancels the timer, and re-enables the
 * view with its normal label.
 */
package com.cn.evroria.worldgif.ui.mobile.presenter;

import android.os.Handler;
import android.os.Message;

import com.cn.evroria.worldgif.R;

class CountdownHandler extends Handler {
    final VerifyCodePresenter presenter;

    CountdownHandler(VerifyCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            presenter.countdownView.setEnabled(false);
            presenter.countdownView.setText(String.format(presenter.context.getString(R.string.register_txt_again_verify_code),
                    presenter.remainingSeconds + ""));
        } else if (msg.what == 1) {
            presenter.remainingSeconds = presenter.maxCountdown;
            presenter.stopTimer();
            presenter.countdownView.setEnabled(true);
            presenter.countdownView.setText(presenter.context.getString(R.string.register_txt_verify_code));
        }
    }
}
