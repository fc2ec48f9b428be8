/*
 * Pull-to-load listener that calls the fragment's loadNextPage only while its hasMore flag is set.
 * Otherwise a load gesture does nothing.
 */
package com.cn.evroria.worldgif.ui.details;

import com.cn.galvatro.library.view.PullLoadRecyclerView;

class LoadMoreListener2 implements PullLoadRecyclerView.OnLoadListener {

    final GifDetailsFragment1 fragment;

    LoadMoreListener2(GifDetailsFragment1 gifDetailsFragment) {
        fragment = gifDetailsFragment;
    }

    @Override
    public void onLoad() {
        if (fragment.hasMore) {
            fragment.loadNextPage();
        }
    }
}
