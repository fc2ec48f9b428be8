/*
 * Forwards download events to its AppUpdater. It logs start and progress, updates the progress
 * dialog and notification, and on success hides the dialog and installs. On failure it hides the
 * dialog and offers a retry.
 */
package com.cn.galvatro.library.util2;

import com.cn.galvatro.library.R;
import com.cn.galvatro.library.callback.DownloadCallback;

import java.io.File;

class DownloadListener implements DownloadCallback {
	final AppUpdater owner;
	
	DownloadListener(AppUpdater updater) {
		owner = updater;
	}
	
	@Override
	public void onSuccess(File file) {
		owner.showMessage("MyDownloadCallback", "下载成功onSuccess");
		owner.dismissProgress();
		// The file argument is not used; installApk reads the apkFile set by download().
		owner.installApk();
  	}
	
	@Override
	public void onStart() {
		owner.showMessage("MyDownloadCallback", "开始下载onStarted");
	}
	
	@Override
	public void onProgress(long totalLength, long currentLength, boolean done) {
		// Computes a whole percentage in floating point: 512 of 2048 gives 25. A zero totalLength
		// with nothing downloaded gives NaN, which casts to 0.
		int value = (int) ((currentLength * 1.0 / totalLength) * 100);
		owner.showMessage("MyDownloadCallback", "正在下载新版本" + value + "/100");
		owner.showProgress(owner.getStringResource(R.string.version_update_loading) + value + "/100");
		owner.showDownloadNotification(currentLength, totalLength);
	}
	
	@Override
	public void onFailure(Throwable error, boolean isOnCallbackThread) {
		owner.showMessage("MyDownloadCallback", "下载失败onError" + error.toString());
		owner.dismissProgress();
		// The progress dialog is dismissed before the retry dialog is shown, so only one is
		// visible.
		owner.showUpdateDialog(owner.getStringResource(R.string.version_update_re_download_title) + error.toString());
	}
}
