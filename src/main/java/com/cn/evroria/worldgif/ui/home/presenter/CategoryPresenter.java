/*
 * Starts the two category requests through the attached view's data manager, showing the loading
 * indicator first; the shared callback hides it and delivers the result. attachView must run
 * before either load method, because both dereference view.
 */
package com.cn.evroria.worldgif.ui.home.presenter;

import android.support.annotation.NonNull;

import com.cn.evroria.worldgif.base.BaseView;
import com.cn.evroria.worldgif.base.EntryFactory;
import com.cn.evroria.worldgif.ui.home.HomeView;
import com.cn.galvatro.library.http.callback.HttpCallback;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Presenter for the category screen. Both requests share one callback, which tells them apart by
 * the identifier string given to get.
 */
public class CategoryPresenter extends EntryFactory implements CategoryContract {

    HomeView view;

    @Inject
    public CategoryPresenter() {
    }

    @Override
    public void attachView(@NonNull BaseView view) {
        this.view = (HomeView) view;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadCategories() {
        view.showLoading();
        HashMap<String, Object> params = new HashMap<>();
        view.getDataManager().get(callback, "category/first", params);
    }

    @Override
    public void loadSubCategories(Integer pid) {
        // A null parent id sends no request and leaves the loading indicator untouched.
        if (pid == null) return;
        view.showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("parentId", pid);
        view.getDataManager().get(callback, "category/second", params);
    }

    /**
     * Built with this during construction, so the callback always refers back to this presenter
     * and reads whatever view is attached when a response arrives.
     */
    HttpCallback callback = new CategoryCallback(this);
}
