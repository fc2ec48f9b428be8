/*
 * Counts bytes as the body is read and posts the running total with the content length after every
 * read.
 */
package com.cn.galvatro.library.util.download;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

import java.io.IOException;

class ProgressSource extends ForwardingSource {

    final ProgressResponseBody responseBody;
    long totalRead = 0;

    ProgressSource(ProgressResponseBody responseBody, Source delegate) {
        super(delegate);
        this.responseBody = responseBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // At the end of the stream read returns -1, which adds nothing, so the last event repeats
        // the final total.
        long bytesRead = super.read(sink, byteCount);
        // read() returns the number of bytes read, or -1 if this source is exhausted.
        totalRead += bytesRead != -1 ? bytesRead : 0;

        //提交进度
        RxBus.getInstance().post(new DownloadProgress(responseBody.contentLength(), totalRead));
        return bytesRead;
    }
}
