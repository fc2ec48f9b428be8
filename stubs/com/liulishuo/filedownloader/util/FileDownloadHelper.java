// Stand-in for FileDownloader 0.3's util.FileDownloadHelper (com.liulishuo.filedownloader; that API
// is not served): only the maker through which the app hands over its OkHttpClient.
package com.liulishuo.filedownloader.util;

import okhttp3.OkHttpClient;

public class FileDownloadHelper {
    public interface OkHttpClientCustomMaker {
        OkHttpClient customMake();
    }
}
