/*
 * Holds the item list by reference and answers count, item and view requests from
 * MyTagFlowLayout.setAdapter. Subclasses supply getView and may override onBindView.
 */
package com.cn.evroria.worldgif.widget.flow.layout;

import android.view.View;

import java.util.List;

/**
 * Supplies one view per item to a MyTagFlowLayout.
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        // A null list counts as empty, so setAdapter adds nothing and getItem is never called.
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        // Reads the list live, so changes to it show up on the next setAdapter.
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Called once the view of position has been added to parent.
     */
    public void onBindView(FlowLayout parent, View view, int position) {
    }
}
