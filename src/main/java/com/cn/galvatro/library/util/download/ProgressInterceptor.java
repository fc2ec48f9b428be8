package com.cn.galvatro.library.util.download;

import d.ak;
import d.ay;

import java.io.IOException;

class ProgressInterceptor implements ak {

    final DownloadClient client;

    ProgressInterceptor(DownloadClient client) {
        this.client = client;
    }

    @Override
    public ay a(ak.a_2 chain) throws IOException {
        ay originalResponse = chain.a(chain.a());
        // The returned response carries a ProgressResponseBody that wraps the original response.
        return originalResponse.i().a(new ProgressResponseBody(originalResponse)).a();
    }


}
