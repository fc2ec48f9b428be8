/*
 * Supplies FileDownloader's OkHttp client: a 15-second connect timeout and direct connections that
 * ignore any system proxy.
 */
package com.cn.evroria.worldgif.base;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

class OkHttpClientFactory implements FileDownloadHelper.OkHttpClientCustomMaker {
    final MyApplication application;

    OkHttpClientFactory(MyApplication application) {
        this.application = application;
    }

    @Override
    public OkHttpClient customMake() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 15_000 ms is 15 seconds; read and write timeouts keep OkHttp's defaults.
        builder.connectTimeout(15_000, TimeUnit.MILLISECONDS);
        builder.proxy(Proxy.NO_PROXY);
        return builder.build();
    }
}
