/*
 * View callback for the home GIF lists: implementers receive each loaded page through showGifs, in
 * addition to BaseView's callbacks.
 */
package com.cn.evroria.worldgif.ui.home;

import java.util.List;

import com.cn.evroria.worldgif.base.BaseView;
import com.cn.evroria.worldgif.model.GifItemEntity;

public interface GifListView extends BaseView {
    /**
     * Delivers a page of GIFs together with the total count, the request path and its state.
     */
    void showGifs(List<GifItemEntity> gifs, Integer count, String url, boolean success);
}
