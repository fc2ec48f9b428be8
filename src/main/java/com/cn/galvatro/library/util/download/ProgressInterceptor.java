/*
 * Replaces each response body with a ProgressResponseBody, so reading the download posts progress
 * events; the rest of the response is rebuilt unchanged.
 */
package com.cn.galvatro.library.util.download;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

class ProgressInterceptor implements Interceptor {

    final DownloadClient client;

    ProgressInterceptor(DownloadClient client) {
        this.client = client;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        return originalResponse.newBuilder().body(new ProgressResponseBody(originalResponse)).build();
    }


}
