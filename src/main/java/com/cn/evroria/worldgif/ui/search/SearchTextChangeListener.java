/*
 * On every search callback, whatever send is, shows the tag popup anchored on tag_layout for the
 * typed text; it does not load results itself.
 */
package com.cn.evroria.worldgif.ui.search;

import com.cn.evroria.worldgif.widget.SearchLayout;

class SearchTextChangeListener implements SearchLayout.SearchCallback {
    final SearchActivity activity;

    SearchTextChangeListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch(String text, boolean send) {
        activity.tagPopWindow.showWithKeyword(activity.tag_layout, text);
    }
}
