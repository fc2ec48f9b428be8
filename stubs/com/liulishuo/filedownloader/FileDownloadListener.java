// Stand-in for FileDownloader 0.3's FileDownloadListener (com.liulishuo.filedownloader; that API is
// not served): the callbacks of a BaseDownloadTask, all delivered on the main thread. Each does
// nothing here, so subclasses override only what they need (and may call super).
package com.liulishuo.filedownloader;

public abstract class FileDownloadListener {
    /** The task is queued. */
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    /** The server answered; totalBytes is -1 when it did not say. */
    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
    }

    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    /** The file is complete at the task's path. */
    protected void completed(BaseDownloadTask task) {
    }

    /**
     * This stub never calls paused, as its tasks offer no way to pause.
     */
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    /** HTTP or I/O failure; nothing is left at the task's path. */
    protected void error(BaseDownloadTask task, Throwable e) {
    }

    /** An identical task (same URL and path) is already running, so this one was not started. */
    protected void warn(BaseDownloadTask task) {
    }
}
