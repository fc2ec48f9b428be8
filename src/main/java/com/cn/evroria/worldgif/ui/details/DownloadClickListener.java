/*
 * Same wiring as CollectClickListener: the constructor keeps both references, and doClick calls
 * the fragment's click(View) with the clicked view.
 */
package com.cn.evroria.worldgif.ui.details;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder for one more bound view; the binder reference is kept with the fragment for
 * the listener's lifetime.
 */
class DownloadClickListener extends DebouncingOnClickListener {

    final GifDetailsFragment1$$ViewBinder binder;
    final GifDetailsFragment1 fragment;

    DownloadClickListener(GifDetailsFragment1$$ViewBinder gifDetailsFragment1$$ViewBinder, GifDetailsFragment1 gifDetailsFragment1) {
        super();
        this.binder = gifDetailsFragment1$$ViewBinder;
        this.fragment = gifDetailsFragment1;
    }

    @Override
    public void doClick(View view) {
        // Runs on the main thread from the view's click dispatch; nothing here checks the
        // fragment's state before calling it.
        this.fragment.click(view);
    }
}
