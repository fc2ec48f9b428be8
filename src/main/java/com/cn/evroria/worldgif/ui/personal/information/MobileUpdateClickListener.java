/*
 * Passes a debounced click on the mobile update view to UpdateInformationActivity.click, which
 * opens ChangeMobileActivity for that view id.
 */
package com.cn.evroria.worldgif.ui.personal.information;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MobileUpdateClickListener extends DebouncingOnClickListener {
  final UpdateInformationActivity$$ViewBinder binder;
  final UpdateInformationActivity activity;

MobileUpdateClickListener(UpdateInformationActivity$$ViewBinder binder, UpdateInformationActivity activity) {
this.binder = binder;
this.activity = activity;
}

  @Override
  public void doClick(View view) {
activity.click(view);
}
}
