/*
 * Opens GifDetailsActivity when a result item reports the GifAction.details action. It passes the
 * window of gifList and the index that listWindowHelper computes for the clicked position. Any
 * other action is ignored.
 */
package com.cn.evroria.worldgif.ui.search;

import com.cn.evroria.worldgif.constant.GifAction;
import com.cn.evroria.worldgif.ui.details.GifDetailsActivity;
import com.cn.galvatro.library.callback.ItemClickCallback;

class SearchItemClickListener implements ItemClickCallback {
    final SearchActivity activity;

    SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, Object o, Object action, Object o2) {
        if (GifAction.details == action) {
            GifDetailsActivity.startAt(
                    activity,
                    activity.listWindowHelper.subWindow(activity.gifList, position),
                    activity.listWindowHelper.adjustIndex(activity.gifList, position)
            );
        }
    }
}
