/*
 * Requests paged GIF lists through the attached view's data manager. Each call shows the loading
 * indicator and sends page and pageSize under the gif/collect or gif/hot identifier. The shared
 * GifCallback hides the indicator and delivers the results, so attachView must run before any load
 * call.
 */
package com.cn.evroria.worldgif.ui.home.presenter;

import android.support.annotation.NonNull;

import com.cn.evroria.worldgif.base.BaseView;
import com.cn.evroria.worldgif.base.EntryFactory;
import com.cn.evroria.worldgif.ui.home.GifListView;
import com.cn.galvatro.library.http.callback.HttpCallback;

import java.util.HashMap;

import javax.inject.Inject;

public class GifPresenter extends EntryFactory implements GifContract {

    GifListView view;

    @Inject
    public GifPresenter() {
    }

    @Override
    public void attachView(@NonNull BaseView view) {
        // The cast throws ClassCastException unless the attached view is a GifListView.
        this.view = (GifListView) view;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadCollectGifs(Integer page, Integer pageSize) {
        view.showLoading();
        HashMap<String, Object> params = new HashMap<>();
        // The boxed values go into the map as given, so a null page or pageSize is stored as a
        // null entry rather than rejected here.
        params.put("page", page);
        params.put("pageSize", pageSize);
        view.getDataManager().get(callback, "gif/collect", params);
    }

    @Override
    public void loadHotGifs(Integer page, Integer pageSize) {
        view.showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        view.getDataManager().get(callback, "gif/hot", params);
    }

    HttpCallback callback = new GifCallback(this);
}
