/*
 * Asks for the next search page on pull-to-load only while the last page came back full, passing
 * false so page is not reset to 1.
 */
package com.cn.evroria.worldgif.ui.search;

import com.cn.galvatro.library.view.PullLoadRecyclerView;

class SearchLoadMoreListener implements PullLoadRecyclerView.OnLoadListener {
    final SearchActivity activity;

    SearchLoadMoreListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        if (activity.hasMore) {
            activity.loadData(false);
        }
    }
}
