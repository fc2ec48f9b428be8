/*
 * Forwards a dialog cancel to the owning ProgressHandler's CancelCallback; it is attached only to
 * cancelable dialogs.
 */
package com.cn.galvatro.library.http.ui;

import android.content.DialogInterface;

/**
 * ProgressDialog的监听事件
 */
class CancelListener implements DialogInterface.OnCancelListener {

    final ProgressHandler owner;

    CancelListener(ProgressHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.callback.onCancel();
    }
}
