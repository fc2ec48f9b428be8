package com.cn.evroria.worldgif.ui.details.presenter;

import com.cn.evroria.worldgif.model.GifItemEntity;
import com.cn.galvatro.library.http.HttpMethod;
import com.cn.galvatro.library.http.HttpModel;
import com.cn.galvatro.library.http.callback.HttpCallback;

import java.util.List;

/**
 * Sends gif/info and gif/similar results to the view. Other URLs are ignored after loading is
 * hidden.
 */
class GifDetailsCallback implements HttpCallback {
    final GifDetailsPresenter callback;

    GifDetailsCallback(GifDetailsPresenter presenter) {
        callback = presenter;
    }

    @Override
    public void onResult(HttpModel result, String url, HttpMethod method) {
        callback.view.hideLoading();
        List<GifItemEntity> gifs;
        // On failure the view gets null data with false, matching the URL that failed.
        if (!result.state) {
            if ("gif/similar".equals(url)) {
                callback.view.showSimilarGifs(null, false);
            } else if ("gif/info".equals(url)) {
                callback.view.showGifInfo(null, result.state);
            }
            return;
        }

        if ("gif/info".equals(url)) {
            GifItemEntity gifInfo = result.getData(GifItemEntity.class);
            callback.view.showGifInfo(gifInfo, result.state);
        } else if ("gif/similar".equals(url)) {
            // The type token keeps the List<GifItemEntity> element type for decoding the list.
            gifs = (List<GifItemEntity>) result.getData(new GifListTypeToken(this).getType());
            callback.view.showSimilarGifs(gifs, true);
        }
    }
}
