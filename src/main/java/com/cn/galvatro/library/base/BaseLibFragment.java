/*
 * Base support Fragment with the same helpers as BaseLibActivity, plus two signing helpers. The
 * lifecycle is split into hooks: onCreate creates the loading dialog and then calls
 * initComponents, and onCreateView delegates to createView. createView returns null unless
 * overridden, which gives a fragment without a view.
 */
package com.cn.galvatro.library.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

import com.cn.galvatro.library.dialog.LoadingDialog;
import com.cn.galvatro.library.util2.Crypto;
import com.cn.galvatro.library.util2.Logger;
import com.cn.galvatro.library.util2.StringUtils;
import com.cn.galvatro.library.util2.ToastUtil;

/**
 * 基础类（通用的Fragment函数等）
 * 
 */
public abstract class BaseLibFragment extends Fragment {
	/**
	 * Simple name of the concrete subclass, used as the log tag.
	 */
	protected final String className = this.getClass().getSimpleName();
	protected LoadingDialog loadingDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created in this lifecycle step; the loading dialog is null before it runs.
		loadingDialog = new LoadingDialog(getActivity());
		// Runs after the dialog exists, so initComponents may already use it.
		initComponents(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return createView(inflater, container, savedInstanceState);
	}

	/**
	 * Runs from onCreate, so what it sets up is ready before createView (onCreateView) runs.
	 */
	public void initComponents(Bundle savedInstanceState) {
	}

	/**
	 * Null means no view; subclasses override this to inflate their layout, and the bind helpers
	 * need that view as root.
	 */
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	/**
	 * target is usually this fragment and view is its root from createView; the annotated views
	 * are looked up inside that root.
	 */
	protected void bindButterKnife(Object target, View view) {
		ButterKnife.bind(target, view);
	}

	protected void unbindButterKnife(Object target) {
		ButterKnife.unbind(target);
	}

	protected void launchActivity(Activity activity, Class<?> cls) {
		startActivity(new Intent(activity, cls));
	}

	protected void launchActivityAndFinish(Activity activity, Class<?> cls) {
		startActivity(new Intent(activity, cls));
		// Finishes the given activity, typically the host, which also tears down this fragment.
		activity.finish();
	}

	public EventBus getEventBus() {
		return EventBus.getDefault();
	}

	protected boolean isEmpty(String text) {
		return StringUtils.isEmpty(text);
	}

	/**
	 * Returns {hash, stamp, sign}; sign hashes hash plus the millis, e.g. hash "ab" at 1000 signs
	 * "ab1000".
	 */
	protected Object[] hashAndStamp(String text) {
		String hash = Crypto.hash(text);
		// Concatenation uses the decimal form of the boxed millis.
		Long stamp = System.currentTimeMillis();
		// Two calls in the same millisecond give the same stamp, and so the same sign for the same
		// text.
		String sign = Crypto.hash(hash + stamp);

		// Callers read the result by index and cast: elements 0 and 2 are Strings and element 1 is
		// a Long.
		return new Object[]{hash, stamp, sign};
	}

	/**
	 * Same layout as hashAndStamp, but takes an already computed hash.
	 */
	protected Object[] stampWithHash(String hash) {
		// A fresh stamp is taken on every call, so the sign changes between calls a millisecond
		// apart even for the same hash.
		Long stamp = System.currentTimeMillis();
		String sign = Crypto.hash(hash + stamp);

		return new Object[]{hash, stamp, sign};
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
		// getActivity() is null while the fragment is detached, so these toasts need the fragment
		// attached.
		ToastUtil.showToast(getActivity(), resId);
	}

	protected void showToastText(String text) {
		ToastUtil.showToast(getActivity(), text);
	}

	protected void showLongToastResId(int resId) {
		ToastUtil.showLongToast(getActivity(), resId);
	}
}
