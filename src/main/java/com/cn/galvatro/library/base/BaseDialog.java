/*
 * Dialog base that gives every subclass a transparent, untitled, full-screen window as soon as it
 * is constructed.
 */
package com.cn.galvatro.library.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * 基础对话框（统一设置）
 * 
 */
public class BaseDialog extends Dialog {

	public BaseDialog(Context context) {
		super(context);
		setupWindow();
	}

	/**
	 * Subclasses call this again before setContentView, because the no-title feature must be
	 * requested before content is set.
	 */
	protected void setupWindow() {
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
}
