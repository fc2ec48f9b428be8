/*
 * Routes debounced clicks of its bound view into GifDetailsFragment1.click(View); the listener
 * itself does no other work.
 */
package com.cn.evroria.worldgif.ui.details;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as WeiXinClickListener but for another bound view; the fragment's click(View)
 * must tell views apart by the view passed in.
 */
class SinaClickListener extends DebouncingOnClickListener {

    final GifDetailsFragment1$$ViewBinder binder;
    final GifDetailsFragment1 fragment;

    SinaClickListener(GifDetailsFragment1$$ViewBinder gifDetailsFragment1$$ViewBinder, GifDetailsFragment1 gifDetailsFragment1) {
        super();
        this.binder = gifDetailsFragment1$$ViewBinder;
        this.fragment = gifDetailsFragment1;
    }

    @Override
    public void doClick(View view) {
        // Any exception thrown by the fragment's click propagates out through the view's click
        // dispatch.
        this.fragment.click(view);
    }
}
