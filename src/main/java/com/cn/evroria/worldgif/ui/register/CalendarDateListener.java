/*
 * Applies a date picked in the register screen's calendar dialog. It sets the chosen flag, shows
 * the dialog's text and clears the birthday error state.
 */
package com.cn.evroria.worldgif.ui.register;

import com.cn.evroria.worldgif.dialog.CalendarDialog;

class CalendarDateListener implements CalendarDialog.OnDateSelectListener {
    final RegisterActivity activity;

    CalendarDateListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(int year, int monthOfYear, int dayOfMonth, String text) {
        activity.birthdaySelected = true;
        activity.tv_birthday.setText(text);
        activity.registerPresenter.setErrorState(activity.tv_birthday, false);
    }
}
