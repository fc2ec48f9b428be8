/*
 * Watches the inner list's scrolling and calls the owner's onLoadMore when it comes to rest at the
 * end. onScrolled records the last visible position of linear layouts into the owner's
 * lastVisiblePosition. When scrolling goes idle, onScrollStateChanged compares that position with
 * the item count. Staggered grids are checked separately, by looking for one of the final items
 * whose bottom lies within the owner's height.
 */
package com.cn.galvatro.library.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Same end-of-list detection as the pull-load listener, but getItemCount() is read from the owner's inner
 * recyclerView adapter.
 */
class SwipeRefreshScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Owner shared with this listener: its lastVisiblePosition, layoutManager, listener and inner
     * recyclerView are read and written here.
     */
    final SwipeRefreshRecyclerView recyclerView;

    SwipeRefreshScrollListener(SwipeRefreshRecyclerView swipeRefreshRecyclerView) {
        this.recyclerView = swipeRefreshRecyclerView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The null check uses the adapter of the view passed in, while the count below is read
        // from the owner's inner view.
        if (recyclerView.getAdapter() != null) {
            // Fires when idle and lastVisiblePosition, the position stored by onScrolled, plus 1
            // equals that getItemCount().
            if (newState == RecyclerView.SCROLL_STATE_IDLE && this.recyclerView.lastVisiblePosition + 1 == this.recyclerView.recyclerView.getAdapter().getItemCount() && this.recyclerView.listener != null) {
                this.recyclerView.listener.onLoadMore();
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE && (this.recyclerView.layoutManager instanceof StaggeredGridLayoutManager)) {
                // Staggered grids: load more once a bottom item is fully inside the view
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) this.recyclerView.layoutManager;
                // A position counts as the end when it is no more than spanCount below the item
                // count; e.g. with 4 spans and 30 items, positions 26 to 29 qualify.
                int spanCount = manager.getColumnCountForAccessibility(null, null);
                int[] positions = new int[spanCount];
                manager.findLastVisibleItemPositions(positions);
                int i = 0;
                while (i < positions.length) {
                    // Any exception in the check, such as a null view from findViewByPosition, is
                    // printed and ends the scan without loading.
                    try {
                        if (positions[i] >= manager.getItemCount() - spanCount && manager.findViewByPosition(positions[i]).getBottom() <= this.recyclerView.getHeight()) {
                            // The first matching position ends the scan whether or not a listener
                            // is set.
                            if (this.recyclerView.listener != null) {
                                this.recyclerView.listener.onLoadMore();
                                return;
                            }
                            return;
                        }
                        i++;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Positions are stored only while an adapter is set; otherwise lastVisiblePosition keeps its last
        // value.
        if (recyclerView.getAdapter() != null) {
            if (this.recyclerView.layoutManager instanceof LinearLayoutManager) {
                // With nothing visible this stores NO_POSITION (-1), and -1 + 1 then equals an
                // empty adapter's count of 0.
                this.recyclerView.lastVisiblePosition = ((LinearLayoutManager) this.recyclerView.layoutManager).findLastVisibleItemPosition();
            } else if (this.recyclerView.layoutManager instanceof GridLayoutManager) {
                this.recyclerView.lastVisiblePosition = ((GridLayoutManager) this.recyclerView.layoutManager).findLastVisibleItemPosition();
            }
        }
    }
}
