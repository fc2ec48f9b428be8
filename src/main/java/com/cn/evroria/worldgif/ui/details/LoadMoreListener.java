/*
 * When the list is pulled to load more, asks GifDetailsFragment for its next page of similar GIFs,
 * but only while the last page came back full.
 */
package com.cn.evroria.worldgif.ui.details;

import com.cn.galvatro.library.view.PullLoadRecyclerView;

class LoadMoreListener implements PullLoadRecyclerView.OnLoadListener {
    final GifDetailsFragment fragment;

    LoadMoreListener(GifDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoad() {
        if (fragment.hasMore) fragment.loadNextPage();
    }
}
