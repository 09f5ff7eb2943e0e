/*
 * Gathers time-picker settings into one PickerConfig of type 2, with the context and time listener
 * filled in. Chained setters change its fields, and build passes the config to a new
 * TimePickerView.
 */
package app.picker.builder;

import android.content.Context;

import app.picker.config.PickerConfig;
import app.picker.listener.OnTimeSelectListener;
import app.picker.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private PickerConfig config;

    public TimePickerBuilder(Context context, OnTimeSelectListener timeSelectListener) {
        // Any type other than 1, 2 included, makes PickerConfig pick PickerLayout.thirdLayout.
        config = new PickerConfig(2);
        config.context = context;
        config.timeSelectListener = timeSelectListener;
    }

    public TimePickerView build() {
        return new TimePickerView(config);
    }

    /**
     * 设置是否是对话框模式
     */
    public TimePickerBuilder setDialog(boolean dialog) {
        config.isDialog = dialog;
        return this;
    }

    /**
     * 设置是否循环滚动
     */
    public TimePickerBuilder setCyclic(boolean cyclic) {
        // This sets isCyclicWheel, not isCyclic.
        config.isCyclicWheel = cyclic;
        return this;
    }

    /**
     * 设置可显示的日期时间范围
     */
    public TimePickerBuilder setRange(Calendar minDate, Calendar maxDate) {
        // The Calendar references are kept as passed, with no ordering check between the two
        // bounds.
        config.minDate = minDate;
        config.maxDate = maxDate;
        return this;
    }
}
