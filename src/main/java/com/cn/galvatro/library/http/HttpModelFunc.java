/*
 * Rx map step that BaseHttpClient applies to each response; call delegates to passThrough, which
 * returns the same model unchanged.
 */
package com.cn.galvatro.library.http;

import rx.functions.Func1;

/**
 * Http request results translate
 */
public class HttpModelFunc implements Func1<HttpModel, HttpModel> {
    @Override
    public HttpModel call(HttpModel httpModel) {
        return passThrough(httpModel);
    }

    public HttpModel passThrough(HttpModel httpModel) {
        return httpModel;
    }
}
