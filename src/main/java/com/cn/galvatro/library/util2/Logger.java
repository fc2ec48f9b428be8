/*
 * Writes Android log lines at debug, error, info and warn levels, each only while
 * GlobalConfig.logEnabled is true. Each two-argument method forwards to its three-argument form,
 * which prefixes the message with the calling method and source position from callerLocation, e.g.
 * "onCreate(MainActivity.java:42)>>>started".
 */
package com.cn.galvatro.library.util2;

import android.util.Log;

/**
 * log 工具
 */
@SuppressWarnings("ALL")
public class Logger {
    public static void debug(String TAG, String msg) {
        debug(TAG, msg, 1);
    }

    public static void debug(String TAG, String msg, int deep) {
        if (GlobalConfig.logEnabled) {
            Log.d(TAG, callerLocation(deep) + msg);
        }
    }

    public static void error(String TAG, String msg) {
        error(TAG, msg, 1);
    }

    public static void error(String TAG, String msg, int deep) {
        if (GlobalConfig.logEnabled) {
            Log.e(TAG, callerLocation(deep) + msg);
        }
    }

    public static void info(String TAG, String msg) {
        info(TAG, msg, 1);
    }

    public static void info(String TAG, String msg, int deep) {
        if (GlobalConfig.logEnabled) {
            Log.i(TAG, callerLocation(deep) + msg);
        }
    }

    public static void warn(String TAG, String msg) {
        warn(TAG, msg, 1);
    }

    public static void warn(String TAG, String msg, int deep) {
        if (GlobalConfig.logEnabled) {
            Log.w(TAG, callerLocation(deep) + msg);
        }
    }

    private static String callerLocation(int deep) {
        String result = "";
        try {
            // Index 3 counts the frames on the two-argument path: callerLocation, the
            // three-argument method, the two-argument method, then the code that called it.
            StackTraceElement caller = new Throwable().getStackTrace()[3];
            StringBuilder sb = new StringBuilder(40);
            sb.append(caller.getMethodName());

            if (caller.isNativeMethod()) {
                sb.append("(Native Method)");
            } else {
                String fileName = caller.getFileName();
                if (fileName == null) {
                    sb.append("(Unknown Source)");
                } else {
                    int lineNumber = caller.getLineNumber();
                    sb.append('(').append(fileName);
                    // A negative line number means the line is unknown, so only the file name is
                    // shown.
                    if (lineNumber >= 0) {
                        sb.append(':').append(lineNumber);
                    }
                    sb.append(')');
                }
            }
            result = sb.toString() + ">>>";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
