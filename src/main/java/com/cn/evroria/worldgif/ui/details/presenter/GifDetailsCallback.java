/*
 * HTTP callback for the details presenter that routes results by url: gif/info goes to showGifInfo
 * and gif/similar goes to showSimilarGifs. Loading is hidden first on every result. On failure
 * each url gets null data with false, and any other url is ignored.
 */
package com.cn.evroria.worldgif.ui.details.presenter;

import com.cn.evroria.worldgif.model.GifItemEntity;
import com.cn.galvatro.library.http.HttpMethod;
import com.cn.galvatro.library.http.HttpModel;
import com.cn.galvatro.library.http.callback.HttpCallback;

import java.util.List;

class GifDetailsCallback implements HttpCallback {
    final GifDetailsPresenter presenter;

    GifDetailsCallback(GifDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(HttpModel result, String url, HttpMethod method) {
        presenter.view.hideLoading();
        List<GifItemEntity> gifs;
        if (!result.state) {
            if ("gif/similar".equals(url)) {
                presenter.view.showSimilarGifs(null, false);
            } else if ("gif/info".equals(url)) {
                // result.state is false on this path, so both failure branches pass false.
                presenter.view.showGifInfo(null, result.state);
            }
            return;
        }

        if ("gif/info".equals(url)) {
            GifItemEntity gifInfo = result.getData(GifItemEntity.class);
            presenter.view.showGifInfo(gifInfo, result.state);
        } else if ("gif/similar".equals(url)) {
            // The TypeToken subclass carries the full List<GifItemEntity> generic type, so the
            // data is parsed as a typed list.
            gifs = (List<GifItemEntity>) result.getData(new GifListTypeToken(this).getType());
            presenter.view.showSimilarGifs(gifs, true);
        }
    }
}
