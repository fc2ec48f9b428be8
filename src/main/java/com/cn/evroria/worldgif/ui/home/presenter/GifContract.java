/*
 * Presenter operations for paged loading of the collected and hot GIF lists, by page and page
 * size.
 */
package com.cn.evroria.worldgif.ui.home.presenter;

import com.cn.evroria.worldgif.base.Presenter;

public interface GifContract extends Presenter {

    void loadCollectGifs(Integer page, Integer pageSize);

    void loadHotGifs(Integer page, Integer pageSize);
}
