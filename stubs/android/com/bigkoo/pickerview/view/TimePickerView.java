// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's calls.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/** A date dialog opening on the builder's date within its range; OK reports the chosen day. */
public class TimePickerView {
    private final TimePickerBuilder mBuilder;
    private DatePickerDialog mDialog;

    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void show() {
        Calendar date = mBuilder.date != null ? mBuilder.date : Calendar.getInstance();
        mDialog = new DatePickerDialog(mBuilder.context, (picker, year, month, day) -> {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(year, month, day);
            // Passes the platform date picker as the view, where the library passes its submit
            // view.
            mBuilder.listener.onTimeSelect(chosen.getTime(), picker);
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (mBuilder.startDate != null) mDialog.getDatePicker().setMinDate(mBuilder.startDate.getTimeInMillis());
        if (mBuilder.endDate != null) mDialog.getDatePicker().setMaxDate(mBuilder.endDate.getTimeInMillis());
        mDialog.setTitle(mBuilder.title);
        mDialog.setCanceledOnTouchOutside(mBuilder.cancelable);
        mDialog.show();
    }
}
