/*
 * Tab 0 selects the hot results and any other tab the random ones; each selection reloads from
 * page 1, and reselecting a tab does nothing.
 */
package com.cn.evroria.worldgif.ui.search;

import com.flyco.tablayout.listener.OnTabSelectListener;

class SearchTabSelectListener implements OnTabSelectListener {
    final SearchActivity activity;

    SearchTabSelectListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        activity.isRandomTab = (position != 0);
        activity.loadData(true);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
