// Stand-in for the Android-PickerView library (not served by any registry here): show() opens an
// android.app.DatePickerDialog at the builder's date, limited to its range, and hands the picked day to
// the OnTimeSelectListener (fields the builder's type hides are zeroed).
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private final TimePickerBuilder options;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    public void show() {
        final Calendar initial = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        // Only a day can be picked, unlike the library's wheels: with type
        // {true,true,true,true,true,false} and a first date at 14:35:20, the result is the picked
        // day at 14:35:00.
        DatePickerDialog dialog = new DatePickerDialog(options.context, (picker, year, month, dayOfMonth) -> {
            Calendar picked = (Calendar) initial.clone();
            picked.set(year, month, dayOfMonth);
            int[] fields = {Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
            for (int i = 0; i < fields.length; i++) {
                if (options.type == null || options.type.length <= 3 + i || !options.type[3 + i]) {
                    picked.set(fields[i], 0);
                }
            }
            picked.set(Calendar.MILLISECOND, 0);
            if (options.timeSelectListener != null) {
                options.timeSelectListener.onTimeSelect(picked.getTime(), picker);
            }
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        if (options.startDate != null) {
            dialog.getDatePicker().setMinDate(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            dialog.getDatePicker().setMaxDate(options.endDate.getTimeInMillis());
        }
        if (!TextUtils.isEmpty(options.titleText)) {
            dialog.setTitle(options.titleText);
        }
        if (!TextUtils.isEmpty(options.submitText)) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, options.submitText, dialog);
        }
        if (!TextUtils.isEmpty(options.cancelText)) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, options.cancelText, (d, which) -> d.cancel());
        }
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        dialog.show();
    }
}
