/*
 * Applies a date chosen in the birthday CalendarDialog to UpdateInformationActivity and sends it
 * through the presenter.
 */
package com.cn.evroria.worldgif.ui.personal.information;

import com.cn.evroria.worldgif.dialog.CalendarDialog;

class BirthdayDateListener implements CalendarDialog.OnDateSelectListener {
    final UpdateInformationActivity activity;

    BirthdayDateListener(UpdateInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(int year, int month, int day, String dateString) {
        // The label is set before the request so that onBirthdayUpdated can read the new date back
        // from it.
        activity.tv_birthday.setText(dateString);
        activity.presenter.colorizeText(activity.tv_birthday);
        activity.presenter.updateBirthday(dateString);
    }
}
