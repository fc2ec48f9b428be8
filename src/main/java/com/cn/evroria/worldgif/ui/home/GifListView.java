package com.cn.evroria.worldgif.ui.home;

import java.util.List;

import com.cn.evroria.worldgif.base.BaseView;
import com.cn.evroria.worldgif.model.GifItemEntity;

public interface GifListView extends BaseView {
    /**
     * Delivers tags together with the category id and keyword they were loaded for.
     */
    void showGifs(List<GifItemEntity> gifs, Integer count, String url, boolean success);
}
