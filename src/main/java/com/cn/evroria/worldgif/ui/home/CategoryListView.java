/*
 * Callback contract a category-list screen implements to receive loaded GIF categories for
 * display.
 */
package com.cn.evroria.worldgif.ui.home;

import java.util.List;

import com.cn.evroria.worldgif.base.BaseView;
import com.cn.evroria.worldgif.model.GifItemEntity;

public interface CategoryListView extends BaseView {
    void showCategoryList(List<GifItemEntity> categoryEntities);

}
