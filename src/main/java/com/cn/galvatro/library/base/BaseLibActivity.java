/*
 * Base AppCompatActivity that gives subclasses shared helpers: ButterKnife binding, activity
 * launching, the default EventBus, logging at renamed levels, toasts, a loading dialog and
 * keyboard hiding. onCreate must run before the loading helpers are used. Subclasses call bind and
 * unbind themselves at matching lifecycle points. className serves both as the log tag and as the
 * name isTopActivity matches.
 */
package com.cn.galvatro.library.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

import com.cn.galvatro.library.dialog.LoadingDialog;
import com.cn.galvatro.library.util2.Logger;
import com.cn.galvatro.library.util2.StringUtils;
import com.cn.galvatro.library.util2.ToastUtil;

import java.util.List;

/**
 * 基础类（通用的Activity函数等）
 * 
 */
public abstract class BaseLibActivity extends AppCompatActivity {
	/**
	 * Simple name of the concrete subclass, used as log tag and to match the top activity.
	 */
	protected final String className = this.getClass().getSimpleName();
	protected LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created per instance; showLoading2 and hideLoading2 need onCreate to have run first.
		loadingDialog = new LoadingDialog(BaseLibActivity.this);
	}

	/**
	 * Binds the annotated views of the given activity, normally this one; call it after
	 * setContentView so the views exist.
	 */
	protected void bindButterKnife(Activity activity) {
		ButterKnife.bind(activity);
	}

	/**
	 * Pair with bindButterKnife on the same target; after unbinding, the bound view fields read as
	 * null.
	 */
	protected void unbindButterKnife(Activity activity) {
		ButterKnife.unbind(activity);
	}

	protected boolean isTopActivity() {
		// 获取Android设备中正在运行的activity
		ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
		// Only the frontmost task is requested, so element 0 holds the top activity.
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
		ComponentName cn = list.get(0).topActivity;
		// Matches by substring, so MainActivity also matches a class named MainActivityEx.
		boolean isTop = cn.getClassName().contains(this.className);

		// Logs the result at debug level through showWarning each time the check runs.
		showWarning(this.className, "is Top Activity:" + isTop + ";;name:"
				+ cn.getClassName());

		return isTop;
	}

	private void noop() {
	}

	/**
	 * Starts cls with an intent built from the given activity as context, with no extras or flags.
	 */
	protected void launchActivity(Activity activity, Class<?> cls) {
		startActivity(new Intent(activity, cls));
	}

	protected void launchActivityAndFinish(Activity activity, Class<?> cls) {
		startActivity(new Intent(activity, cls));
		// Finishes the given activity, which need not be this one.
		activity.finish();
	}

	public EventBus getEventBus() {
		// Always the process-wide default bus, so subscribers registered anywhere receive posts
		// made from here.
		return EventBus.getDefault();
	}

	/**
	 * Delegates to StringUtils.isEmpty, which decides what counts as empty.
	 */
	protected boolean isEmpty(String text) {
		return StringUtils.isEmpty(text);
	}

	// 信息级别方法
	protected void showMessage(String tag, String msg) {
		Logger.info(tag, msg, 0);
	}

	protected void showWarning(String tag, String msg) {
		// Method names and log levels differ: warning logs at debug, error at warn, notice at
		// error.
		Logger.debug(tag, msg, 0);
	}

	protected void showError(String tag, String msg) {
		Logger.warn(tag, msg, 0);
	}

	protected void showNotice(String tag, String msg) {
		Logger.error(tag, msg, 0);
	}

	// 弹出通知
	protected void showToastResId(int resId) {
		// All toast helpers use this activity as context; the long variant exists only for
		// resource ids.
		ToastUtil.showToast(this, resId);
	}

	protected void showToastText(String text) {
		ToastUtil.showToast(this, text);
	}

	protected void showLongToastResId(int resId) {
		ToastUtil.showLongToast(this, resId);
	}

	protected void showLoading2() {
		loadingDialog.show();
	}

	protected void hideLoading2() {
		// dismiss on a dialog that is not showing does nothing, so callers need not track its
		// visibility.
		loadingDialog.dismiss();
	}

	/**
	 * Public so that code outside the activity can call it; when nothing holds focus, the keyboard
	 * is left as it is.
	 */
	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			View view = getCurrentFocus();
			// Hiding needs a token from an attached window, so both the focused view and its token
			// are checked.
			if (view != null && view.getWindowToken() != null) {
				// Flag 0 hides the keyboard whether it was opened implicitly or explicitly.
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
	}
}
