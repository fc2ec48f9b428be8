/*
 * Base application that installs the crash handler on startup, logging into the cache path that
 * its subclass returns.
 */
package com.cn.galvatro.library.base;

import android.app.Application;

import com.cn.galvatro.library.util2.CacheDirectory;

/**
 * 基础应用类
 * 
 */
public abstract class BaseApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();

		CrashHandler.getInstance().init(getApplicationContext(), getConfig().getCachePath());
	}

	public abstract CacheDirectory getConfig();
}
