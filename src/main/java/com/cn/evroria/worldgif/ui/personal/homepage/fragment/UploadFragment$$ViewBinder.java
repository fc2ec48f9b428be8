/*
 * Binds UploadFragment's refreshing list and reload text view from its layout, sends debounced
 * taps on the reload view to reloadClick, and nulls both fields on unbind.
 */
package com.cn.evroria.worldgif.ui.personal.homepage.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.evroria.worldgif.R;

public class UploadFragment$$ViewBinder<T extends UploadFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_recycler_refresh_recycler, "field 'refresh_recycler'");
    target.refresh_recycler = finder.castView(view, R.id.fragment_recycler_refresh_recycler, "field 'refresh_recycler'");
    // Required view; binding throws with this description if the layout lacks the reload id.
    view = finder.findRequiredView(source, R.id.reload, "field 'tv_reload' and method 'reloadClick'");
    target.tv_reload = finder.castView(view, R.id.reload, "field 'tv_reload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.reloadClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.refresh_recycler = null;
    target.tv_reload = null;
  }
}
