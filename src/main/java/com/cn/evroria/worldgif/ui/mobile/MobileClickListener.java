/*
 * Forwards clicks to ChangeMobileActivity.click through ButterKnife's DebouncingOnClickListener,
 * which drops rapid repeat clicks before doClick runs.
 */
package com.cn.evroria.worldgif.ui.mobile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MobileClickListener extends DebouncingOnClickListener {
  final ChangeMobileActivity$$ViewBinder binder;
final ChangeMobileActivity activity;

  MobileClickListener(ChangeMobileActivity$$ViewBinder binder,ChangeMobileActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.click(view);
  }
}
