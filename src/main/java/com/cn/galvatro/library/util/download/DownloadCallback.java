/*
 * Receives a Retrofit download response, streams its body into directory/fileName, and reports
 * progress by listening for DownloadProgress events on the shared RxBus. Progress reaches
 * onProgress on the Android main thread, and onSaved runs after the bytes are written and flushed.
 * Subclasses supply onProgress and, as the Callback interface requires, onFailure, which is also
 * called here when saving throws.
 */
package com.cn.galvatro.library.util.download;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The subscription opens in the constructor and closes in onSaved, or when saving fails. A
 * subclass overriding onSaved must call super, or the subscription stays open.
 */
public abstract class DownloadCallback implements Callback<ResponseBody>{

    /**
     * Once a CompositeSubscription is unsubscribed it cannot be reused, so each callback instance
     * serves a single download.
     */
    private CompositeSubscription subscription = new CompositeSubscription();

    private String directory;
    private String fileName;

    public DownloadCallback(String directory, String fileName) {
        this.directory = directory;
        this.fileName = fileName;
        //初始化订阅实例
        subscribe();
    }

    /**
     * Arguments are the bytes read so far and the body's content length, which is -1 when the
     * server sends no length.
     */
    public abstract void onProgress(long currentLength, long totalLength);

    public void onSaved(File file) {
        //取消订阅
        unsubscribe();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A failure to save (an error answer has no body) closes the subscription and goes to
        // onFailure.
        try {
            saveResponse(response);
        } catch (IOException e) {
            e.printStackTrace();
            unsubscribe();
            onFailure(call, e);
        }
    }

    public File saveResponse(Response<ResponseBody> response) throws IOException {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        // Copies in 2048-byte chunks; with a DownloadClient body each read also advances the
        // progress count that feeds onProgress.
        byte[] buffer = new byte[2 * 1024];

        try {
            if (response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            inputStream = response.body().byteStream();
            File dirFile = new File(directory);
            if (!dirFile.exists()){
                dirFile.mkdirs();
            }

            File file = new File(dirFile, fileName);
            // FileOutputStream truncates any existing file of the same name.
            fileOutputStream = new FileOutputStream(file);
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, len);
            }
            fileOutputStream.flush();
            // onSaved runs before the finally block, so the output stream is flushed but still
            // open at that point.
            onSaved(file);

            return file;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }

            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }


    /**
     * 初始化订阅实例
     */
    private void subscribe() {

        // Progress events carry no download identity, so every callback still subscribed receives
        // progress from any download in the process; onBackpressureBuffer keeps events that arrive
        // faster than the main thread consumes them.
        subscription.add(
                RxBus.getInstance().
                toObservable(DownloadProgress.class)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressConsumer(this))
        );
    }

    /**
     * 取消订阅
     */
    private void unsubscribe() {
        // The guard makes the repeated calls from onSaved and from the failure path harmless.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

}
