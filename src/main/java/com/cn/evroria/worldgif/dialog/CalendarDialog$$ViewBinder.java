/*
 * Wires CalendarDialog's views by looking up the date picker and both buttons in source, storing
 * the picker in the dialog's field, and attaching click listeners that forward to the dialog's
 * click method. A missing id makes the required-view lookup fail. unbind clears only the picker
 * field, so the button listeners stay attached.
 */
package com.cn.evroria.worldgif.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.cn.evroria.worldgif.R;

public class CalendarDialog$$ViewBinder<T extends CalendarDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.dialog_calendar_datePicker, "field 'datePicker'");
        target.datePicker = finder.castView(view, R.id.dialog_calendar_datePicker, "field 'datePicker'");
        view = finder.findRequiredView(source, R.id.dialog_calendar_button_sure, "method 'click'");
        view.setOnClickListener(new SureClickListener(this, target));
        view = finder.findRequiredView(source, R.id.dialog_calendar_button_cancel, "method 'click'");
        view.setOnClickListener(new CancelClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.datePicker = null;
    }
}
