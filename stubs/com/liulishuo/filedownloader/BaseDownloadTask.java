// Stand-in for FileDownloader 0.3's BaseDownloadTask (com.liulishuo.filedownloader; that API is not
// served): one download of a URL to a file, run on its own thread; the listener hears of it on the
// main thread.
package com.liulishuo.filedownloader;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.liulishuo.filedownloader.util.FileDownloadLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

public class BaseDownloadTask {
    private final FileDownloader downloader;
    private final String url;
    private String path;
    private boolean pathAsDirectory;
    private int callbackProgressTimes = 100;
    private boolean forceReDownload;
    private FileDownloadListener listener;

    BaseDownloadTask(FileDownloader downloader, String url) {
        this.downloader = downloader;
        this.url = url;
    }

    /** With pathAsDirectory the file is named after the URL's last segment inside path. */
    public BaseDownloadTask setPath(String path, boolean pathAsDirectory) {
        this.path = path;
        this.pathAsDirectory = pathAsDirectory;
        return this;
    }

    /** At most this many progress callbacks over the whole download. */
    public BaseDownloadTask setCallbackProgressTimes(int callbackProgressTimes) {
        this.callbackProgressTimes = callbackProgressTimes;
        return this;
    }

    /** Sets the library's download-speed sampling; this stand-in measures no speed, so it has no effect. */
    public BaseDownloadTask setMinIntervalUpdateSpeed(int minIntervalUpdateSpeed) {
        return this;
    }

    /** Without it, a file already at the path counts as the finished download. */
    public BaseDownloadTask setForceReDownload(boolean forceReDownload) {
        this.forceReDownload = forceReDownload;
        return this;
    }

    public BaseDownloadTask setListener(FileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public void start() {
        final File file = pathAsDirectory ? new File(path, Uri.parse(url).getLastPathSegment()) : new File(path);
        final String key = url + "\n" + file.getAbsolutePath();
        synchronized (downloader.running) {
            if (!downloader.running.add(key)) {
                post(new Runnable() { public void run() { listener.warn(BaseDownloadTask.this); } });
                return;
            }
        }
        post(new Runnable() { public void run() { listener.pending(BaseDownloadTask.this, 0, 0); } });
        new Thread(new Runnable() {
            @Override
            public void run() {
                Runnable last;
                try {
                    if (forceReDownload || !file.exists()) download(file);
                    last = new Runnable() { public void run() { listener.completed(BaseDownloadTask.this); } };
                } catch (final Exception e) {
                    FileDownloadLog.d("download of " + url + " failed: " + e);
                    last = new Runnable() { public void run() { listener.error(BaseDownloadTask.this, e); } };
                }
                synchronized (downloader.running) {
                    downloader.running.remove(key);
                }
                post(last);
            }
        }, "FileDownloader").start();
    }

    /** Writes to path + ".temp" and renames on success, so a failed download leaves no file. */
    private void download(File file) throws IOException {
        File temp = new File(file.getPath() + ".temp");
        try (Response response = downloader.client().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + url);
            final int total = (int) response.body().contentLength();
            final String etag = response.header("ETag");
            // isContinue is always false and soFarBytes 0, as this stub always fetches from the
            // first byte and never resumes a partial file, unlike FileDownloader, which continues
            // interrupted downloads.
            post(new Runnable() { public void run() { listener.connected(BaseDownloadTask.this, etag, false, 0, total); } });
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            long step = total > 0 && callbackProgressTimes > 0 ? Math.max(1, total / callbackProgressTimes) : 8192;
            int soFar = 0;
            long next = step;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    soFar += n;
                    if (soFar >= next && soFar != total) {
                        next = soFar + step;
                        final int done = soFar;
                        post(new Runnable() { public void run() { listener.progress(BaseDownloadTask.this, done, total); } });
                    }
                }
            }
            if (total > 0 && soFar != total) throw new IOException("Got " + soFar + " of " + total + " bytes from " + url);
            final int size = soFar;
            post(new Runnable() { public void run() { listener.progress(BaseDownloadTask.this, size, total > 0 ? total : size); } });
            file.delete();
            if (!temp.renameTo(file)) throw new IOException("Cannot move the download to " + file);
        } finally {
            temp.delete();
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
