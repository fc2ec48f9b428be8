/*
 * Handles the collected and hot GIF responses for GifPresenter. It hides the loading indicator,
 * then passes the items, the response's count, the identifier and the state to the view's
 * showGifs. A failed response shows the reason as a toast and reports a null list. A successful
 * one is parsed and delivered only when the identifier is gif/collect or gif/hot.
 */
package com.cn.evroria.worldgif.ui.home.presenter;

import com.cn.evroria.worldgif.model.GifItemEntity;
import com.cn.galvatro.library.http.HttpMethod;
import com.cn.galvatro.library.http.HttpModel;
import com.cn.galvatro.library.http.callback.HttpCallback;

import java.lang.reflect.Type;
import java.util.List;

class GifCallback implements HttpCallback {
    final GifPresenter presenter;

    GifCallback(GifPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SuppressWarnings(value = {"unchecused", "unchecked"})
    public void onResult(HttpModel model, String identifier, HttpMethod method) {
        presenter.view.hideLoading();

        List<GifItemEntity> items = null;
        if (!model.state) {
            presenter.view.showToast(model.reason);
            presenter.view.showGifs(items, model.count, identifier, model.state);
            return;
        }

        // The identifier is forwarded unchanged, so showGifs receives the same string the
        // presenter passed to get.
        if ("gif/collect".equals(identifier)) {
            Type type = new GifCollectTypeToken(this).getType();
            items = (List<GifItemEntity>) model.getData(type);
            presenter.view.showGifs(items, model.count, identifier, model.state);

        } else if ("gif/hot".equals(identifier)) {
            Type type = new GifHotTypeToken(this).getType();
            items = (List<GifItemEntity>) model.getData(type);
            presenter.view.showGifs(items, model.count, identifier, model.state);
        }
    }
}
