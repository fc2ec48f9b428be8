package com.cn.evroria.worldgif.ui.home;

import java.util.List;

import com.cn.evroria.worldgif.base.BaseView;
import com.cn.evroria.worldgif.model.GifItemEntity;

public interface TagListView extends BaseView {
    /**
     * Delivers tags together with the category id and keyword they were loaded for.
     */
    void showTags(List<GifItemEntity> tagEntities, Integer categoryId, String keyword, boolean isRefresh);
}
