/*
 * Builds its rows from a TagAdapter. setAdapter rebuilds every child synchronously, and
 * setSingleLine switches FlowLayout's row rule and asks for a new layout.
 */
package com.cn.evroria.worldgif.widget.flow.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Flow layout filled from a TagAdapter. It starts on a single row until setSingleLine(false).
 */
public class MyTagFlowLayout extends FlowLayout {

    public MyTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after the super constructor, so single-row mode holds from the first measure.
        singleLine = true;
    }

    /**
     * Replaces all children with one view per adapter item.
     */
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i, adapter.getItem(i));
            addView(view);
            // onBindView runs after addView, so the view already has this layout as its parent,
            // with layout params.
            adapter.onBindView(this, view, i);
        }
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        // requestLayout is needed because the flag is only read during measure and layout.
        requestLayout();
    }
}
