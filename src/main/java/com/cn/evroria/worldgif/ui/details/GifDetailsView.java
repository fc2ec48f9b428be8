/*
 * View contract for the gif details screen. Each method gets the data and a success flag, and on
 * failure GifDetailsCallback passes null with false.
 */
package com.cn.evroria.worldgif.ui.details;

import com.cn.evroria.worldgif.base.BaseView;
import com.cn.evroria.worldgif.model.GifItemEntity;

import java.util.List;

public interface GifDetailsView extends BaseView{
    void showGifInfo(GifItemEntity gifInfo,boolean state);
    void showSimilarGifs(List<GifItemEntity> gifs,boolean state);
}
