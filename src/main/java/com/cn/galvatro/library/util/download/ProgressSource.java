package com.cn.galvatro.library.util.download;

import e.ah;
import e.m;

import java.io.IOException;

class ProgressSource extends m {

    final ProgressResponseBody responseBody;
    long totalRead = 0;

    ProgressSource(ProgressResponseBody responseBody, ah delegate) {
        super(delegate);
        this.responseBody = responseBody;
    }

    @Override
    public long a(e.e_2 sink, long byteCount) throws IOException {
        // An event is posted after every read, including the final -1 read, so the last event
        // repeats the full count.
        long bytesRead = super.a(sink, byteCount);
        // read() returns the number of bytes read, or -1 if this source is exhausted.
        totalRead += bytesRead != -1 ? bytesRead : 0;

        //提交进度
        RxBus.getInstance().post(new DownloadProgress(responseBody.b(), totalRead));
        return bytesRead;
    }
}
