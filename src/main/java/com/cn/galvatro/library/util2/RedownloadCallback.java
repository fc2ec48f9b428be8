/*
 * Handles the retry dialog's answer: on confirm it restarts the download into the cache
 * directory's base path.
 */
package com.cn.galvatro.library.util2;

import com.cn.galvatro.library.callback.ConfirmCallback;

class RedownloadCallback implements ConfirmCallback {
	final AppUpdater owner;
	
	RedownloadCallback(AppUpdater updater) {
		owner = updater;
	}
	
	@Override
	public void onConfirm(boolean isConfirm, String message) {
		if(isConfirm){
			owner.download(owner.downloadUrl, AppUpdater.cacheDirectory.getBasePath());
		}
		// The dialog reference is cleared whether or not the user confirmed.
		owner.dialog = null;
	}
}
