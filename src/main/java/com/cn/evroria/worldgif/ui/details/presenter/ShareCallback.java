package com.cn.evroria.worldgif.ui.details.presenter;

import com.cn.galvatro.library.http.HttpMethod;
import com.cn.galvatro.library.http.HttpModel;
import com.cn.galvatro.library.http.callback.HttpCallback;
import com.cn.galvatro.library.util2.Logger;

/**
 * Reports every share result, success or failure alike.
 */
class ShareCallback implements HttpCallback {
    final GifDetailsPresenter callback;

    ShareCallback(GifDetailsPresenter presenter) {
        callback = presenter;
    }

    @Override
    public void onResult(HttpModel result, String url, HttpMethod method) {
        Logger.error("shareToWeiBo", "PARAMS:" + result.toString());

        // The whole result text is shown behind a fixed prefix, whatever result.state is.
        callback.view.showToast("成功:" + result.toString());
    }
}
