/*
 * Holds the binder and fragment given at construction and, on each admitted click, calls
 * fragment.click with the view that was tapped.
 */
package com.cn.evroria.worldgif.ui.details;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Another copy of the same debounced forwarder; adding a bound view with its own listener keeps
 * the fragment's click(View) as the one entry point.
 */
class QqClickListener extends DebouncingOnClickListener {

    final GifDetailsFragment1$$ViewBinder binder;
    final GifDetailsFragment1 fragment;

    QqClickListener(GifDetailsFragment1$$ViewBinder gifDetailsFragment1$$ViewBinder, GifDetailsFragment1 gifDetailsFragment1) {
        super();
        this.binder = gifDetailsFragment1$$ViewBinder;
        this.fragment = gifDetailsFragment1;
    }

    @Override
    public void doClick(View view) {
        // Two taps within one main-thread frame call this only once, because the debouncing base
        // class drops the second click.
        this.fragment.click(view);
    }
}
