/*
 * Forwards the swipe-to-refresh gesture to the owner's listener, reading the field at refresh time
 * and doing nothing while it is null.
 */
package com.cn.galvatro.library.view;

import android.support.v4.widget.SwipeRefreshLayout;

class SwipeRefreshListenerAdapter implements SwipeRefreshLayout.OnRefreshListener {

    final SwipeRefreshRecyclerView recyclerView;

    SwipeRefreshListenerAdapter(SwipeRefreshRecyclerView swipeRefreshRecyclerView) {
        this.recyclerView = swipeRefreshRecyclerView;
    }

    @Override
    public void onRefresh() {
        if (this.recyclerView.listener != null) {
            this.recyclerView.listener.onRefresh();
        }
    }
}
