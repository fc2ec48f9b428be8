/*
 * Home screen callback receiving loaded categories and a success flag choosing tabs or retry.
 */
package com.cn.evroria.worldgif.ui.home;

import java.util.List;

import com.cn.evroria.worldgif.base.BaseView;
import com.cn.evroria.worldgif.model.GifItemEntity;

public interface HomeView extends BaseView {
    void showCategories(List<GifItemEntity> categoryEntities,boolean isSuccess);
}
