/*
 * Loading indicator dialog that starts its layout background's frame animation during
 * construction. setCancelable(false) means Back does not close it, so the code that shows it must
 * dismiss it. The layout's background must be an AnimationDrawable, or the cast throws
 * ClassCastException.
 */
package com.cn.galvatro.library.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.RelativeLayout;

import com.cn.galvatro.library.R;
import com.cn.galvatro.library.base.BaseDialog;

/**
 * 载入对话框
 * 
 */
public class LoadingDialog extends BaseDialog {

	/**
	 * Constructor for LoadingDialog.
	 * 
	 * @param context Context
	 */
	public LoadingDialog(Context context) {
		super(context);
		setupWindow();
		
		setContentView(R.layout.dialog_loading);
		this.setCancelable(false);
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.relativeLayout1);
		AnimationDrawable drawable = (AnimationDrawable)layout.getBackground();
		drawable.start();
	}
}
