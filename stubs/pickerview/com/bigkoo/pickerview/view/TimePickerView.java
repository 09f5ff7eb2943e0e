// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the project's calls only.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A year-month-day picker kept inside the given range; confirming reports the chosen day at
 * midnight.
 */
public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final DatePicker datePicker;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean outSideCancelable,
                          Calendar startDate, Calendar endDate) {
        super(context, outSideCancelable);
        this.listener = listener;
        // The platform DatePicker takes the place of the library's separate year, month and day
        // wheels.
        datePicker = new DatePicker(context);
        if (startDate != null) datePicker.setMinDate(startDate.getTimeInMillis());
        if (endDate != null) datePicker.setMaxDate(endDate.getTimeInMillis());
        wheelsLayout.addView(datePicker, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setDate(Calendar date) {
        if (date == null) return;
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onSubmit(View v) {
        if (listener == null) return;
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        listener.onTimeSelect(chosen.getTime(), v);
    }
}
