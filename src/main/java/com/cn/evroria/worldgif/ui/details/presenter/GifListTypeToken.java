/*
 * Gson TypeToken subclass that captures List<GifItemEntity>, so getType returns the full generic
 * list type for parsing the similar-gifs data.
 */
package com.cn.evroria.worldgif.ui.details.presenter;

import com.cn.evroria.worldgif.model.GifItemEntity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class GifListTypeToken extends TypeToken<List<GifItemEntity>> {
    final GifDetailsCallback callback;

    GifListTypeToken(GifDetailsCallback gifDetailsCallback) {

        callback = gifDetailsCallback;
    }
}
