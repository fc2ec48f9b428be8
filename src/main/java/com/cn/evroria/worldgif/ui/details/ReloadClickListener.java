/*
 * Passes clicks on the reload view to GifDetailsFragment.reloadClick. Its debouncing base class
 * ignores clicks that follow too closely, so a quick double tap sends one reload.
 */
package com.cn.evroria.worldgif.ui.details;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReloadClickListener extends DebouncingOnClickListener {
    final GifDetailsFragment$$ViewBinder binder;
    final GifDetailsFragment fragment;

    ReloadClickListener(GifDetailsFragment$$ViewBinder binder, GifDetailsFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.reloadClick(view);
    }
}
