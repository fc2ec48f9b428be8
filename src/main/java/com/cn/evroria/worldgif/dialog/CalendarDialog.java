/*
 * Shows a date picker dialog that starts at 1 January 1990. When the sure button is pressed, it
 * reports the picked date to the listener given at construction, as year, one-based month, day and
 * a formatted string. Either button dismisses it.
 */
package com.cn.evroria.worldgif.dialog;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.evroria.worldgif.R;
import com.cn.galvatro.library.base.BaseDialog;

public class CalendarDialog extends BaseDialog {

    public interface OnDateSelectListener {
        void onDateSelected(int year, int month, int day, String date);
    }

    @Bind(R.id.dialog_calendar_datePicker)
    DatePicker datePicker;

    OnDateSelectListener listener;

    public CalendarDialog(Context context, OnDateSelectListener listener) {
        super(context);
        this.listener = listener;
        init(context);
    }

    private void init(Context context) {
        this.setContentView(R.layout.dialog_calendar);
        ButterKnife.bind(this);
        // Hides the calendar widget so only the date fields remain.
        datePicker.setCalendarViewShown(false);
        // The picker's months are zero-based, so 0 here is January.
        datePicker.updateDate(1990, 0, 1);
    }

    @OnClick({R.id.dialog_calendar_button_sure, R.id.dialog_calendar_button_cancel})
    public void click(View v) {
        if (R.id.dialog_calendar_button_sure == v.getId()) {
            if (null != listener) {
                int year = datePicker.getYear();
                // getMonth is zero-based, so March comes back as 2 and becomes 3.
                int month = datePicker.getMonth() + 1;
                int day = datePicker.getDayOfMonth();
                // Pads month and day, so 1990, 3 and 5 fill the format resource with "1990", "03"
                // and "05".
                String selectDate = String.format(getContext().getString(R.string.register_txt_format_birthday), year + "", padNumber(month), padNumber(day));
                listener.onDateSelected(year, month, day, selectDate);
            }
            // Dismisses even when there is no listener, so the choice is simply dropped.
            this.dismiss();
        } else if (R.id.dialog_calendar_button_cancel == v.getId()) {
            this.dismiss();
        }
    }

    /**
     * 不足两位数的补0返回两位数
     */
    private String padNumber(int number) {
        // Single digits get a leading zero, so 7 gives "07" and 12 stays "12".
        return number < 10 ? ("0" + number) : ("" + number);
    }
}
