/*
 * Hook run when the user cancels ProgressHandler's progress dialog.
 */
package com.cn.galvatro.library.http.ui;

public interface CancelCallback {

    /**
     * on cancel
     */
    void onCancel();
}
