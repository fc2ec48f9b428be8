/*
 * A RecyclerView holder that runs ButterKnife binding on its item view and keeps that view in
 * rootView.
 */
package com.cn.galvatro.library.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public View rootView;

    public ItemViewHolder(View view) { 
        super(view);
        ButterKnife.bind(this, view); // 全局绑定所有，子类不需要在bindView
        rootView = view;
    }

}
