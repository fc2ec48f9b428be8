package com.cn.galvatro.library.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Calls the owner's loadListener for more items when scrolling stops at the end of the list.
 */
class PullLoadScrollListener extends RecyclerView.OnScrollListener {

    final PullLoadRecyclerView recyclerView;

    PullLoadScrollListener(PullLoadRecyclerView pullLoadRecyclerView) {
        this.recyclerView = pullLoadRecyclerView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (recyclerView.getAdapter() != null) {
            // Only when idle and the position stored by onScrolled plus 1 equals the
            // adapter's getItemCount(), e.g. 19 with a count of 20.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && this.recyclerView.lastVisiblePosition + 1 == this.recyclerView.getAdapter().getItemCount() && this.recyclerView.loadListener != null) {
                this.recyclerView.loadListener.onLoad();
            }
            if (newState != RecyclerView.SCROLL_STATE_IDLE || !(this.recyclerView.layoutManager instanceof StaggeredGridLayoutManager)) {
                return;
            }
            // Staggered grids: load more once a bottom item is fully inside the view
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) this.recyclerView.layoutManager;
            // Entries within spanCount of getItemCount() count, e.g. spanCount 3 and 20 items accept 17 and
            // above; only the first match fires. An empty span reports NO_POSITION (-1), which never counts.
            int spanCount = manager.getColumnCountForAccessibility(null, null);
            int[] positions = new int[spanCount];
            manager.findLastVisibleItemPositions(positions);
            for (int i = 0; i < positions.length; i++) {
                if (positions[i] != RecyclerView.NO_POSITION && positions[i] >= manager.getItemCount() - spanCount && manager.findViewByPosition(positions[i]).getBottom() <= this.recyclerView.getHeight()) {
                    if (this.recyclerView.loadListener != null) {
                        this.recyclerView.loadListener.onLoad();
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (this.recyclerView.layoutManager instanceof LinearLayoutManager) {
            // Other layout manager types leave lastVisiblePosition at its last value.
            this.recyclerView.lastVisiblePosition = ((LinearLayoutManager) this.recyclerView.layoutManager).findLastVisibleItemPosition();
        } else if (this.recyclerView.layoutManager instanceof GridLayoutManager) {
            this.recyclerView.lastVisiblePosition = ((GridLayoutManager) this.recyclerView.layoutManager).findLastVisibleItemPosition();
        }
    }
}
