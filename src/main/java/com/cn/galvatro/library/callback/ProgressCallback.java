package com.cn.galvatro.library.callback;

/**
 * 进度改变回调
 * 
 */
public interface ProgressCallback {
	/**
	 * 监听进度
	 * 
	 * @param progress 当前进度
	 * @param max 总数
	 */
	void onProgressChanged(long progress, long max);
}
