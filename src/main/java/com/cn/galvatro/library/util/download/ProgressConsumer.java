package com.cn.galvatro.library.util.download;

class ProgressConsumer implements g.d.c_2 {

    final DownloadCallback callback;

    ProgressConsumer(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void call(Object object) {
        // Any event that is not a DownloadProgress throws ClassCastException here.
        dispatchProgress((DownloadProgress) object);
    }

    public void dispatchProgress(DownloadProgress progress) {
        callback.onProgress(progress.getBytesRead(), progress.getTotalBytes());
    }
}
