/*
 * Progress event posted on RxBus; the constructor takes the total before bytes read, the reverse
 * of onProgress's order.
 */
package com.cn.galvatro.library.util.download;

public class DownloadProgress {

    long totalBytes;
    long bytesRead;

    public long getBytesRead() {
        return bytesRead;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public DownloadProgress(long totalBytes, long bytesRead) {
        this.totalBytes = totalBytes;
        this.bytesRead = bytesRead;
    }
}
