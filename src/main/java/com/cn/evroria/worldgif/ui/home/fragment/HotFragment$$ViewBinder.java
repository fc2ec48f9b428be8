/*
 * Looks up the refresh recycler and reload prompt in an inflated layout, stores them in a
 * HotFragment's fields and sends debounced reload clicks to reloadClick; unbind nulls both fields.
 */
package com.cn.evroria.worldgif.ui.home.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.evroria.worldgif.R;

public class HotFragment$$ViewBinder<T extends HotFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_recycler_refresh_recycler, "field 'refresh_recycler'");
    target.refresh_recycler = finder.castView(view, R.id.fragment_recycler_refresh_recycler, "field 'refresh_recycler'");
    // Both views are required: a missing id makes the lookup fail with the quoted field and method
    // description.
    view = finder.findRequiredView(source, R.id.reload, "field 'tv_reload' and method 'reloadClick'");
    target.tv_reload = finder.castView(view, R.id.reload, "field 'tv_reload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.reloadClick(view);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.refresh_recycler = null;
    target.tv_reload = null;
  }
}
