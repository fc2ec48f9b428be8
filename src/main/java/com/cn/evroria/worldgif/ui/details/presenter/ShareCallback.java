package com.cn.evroria.worldgif.ui.details.presenter;

import com.cn.galvatro.library.http.HttpMethod;
import com.cn.galvatro.library.http.HttpModel;
import com.cn.galvatro.library.http.callback.HttpCallback;
import com.cn.galvatro.library.util2.Logger;

/**
 * Reports every share result as a success or a failure.
 */
class ShareCallback implements HttpCallback {
    final GifDetailsPresenter presenter;

    ShareCallback(GifDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(HttpModel result, String url, HttpMethod method) {
        Logger.error("shareToWeiBo", "PARAMS:" + result.toString());

        // The whole result text is shown behind a prefix that follows result.state.
        presenter.view.showToast((result.state ? "成功:" : "失败:") + result.toString());
    }
}
