/*
 * Timer tick that decrements the shared counter and posts to the handler: 0 while the counter is
 * still non-negative, and 1 once it drops below zero.
 */
package com.cn.evroria.worldgif.ui.mobile.presenter;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final VerifyCodePresenter presenter;

    CountdownTask(VerifyCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.remainingSeconds--;
        if (presenter.remainingSeconds < 0) {
            presenter.handler.sendEmptyMessage(1);
        } else {
            presenter.handler.sendEmptyMessage(0);
        }
    }
}
