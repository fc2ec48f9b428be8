/*
 * Download lifecycle hooks: start, progress, the finished file, or a failure flagged as
 * network-caused.
 */
package com.cn.galvatro.library.callback;

import java.io.File;

/**
 * 下载完成回调
 * 
 */
public interface DownloadCallback {
	void onStart();
	void onProgress(long count, long current, boolean done);
	void onSuccess(File result);
	void onFailure(Throwable t, boolean network);
}
