/*
 * Receives both category responses for CategoryPresenter, hides the loading indicator, and hands
 * the parsed list to the presenter's view. On failure it shows the reason as a toast and passes a
 * null list with the false state. On success it parses the data only for the two identifiers
 * CategoryPresenter uses, and does nothing more for any other identifier.
 */
package com.cn.evroria.worldgif.ui.home.presenter;

import com.cn.evroria.worldgif.model.GifItemEntity;
import com.cn.galvatro.library.http.HttpMethod;
import com.cn.galvatro.library.http.HttpModel;
import com.cn.galvatro.library.http.callback.HttpCallback;

import java.lang.reflect.Type;
import java.util.List;

class CategoryCallback implements HttpCallback {
    final CategoryPresenter presenter;

    CategoryCallback(CategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SuppressWarnings(value = {"unchecused", "unchecked"})
    public void onResult(HttpModel model, String identifier, HttpMethod method) {
        presenter.view.hideLoading();
        List<GifItemEntity> items = null;
        if (!model.state) {
            presenter.view.showToast(model.reason);
            presenter.view.showCategories(items, model.state);
            return;
        }

        // Both branches parse the same list type; only the identifier string decides whether a
        // result is delivered.
        if ("category/first".equals(identifier)) {
            Type type = new CategoryTopTypeToken(this).getType();
            items = (List<GifItemEntity>) model.getData(type);
            presenter.view.showCategories(items, model.state);

        } else if ("category/second".equals(identifier)) {
            Type type = new CategorySubTypeToken(this).getType();
            items = (List<GifItemEntity>) model.getData(type);
            presenter.view.showCategories(items, model.state);
        }
    }
}
