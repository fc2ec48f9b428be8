package com.cn.evroria.worldgif.ui.details;

import com.cn.evroria.worldgif.ui.details.adapter.GifDetailsAdapter;
import com.cn.evroria.worldgif.ui.details.adapter.GifDetailsHeardViewHolder;

class HeaderCreatedListener implements GifDetailsAdapter.HeardBindListener {
    final GifDetailsFragment fragment;

    HeaderCreatedListener(GifDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Keeps the bound header so onCollectChanged can update its collect button. The fragment's
     * onDestroyView() releases it.
     */
    @Override
    public void onHeardBound(GifDetailsHeardViewHolder holder) {
        fragment.headerHolder = holder;
    }
}
