package com.cn.galvatro.library.util.download;

import d.ba;

import f.y;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The subscription opens in the constructor and closes in onSaved. A subclass overriding onSaved
 * must call super, or the subscription stays open.
 */
public abstract class DownloadCallback implements f.e_2<ba>{

    private g.l.c_2 subscription = new g.l.c_2();

    private String directory;
    private String fileName;

    /**
     * Every instance receives all DownloadProgress events posted on RxBus, so concurrent downloads
     * see each other's progress.
     */
    public DownloadCallback(String directory, String fileName) {
        this.directory = directory;
        this.fileName = fileName;
        //初始化订阅实例
        subscribe();
    }

    public abstract void onProgress(long currentLength, long totalLength);

    public void onSaved(File file) {
        //取消订阅
        unsubscribe();
    }

    @Override
    public void a(f.c_2<ba> call, y<ba> response) {
        // IOExceptions are only printed. onSaved is then not called, so the subscription stays
        // open.
        try {
            saveResponse(response);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public File saveResponse(y<ba> response) throws IOException {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        // The body is copied in 2 * 1024 = 2048 byte chunks.
        byte[] buffer = new byte[2 * 1024];

        try {
            inputStream = response.f().d();
            File dirFile = new File(directory);
            if (!dirFile.exists()){
                // The mkdirs result is ignored. If it fails, the FileOutputStream below throws
                // FileNotFoundException.
                dirFile.mkdirs();
            }

            File file = new File(dirFile, fileName);
            // An existing file with the same name is overwritten.
            fileOutputStream = new FileOutputStream(file);
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, len);
            }
            fileOutputStream.flush();
            // onSaved runs after flush but before the streams are closed in finally.
            onSaved(file);

            return file;
        } finally {
            // Close failures are swallowed so they do not replace the returned file or an earlier
            // exception.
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

        subscription.a(
                RxBus.getInstance().
                toObservable(DownloadProgress.class)
                .q()
                .d(g.i.h.e())
                .a(g.a.b.a_2.a())
                .g(new ProgressConsumer(this))
        );
    }

    /**
     * 取消订阅
     */
    private void unsubscribe() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

}
