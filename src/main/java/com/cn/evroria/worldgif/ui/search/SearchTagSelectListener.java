/*
 * Applies a tag chosen in the similar-tag popup: its name becomes the keyword and is written into
 * the search box, and results reload from page 1.
 */
package com.cn.evroria.worldgif.ui.search;

import com.cn.evroria.worldgif.model.TagItemEntity;
import com.cn.evroria.worldgif.ui.similar.SimilarTagPopWindow;

class SearchTagSelectListener implements SimilarTagPopWindow.TagSelectListener {
    final SearchActivity activity;

    SearchTagSelectListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(TagItemEntity model) {
        activity.keyword = model.tagName;
        activity.search_layout.setEditTextContent(activity.keyword);
        activity.loadData(true);
    }
}
