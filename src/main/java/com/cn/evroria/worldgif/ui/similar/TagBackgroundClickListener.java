/*
 * Debounced click listener for the popup background; it forwards the view to
 * SimilarTagPopWindow.click, which dismisses the popup.
 */
package com.cn.evroria.worldgif.ui.similar;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TagBackgroundClickListener extends DebouncingOnClickListener {
  final SimilarTagPopWindow$$ViewBinder binder;
  final SimilarTagPopWindow target;

  TagBackgroundClickListener(SimilarTagPopWindow$$ViewBinder binder, SimilarTagPopWindow target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.click(view);
  }
}
