/*
 * Forwards a tap on the header's QQ share view to GifDetailsHeardViewHolder.click, through
 * ButterKnife's debouncing base, so a burst of quick taps reaches it once.
 */
package com.cn.evroria.worldgif.ui.details.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QqClickListener extends DebouncingOnClickListener {
  private final GifDetailsHeardViewHolder$$ViewBinder binder;
  private final GifDetailsHeardViewHolder holder;

  QqClickListener(GifDetailsHeardViewHolder$$ViewBinder binder, GifDetailsHeardViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.click(view);
  }
}
