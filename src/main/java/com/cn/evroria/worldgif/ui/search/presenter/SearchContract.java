/*
 * Presenter contract with two paged GIF loads by tag, one ordinary and one random, taking the same
 * page and rows arguments.
 */
package com.cn.evroria.worldgif.ui.search.presenter;

import com.cn.evroria.worldgif.base.Presenter;

public interface SearchContract extends Presenter {

    /**
     * rows is sent to the server as pageSize, and page is sent unchanged.
     */
    void loadGifs(String tag, Integer page, Integer rows);

    void loadRandomGifs(String tag, Integer page, Integer rows);
}
