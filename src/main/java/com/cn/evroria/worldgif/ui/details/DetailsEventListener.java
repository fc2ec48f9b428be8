/*
 * Item-click handler that opens GifDetailsActivity for a details action and passes the fragment's
 * gifs list and the clicked position.
 */
package com.cn.evroria.worldgif.ui.details;

import com.cn.evroria.worldgif.constant.GifAction;
import com.cn.galvatro.library.callback.ItemClickCallback;

class DetailsEventListener implements ItemClickCallback {

    final GifDetailsFragment1 fragment;

    DetailsEventListener(GifDetailsFragment1 gifDetailsFragment) {
        fragment = gifDetailsFragment;
    }

    @Override
    public void onItemClick(int position, Object item, Object action, Object extra) {
        // This is an identity comparison, so only the exact GifAction.details object matches, and
        // any other action or null does nothing.
        if (GifAction.details == action) {
            // Opens details for the fragment's whole gifs list, at the clicked position.
            GifDetailsActivity.startAt(fragment.getActivity(), fragment.gifs, position);
        }
    }
}
