/*
 * HTTP callback for collect requests. It hides loading on every result and shows the server's
 * reason on failure. On a successful gif/collect call it tells the view the new state: 1 for POST
 * and 0 for DELETE.
 */
package com.cn.evroria.worldgif.ui.details.presenter;

import com.cn.galvatro.library.http.HttpMethod;
import com.cn.galvatro.library.http.HttpModel;
import com.cn.galvatro.library.http.callback.HttpCallback;

class CollectCallback implements HttpCallback {
    final CollectPresenter presenter;

    CollectCallback(CollectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(HttpModel result, String url, HttpMethod method) {
        presenter.view.hideLoading();
        if (!result.state) {
            presenter.view.showToast(result.reason);
            return;
        }
        // A success for any other url or method only hides loading.
        if ("gif/collect".equals(url)) {
            if (HttpMethod.POST == method) {
                presenter.view.onCollectChanged(1);
            } else if (HttpMethod.DELETE == method) {
                presenter.view.onCollectChanged(0);
            }
        }
    }
}
