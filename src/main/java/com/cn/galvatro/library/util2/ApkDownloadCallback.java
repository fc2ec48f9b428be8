/*
 * Adapts the generic file download callback to AppUpdater's listener. The base class writes the
 * body into the apk's parent directory under the apk's name. onSaved reports success, while
 * non-2xx responses and transport errors both end in onFailure.
 */
package com.cn.galvatro.library.util2;

import com.cn.galvatro.library.callback.DownloadCallback;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Saves the download as AppUpdater's apk file and hands its events on to AppUpdater's listener,
 * which takes the total length first.
 */
class ApkDownloadCallback extends com.cn.galvatro.library.util.download.DownloadCallback {
	final DownloadCallback listener;

	ApkDownloadCallback(File apkFile, DownloadCallback listener) {
		super(apkFile.getParent(), apkFile.getName());
		this.listener = listener;
	}

	@Override
	public void onProgress(long currentLength, long totalLength) {
		// Arguments are reordered for the listener; the finished flag is true only when current
		// equals total, for example 500 of 500.
		listener.onProgress(totalLength, currentLength, currentLength == totalLength);
	}

	/**
	 * An HTTP error answer (e.g. 404) has no body to save: it is a failed download.
	 */
	@Override
	public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
		if (response.isSuccessful()) {
			super.onResponse(call, response);
		} else {
			onFailure(call, new IOException("HTTP " + response.code()));
		}
	}

	@Override
	public void onSaved(File file) {
		// The base class's save handling runs before the listener hears of the success.
		super.onSaved(file);
		listener.onSuccess(file);
	}

	@Override
	public void onFailure(Call<ResponseBody> call, Throwable t) {
		// Every failure, including the HTTP-status ones coming from onResponse, reaches the
		// listener with true as its second argument.
		listener.onFailure(t, true);
	}
}
