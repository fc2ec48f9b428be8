// Stand-in for FileDownloader 0.3 (com.liulishuo.filedownloader; that API is not served, and 1.x
// needs a service process that this host does not run): downloads in this process with the
// OkHttpClient made by the maker given to init.
package com.liulishuo.filedownloader;

import android.content.Context;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;

public class FileDownloader {
    private static final FileDownloader INSTANCE = new FileDownloader();
    private OkHttpClient client;
    /** url + path of each running task. */
    final Set<String> running = new HashSet<>();

    /**
     * The context is ignored here, while FileDownloader keeps the application context for its own
     * use.
     */
    public static void init(Context context, FileDownloadHelper.OkHttpClientCustomMaker okHttpClientCustomMaker) {
        INSTANCE.client = okHttpClientCustomMaker != null ? okHttpClientCustomMaker.customMake() : null;
    }

    public static FileDownloader getImpl() {
        return INSTANCE;
    }

    public BaseDownloadTask create(String url) {
        return new BaseDownloadTask(this, url);
    }

    synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient();
        return client;
    }
}
