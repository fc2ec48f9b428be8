/*
 * Presenter contract for loading one gif's info and a paged list of similar gifs.
 */
package com.cn.evroria.worldgif.ui.details.presenter;

import com.cn.evroria.worldgif.base.Presenter;

public interface GifDetailsPresenterContract extends Presenter{
    void loadInfo(Integer gifIds);
    void loadSimilar(Integer gifId,Integer page,Integer pageSize);
}
