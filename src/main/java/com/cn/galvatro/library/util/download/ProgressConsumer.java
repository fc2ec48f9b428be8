/*
 * Forwards each bus event to one DownloadCallback; call casts the item to DownloadProgress, so
 * only such events may reach it.
 */
package com.cn.galvatro.library.util.download;

import rx.functions.Action1;

class ProgressConsumer implements Action1 {

    final DownloadCallback callback;

    ProgressConsumer(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void call(Object object) {
        dispatchProgress((DownloadProgress) object);
    }

    public void dispatchProgress(DownloadProgress progress) {
        callback.onProgress(progress.getBytesRead(), progress.getTotalBytes());
    }
}
