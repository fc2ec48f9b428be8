/*
 * View contract through which tag search results return, with a total count and the request url.
 */
package com.cn.evroria.worldgif.ui.similar;

import com.cn.evroria.worldgif.base.BaseView;
import com.cn.evroria.worldgif.model.TagItemEntity;

import java.util.List;

public interface SimilarTagView extends BaseView {

    void onTagsLoaded(List<TagItemEntity> entities, Integer totalCount, String url);
}
