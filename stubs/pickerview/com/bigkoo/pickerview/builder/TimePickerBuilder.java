// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the project's calls only.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean outSideCancelable = true;
    private Calendar startDate, endDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /** The day picker does not wrap around, so this has nothing to change. */
    public TimePickerBuilder isCyclic(boolean cyclic) {
        // The argument is dropped here. In the library, isCyclic(true) makes the time wheels wrap
        // from the last value back to the first.
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, outSideCancelable, startDate, endDate);
    }
}
