/*
 * Gathers options-picker settings into one PickerConfig of type 1, with the context and selection
 * listener filled in. Each setter writes config fields and returns the builder so calls can be
 * chained. build passes that config to a new OptionsPickerView.
 */
package app.picker.builder;

import android.content.Context;

import app.picker.config.PickerConfig;
import app.picker.listener.OnOptionsSelectListener;
import app.picker.view.OptionsPickerView;

public class DatePickerBuilder {
    private PickerConfig config;

    public DatePickerBuilder(Context context, OnOptionsSelectListener optionsSelectListener) {
        // Type 1 makes PickerConfig pick PickerLayout.secondLayout as its layoutId.
        config = new PickerConfig(1);
        config.context = context;
        config.optionsSelectListener = optionsSelectListener;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(config);
    }

    /**
     * 设置可以使用的单位：年月日
     */
    public DatePickerBuilder setEnabledFields(boolean year, boolean month, boolean day) {
        config.yearEnabled = year;
        config.monthEnabled = month;
        config.dayEnabled = day;
        return this;
    }

    /**
     * 设置是否循环滚动
     */
    public DatePickerBuilder setCyclic(boolean cyclic) {
        // This writes isCyclicWheel, which defaults to true, and leaves the separate isCyclic
        // field alone.
        config.isCyclicWheel = cyclic;
        return this;
    }
}
