/*
 * On a search from the details screen, opens the similar-tag popup anchored at tag_layout with the
 * typed text, then empties the search box.
 */
package com.cn.evroria.worldgif.ui.details;

import com.cn.evroria.worldgif.widget.SearchLayout;

class SearchListener implements SearchLayout.SearchCallback {
    final GifDetailsActivity activity;

    SearchListener(GifDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch(String text, boolean needSearch) {
        activity.tagPopWindow.showWithKeyword(activity.tag_layout, text);
        activity.search_layout.setEditTextContent(null);
    }
}
