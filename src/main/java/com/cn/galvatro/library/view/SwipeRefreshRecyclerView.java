/*
 * Creates its own RecyclerView inside a SwipeRefreshLayout and forwards the list setup calls
 * (layout manager, decorations, adapter) to it. A SwipeRefreshListenerAdapter on the layout and a
 * SwipeRefreshScrollListener on the inner list are both given this view. Through it they reach the
 * single SwipeRecyclerListener and the shared lastVisiblePosition and layoutManager fields.
 */
package com.cn.galvatro.library.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * A SwipeRefreshLayout holding one RecyclerView: pulling down asks the listener to refresh, and
 * scrolling to the end of the list asks it to load more.
 */
public class SwipeRefreshRecyclerView extends SwipeRefreshLayout {

    /**
     * Set by setSwipeRefreshRecyclerListener and read by the two listener objects attached in the
     * constructor.
     */
    SwipeRecyclerListener listener;
    /**
     * Last visible position, stored by SwipeRefreshScrollListener.onScrolled.
     */
    int lastVisiblePosition;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;

    public interface SwipeRecyclerListener {
        void onRefresh();

        void onLoadMore();
    }

    public SwipeRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created in code rather than inflated, so the list has no id of its own and is reached
        // through this wrapper's methods or the package-private field.
        recyclerView = new RecyclerView(context);
        // SwipeRefreshLayout works with a single scrollable child; MATCH_PARENT on both axes makes
        // the list fill the whole refresh area.
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(new SwipeRefreshListenerAdapter(this));
        recyclerView.addOnScrollListener(new SwipeRefreshScrollListener(this));
    }

    public void setSwipeRefreshRecyclerListener(SwipeRecyclerListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps its own reference to the manager for the scroll listener; setting the list's manager
     * any other way would leave this field stale.
     */
    public void setLayoutManagerWithFixedSize(boolean fixedSize, RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        recyclerView.setHasFixedSize(fixedSize);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }
}
