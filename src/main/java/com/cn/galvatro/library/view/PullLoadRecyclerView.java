/*
 * Adds load-more support to a RecyclerView by attaching a PullLoadScrollListener, given this view,
 * in the constructor. The fields are package-private so that listener can read the last visible
 * position, the load listener and the layout manager directly.
 */
package com.cn.galvatro.library.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that asks its OnLoadListener for more items when scrolling stops at the end of the
 * list (see PullLoadScrollListener).
 */
public class PullLoadRecyclerView extends RecyclerView {

    /**
     * Last visible position, stored by PullLoadScrollListener.onScrolled.
     */
    int lastVisiblePosition;
    /**
     * Null until setPullLoadRecyclerListener is called.
     */
    OnLoadListener loadListener;
    /**
     * Set only through setLayoutManagerWithFixedSize, so calling setLayoutManager directly leaves
     * this field null or stale.
     */
    RecyclerView.LayoutManager layoutManager;

    public interface OnLoadListener {
        void onLoad();
    }

    public PullLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new PullLoadScrollListener(this));
    }

    public void setLayoutManagerWithFixedSize(boolean fixedSize, RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // setHasFixedSize tells RecyclerView that adapter changes will not change its own size,
        // letting it skip a full relayout.
        setHasFixedSize(fixedSize);
        setLayoutManager(layoutManager);
    }

    public void setPullLoadRecyclerListener(OnLoadListener listener) {
        this.loadListener = listener;
    }
}
