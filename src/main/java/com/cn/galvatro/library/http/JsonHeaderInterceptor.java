package com.cn.galvatro.library.http;

import d.ak;
import d.ay;

import java.io.IOException;

/**
 * Adds the JSON Content-Type header to every request.
 */
class JsonHeaderInterceptor implements ak {

    final BaseHttpClient client;

    JsonHeaderInterceptor(BaseHttpClient client) {
        this.client = client;
    }

    @Override
    public ay a(ak.a_2 chain)
            throws IOException {
        // The charset is fixed at UTF-8 for every request this interceptor handles.
        return chain.a(chain.a().f()
                .b("Content-Type", "application/json;charset=utf-8")
                .d());
    }
}
