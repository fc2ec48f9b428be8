package com.cn.evroria.worldgif.ui.search.presenter;

import com.cn.evroria.worldgif.model.GifItemEntity;
import com.cn.galvatro.library.http.HttpMethod;
import com.cn.galvatro.library.http.HttpModel;
import com.cn.galvatro.library.http.callback.HttpCallback;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Sends the result of gif/list and gif/random requests back to the presenter's attached view.
 */
class SearchPresenterCallback implements HttpCallback {

    final SearchPresenter presenter;

    SearchPresenterCallback(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(HttpModel httpModel, String url, HttpMethod method) {
        // Loading is hidden before any branching, so it also clears on failure and on unmatched
        // paths.
        presenter.view.hideLoading();
        if (!httpModel.state) {
            presenter.view.showToast(httpModel.reason);
            // A failed request still calls showGifs, with a null list and state false, so the view
            // can leave its list state.
            presenter.view.showGifs(null, httpModel.count, url, httpModel.state);
            return;
        }

        List<GifItemEntity> list;
        // Only these two paths reach showGifs on success; any other path returns after just hiding
        // loading.
        if ("gif/list".equals(url)) {
            // A TypeToken subclass keeps the List<GifItemEntity> element type that erasure would
            // otherwise drop.
            Type type = new GifListTypeToken(this).getType();
            list = httpModel.getData(type);
            presenter.view.showGifs(list, httpModel.count, url, httpModel.state);
        } else if ("gif/random".equals(url)) {
            Type type = new GifRandomTypeToken(this).getType();
            list = httpModel.getData(type);
            presenter.view.showGifs(list, httpModel.count, url, httpModel.state);
        }
    }
}
