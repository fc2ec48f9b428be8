/*
 * Debounced click adapter that keeps the binder and fragment it was built with, and calls the
 * fragment once per accepted click.
 */
package com.cn.evroria.worldgif.ui.details;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click target for views bound by GifDetailsFragment1$$ViewBinder; every click goes to the
 * fragment's single click(View) method.
 */
class WeiXinClickListener extends DebouncingOnClickListener {

    final GifDetailsFragment1$$ViewBinder binder;
    final GifDetailsFragment1 fragment;

    WeiXinClickListener(GifDetailsFragment1$$ViewBinder gifDetailsFragment1$$ViewBinder, GifDetailsFragment1 gifDetailsFragment1) {
        super();
        this.binder = gifDetailsFragment1$$ViewBinder;
        this.fragment = gifDetailsFragment1;
    }

    @Override
    public void doClick(View view) {
        // A null fragment passed to the constructor fails here with NullPointerException, not at
        // construction.
        this.fragment.click(view);
    }
}
