/*
 * Handles the APK error dialog: confirm restarts the APK download with a forced re-download,
 * cancel clears the dialog field and finishes the activity held by the service.
 */
package com.cn.evroria.worldgif.base;

import android.app.Activity;

class UpdateDialogCallback implements com.cn.galvatro.library.callback.ConfirmCallback {
    final DownLoadService service;

    UpdateDialogCallback(DownLoadService service) {
        this.service = service;
    }

    @Override
    public void onConfirm(boolean confirm, String content) {
        if (confirm) {
            service.download(service.fileUrl, service.apkPath, true, true).start();
        } else {
            service.updateDialog = null;
            ((Activity) service.context).finish();
        }
    }


}
