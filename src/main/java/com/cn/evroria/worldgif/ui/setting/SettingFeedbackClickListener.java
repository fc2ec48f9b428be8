/*
 * Debounced click listener for the feedback row; it forwards the view to SettingActivity.click,
 * which opens FeedbackActivity for this id.
 */
package com.cn.evroria.worldgif.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingFeedbackClickListener extends DebouncingOnClickListener {
  final SettingActivity$$ViewBinder binder;
  final SettingActivity target;

  SettingFeedbackClickListener(SettingActivity$$ViewBinder binder, SettingActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.click(view);
  }
}
