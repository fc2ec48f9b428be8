// Stand-in for FileDownloader 0.3's util.FileDownloadLog (com.liulishuo.filedownloader; that API is
// not served): the switch for the downloader's own log lines.
package com.liulishuo.filedownloader.util;

import android.util.Log;

public class FileDownloadLog {
    public static boolean NEED_LOG = false;

    public static void d(String msg) {
        if (NEED_LOG) Log.d("FileDownloader", msg);
    }
}
