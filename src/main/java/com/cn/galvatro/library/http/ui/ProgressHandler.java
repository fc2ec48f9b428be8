/*
 * Handler that shows or closes a progress dialog when it receives MSG_SHOW or MSG_DISMISS. The
 * default Handler constructor binds it to the creating thread's looper, so messages sent from
 * other threads still touch the dialog on that thread. A show creates a dialog only if showDialog
 * is set and none is open. A dismiss clears the reference, so the next show makes a new one.
 */
package com.cn.galvatro.library.http.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * 发送http请求时的dialog
 */
public class ProgressHandler extends Handler {

    public static final int MSG_SHOW = 0x00000001;//显示dialog
    public static final int MSG_DISMISS = 0x00000002;//关闭dialog
    //cancel dialog
    CancelCallback callback;
    /**
     * Unless set, MSG_SHOW does nothing.
     */
    boolean showDialog;//是否显示dialog
    private ProgressDialog dialog;
    private Context context;
    private boolean cancelable;

    /**
     * Passes showDialog as false, so a handler built this way never shows a dialog.
     */
    public ProgressHandler(Context context, CancelCallback callback, boolean cancelable) {
        this(context, callback, false, cancelable);
    }

    public ProgressHandler(Context context, CancelCallback callback, boolean showDialog, boolean cancelable) {
        this.context = context;
        this.showDialog = showDialog;
        this.callback = callback;
        this.cancelable = cancelable;
    }

    private void showProgress() {
        if (showDialog && null == dialog) {//显示Dialog
            dialog = new ProgressDialog(context);
            dialog.setCancelable(cancelable);
            // Without a cancel listener, a back press on a cancelable dialog closes it but never
            // reaches the callback.
            if (cancelable) {//可以取消
                dialog.setOnCancelListener(new CancelListener(this));
            }
            if (!dialog.isShowing()) {
                dialog.show();//显示
            }
        }
    }

    private void dismissProgress() {
        if (null != dialog) {
            dialog.dismiss();
            // Clearing the field lets a later MSG_SHOW create a fresh dialog.
            dialog = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other message code is ignored.
        switch (msg.what) {
            case MSG_SHOW:
                showProgress();
                break;
            case MSG_DISMISS:
                dismissProgress();
                break;
        }
    }
}
