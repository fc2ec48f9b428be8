/*
 * Builds one Retrofit download client per base URL and starts downloads whose bodies are wrapped
 * for progress reporting. Clients are cached in a static table and reused, and the most recent
 * call is kept in a static field so cancel() can stop it.
 */
package com.cn.galvatro.library.util.download;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

import java.util.Hashtable;
import java.util.concurrent.TimeUnit;

/**
 * Download service client.
 *
 */
public class DownloadClient {

    /**
     * Applies only to connecting; read and write timeouts keep OkHttp's defaults.
     */
    private final static int TIMEOUT_SECONDS = 5;
    /**
     * Entries are never removed, so each distinct URL keeps its client for the life of the
     * process.
     */
    private static Hashtable<String, com.cn.galvatro.library.util.download.DownloadClient> clients = new Hashtable<String, com.cn.galvatro.library.util.download.DownloadClient>();
    private Retrofit retrofit;
    private DownloadApi api;

    /**
     * Shared by all clients: each download overwrites it, so cancel() reaches only the download
     * started last.
     */
    private static Call<ResponseBody> call;

    /**
     * No converter factory is added; Retrofit's built-in converters still handle the ResponseBody
     * return type.
     */
    private DownloadClient(String url) {
        retrofit = new Retrofit.Builder()
                .client(createHttpClient())
                .baseUrl(url)
                .build();
        api = retrofit.create(DownloadApi.class);
    }

    /**
     * Get the client for a server URL.
     *
     * @param url Service URL.
     * @return DownloadClient instance.
     */
    public static DownloadClient getInstance(String url) {

        DownloadClient instance = clients.get(url);
        if (instance == null) {
            // 线程锁
            synchronized (DownloadClient.class) {

                // 再一次判定
                instance = clients.get(url);
                if (instance == null) {
                    instance = new DownloadClient(url);
                    clients.put(url, instance);
                }
            }
        }

        return instance;
    }

    /**
     * Download file from server.
     *
     * @param fileName Download file name.
     * @param callback Callback function.
     */
    public void download(String fileName, DownloadCallback callback) {
        call = api.downloadFile(fileName);
        call.enqueue(callback);
    }

    public static void cancel(){
        if(call != null && !call.isCanceled())
            call.cancel();
    }

    private OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // Every response from this client gets its body wrapped, so reading it posts progress
        // events.
        builder.networkInterceptors().add(new ProgressInterceptor(this));
        return builder.build();
    }
}
