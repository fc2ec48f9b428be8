/*
 * Passes a debounced click on the birthday label to UpdateInformationActivity.click, which opens
 * the birthday dialog for that view id.
 */
package com.cn.evroria.worldgif.ui.personal.information;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BirthdayClickListener extends DebouncingOnClickListener {
  final UpdateInformationActivity$$ViewBinder binder;
  final UpdateInformationActivity activity;

BirthdayClickListener(UpdateInformationActivity$$ViewBinder binder, UpdateInformationActivity activity) {
this.binder = binder;
this.activity = activity;
}

  @Override
  public void doClick(View view) {
activity.click(view);
}
}
