/*
 * Builds a tag, page and pageSize query map and sends it through the attached view's data manager.
 * Results return through SearchPresenterCallback, which reads presenter.view, so attachView must
 * run before either load method.
 */
package com.cn.evroria.worldgif.ui.search.presenter;

import android.support.annotation.NonNull;

import com.cn.evroria.worldgif.base.BaseView;
import com.cn.evroria.worldgif.base.EntryFactory;
import com.cn.evroria.worldgif.ui.home.GifListView;
import com.cn.galvatro.library.http.callback.HttpCallback;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Runs tag searches for an attached GifListView and reports both endpoints through one shared
 * callback.
 */
public class SearchPresenter extends EntryFactory implements SearchContract {

    /**
     * Null until attachView. The callback dereferences it when a result arrives, so it must stay
     * set while a request is pending.
     */
    GifListView view;

    /**
     * One instance serves both endpoints and tells them apart by the url it is given.
     */
    HttpCallback callback = new SearchPresenterCallback(this);

    @Inject
    public SearchPresenter() {
    }

    @Override
    public void loadGifs(String tag, Integer page, Integer rows) {
        // Hidden again at the start of SearchPresenterCallback.onResult, whatever the result.
        view.showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("tag", tag);
        params.put("page", page);
        params.put("pageSize", rows);
        // This path string is also the key the callback compares to choose a parser, so renaming
        // it here needs the same change there.
        view.getDataManager().get(callback, "gif/list", params);
    }

    @Override
    public void loadRandomGifs(String tag, Integer page, Integer rows) {
        view.showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("tag", tag);
        params.put("page", page);
        params.put("pageSize", rows);
        // Same parameters as loadGifs; only the path differs.
        view.getDataManager().get(callback, "gif/random", params);
    }

    @Override
    public void attachView(@NonNull BaseView baseView) {
        view = (GifListView) baseView;
    }

    @Override
    public void start() {
    }
}
