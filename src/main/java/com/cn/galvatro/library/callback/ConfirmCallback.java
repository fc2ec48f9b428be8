/*
 * Receives which button closed a confirm dialog, plus the dialog's message text.
 */
package com.cn.galvatro.library.callback;

/**
 * 确认回调
 * 
 */
public interface ConfirmCallback {
	void onConfirm(boolean ok, String action);
}
