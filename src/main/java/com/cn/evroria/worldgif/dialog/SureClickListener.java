/*
 * Forwards a click on the calendar's sure button to CalendarDialog.click, which reads the picked
 * date and dismisses the dialog.
 */
package com.cn.evroria.worldgif.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SureClickListener extends DebouncingOnClickListener {
  private final CalendarDialog$$ViewBinder binder;
  private final CalendarDialog dialog;

  SureClickListener(CalendarDialog$$ViewBinder binder, CalendarDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.click(view);
  }
}
