/*
 * Shows short or long toast messages centred on screen through one shared Toast object.
 */
package com.cn.galvatro.library.util2;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
	private static Toast toast;

	/**
	 * 屏幕居中显示短提示信息
	 */
	public static void showToast(Context context, int resId) {
		String text = context.getResources().getString(resId);
		showToastInternal(context, text, Toast.LENGTH_SHORT);
	}

	/**
	 * 屏幕居中显示短提示信息
	 */
	public static void showToast(Context context, String message) {
		showToastInternal(context, message, Toast.LENGTH_SHORT);
	}

	/**
	 * 屏幕居中显示长提示信息
	 */
	public static void showLongToast(Context context, int resId) {
		String text = context.getResources().getString(resId);
		showToastInternal(context, text, Toast.LENGTH_LONG);
	}

	private static void showToastInternal(Context context, String text,
			int duration) {
		// Reusing one Toast makes a new message replace the one on screen instead of queueing
		// behind it. It is built from the application context, and its gravity is set only once,
		// when it is created.
		if (toast == null) {
			toast = Toast.makeText(context.getApplicationContext(), text, duration);
			toast.setGravity(Gravity.CENTER, 0, 0);
		} else {
			toast.setText(text);
			toast.setDuration(duration);
		}
		toast.show();
	}
}
