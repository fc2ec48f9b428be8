/*
 * Subclassing TypeToken keeps List<GifItemEntity> at runtime, so getType() gives the callback the
 * full generic type for parsing gif/random data.
 */
package com.cn.evroria.worldgif.ui.search.presenter;

import com.cn.evroria.worldgif.model.GifItemEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class GifRandomTypeToken extends TypeToken<List<GifItemEntity>> {

    final SearchPresenterCallback callback;

    GifRandomTypeToken(SearchPresenterCallback callback) {
        this.callback = callback;
    }
}
