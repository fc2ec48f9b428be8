/*
 * Captures List<GifItemEntity> through subclassing, so getType yields the list type used to parse
 * hot GIFs.
 */
package com.cn.evroria.worldgif.ui.home.presenter;

import com.cn.evroria.worldgif.model.GifItemEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class GifHotTypeToken extends TypeToken<List<GifItemEntity>> {
    final GifCallback callback;

    GifHotTypeToken(GifCallback callback) {
        this.callback = callback;
    }
}
