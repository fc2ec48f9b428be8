/*
 * Forwards a debounced click on its view to GifDetailsFragment1.click(View), passing the clicked
 * view unchanged so the fragment can branch on it.
 */
package com.cn.evroria.worldgif.ui.details;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder for the collect view; all five forwarders behave the same and differ only
 * in which view they are attached to.
 */
class CollectClickListener extends DebouncingOnClickListener {

    final GifDetailsFragment1$$ViewBinder binder;
    final GifDetailsFragment1 fragment;

    CollectClickListener(GifDetailsFragment1$$ViewBinder gifDetailsFragment1$$ViewBinder, GifDetailsFragment1 gifDetailsFragment1) {
        super();
        this.binder = gifDetailsFragment1$$ViewBinder;
        this.fragment = gifDetailsFragment1;
    }

    @Override
    public void doClick(View view) {
        // Reached only after DebouncingOnClickListener.onClick admits the click. Its enable flag
        // is static, so one admitted click blocks every such listener until the next main-thread
        // post re-enables them.
        this.fragment.click(view);
    }
}
