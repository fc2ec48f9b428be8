/*
 * OkHttp interceptor installed by BaseHttpClient; it copies each outgoing request with a JSON
 * Content-Type header and proceeds with the copy.
 */
package com.cn.galvatro.library.http;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

/**
 * Adds the JSON Content-Type header to every request.
 */
class JsonHeaderInterceptor implements Interceptor {

    final BaseHttpClient client;

    JsonHeaderInterceptor(BaseHttpClient client) {
        this.client = client;
    }

    @Override
    public Response intercept(Chain chain)
            throws IOException {
        // addHeader appends rather than replaces a header of the same name.
        return chain.proceed(chain.request().newBuilder()
                .addHeader("Content-Type", "application/json;charset=utf-8")
                .build());
    }
}
