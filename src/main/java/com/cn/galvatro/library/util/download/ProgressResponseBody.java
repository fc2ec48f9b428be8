/*
 * Wraps a response's body so that reading it reports progress, passing content type and length
 * straight through to the original body.
 */
package com.cn.galvatro.library.util.download;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public class ProgressResponseBody extends ResponseBody {

    Response response;

    public ProgressResponseBody(Response response) {
        this.response = response;
    }

    @Override
    public MediaType contentType() {
        return response.body().contentType();
    }

    @Override
    public long contentLength() {
        return response.body().contentLength();
    }

    @Override
    public BufferedSource source() {
        // Each call wraps a fresh ProgressSource, so the running byte count starts again at zero.
        return Okio.buffer(new ProgressSource(this, response.body().source()));
    }
}
