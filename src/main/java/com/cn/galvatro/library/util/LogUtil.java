package com.cn.galvatro.library.util;

import android.util.Log;

import com.cn.galvatro.library.util2.GlobalConfig;

/**
 * Debug log line, written only while GlobalConfig.logEnabled is on.
 */
public class LogUtil {

    public static void log(String tag, String msg) {
        if (GlobalConfig.logEnabled) {
            Log.d(tag, msg);
        }
    }
}
