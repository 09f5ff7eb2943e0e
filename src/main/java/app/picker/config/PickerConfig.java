/*
 * Holds every picker option as a public mutable field, read and written directly by builders and
 * views. Defaults come from field initializers. The constructor's only job is to choose layoutId
 * from the picker type. Fields with no initializer start at Java defaults: null, 0 or false.
 */
package app.picker.config;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.picker.listener.CustomListener;
import app.picker.listener.OnAnimationListener;
import app.picker.listener.OnDateChangeListener;
import app.picker.listener.OnOptionsSelectListener;
import app.picker.listener.OnTimeSelectListener;
import app.picker.res.PickerLayout;

import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Picker配置类
 */
public class PickerConfig {
    public String titleText;
    public String cancelText;
    public String submitText;
    public String yearLabel;
    public String monthLabel;
    public String dayLabel;
    public String hourLabel;
    public String minuteLabel;
    public String secondLabel;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnDateChangeListener dateChangeListener;
    public ViewGroup decorView;
    public Context context;
    public boolean yearEnabled = false;
    public boolean monthEnabled = false;
    public boolean dayEnabled = false;
    public boolean hourEnabled = false;
    /**
     * Six flags in a fixed order; by default the first three are true and the last three false.
     */
    public boolean[] typeFlags = new boolean[]{true, true, true, false, false, false};
    public int startYear;
    public int startDay;
    public int startMonth;
    public int endYear;
    public int startHour;

    public int startMinute;
    public Calendar currentDate;

    public String decorTag;

    public boolean isDialog = false;
    public int layoutId;
    /**
     * Separate from isCyclicWheel below, and its default is the opposite. Both builders set only
     * isCyclicWheel.
     */
    public boolean isCyclic = false;
    public int gravity = Gravity.CENTER;

    /**
     * Colors are packed ARGB ints. The leading 0xFF alpha byte makes each of these defaults fully
     * opaque.
     */
    public int bgColor = 0xFF057DFF;
    public int titleBgColor = 0xFF057DFF;
    public int textColorOut = 0xFF000000;
    public int textColorCenter = 0xFFffffff;


    public int pickerBgColor = 0xFFF5F5F5;
    public int textGravity = Gravity.CENTER;
    public int itemTextSize = 18;
    public int titleTextSize = 18;
    public int cancelColor = 0xFFA8A8A8;
    public int submitColor = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public int titleColor = 0xFFFFFFFF;
    public float lineSpacing = 1.6f;

    /**
     * No initializer, so this is 0 unless something assigns it. It is a different field from
     * itemsVisible and itemsVisibleMax.
     */
    public int itemsVisibleCount;

    public boolean isCyclicWheel = true;
    public boolean isDialogOutside = false;
    public Typeface typeface = Typeface.MONOSPACE;

    public View.OnClickListener cancelListener;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;

    /**
     * Defaults to 9, while itemsVisibleCount and itemsVisible default to 0.
     */
    public int itemsVisibleMax = 9;
    public Calendar minDate;
    public Calendar maxDate;
    public boolean isCenterPicker = false;
    public CustomListener customListener;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;
    public int textSize;
    public int itemsVisible;
    public int dividerSpacing;
    public boolean isCenterLabel;
    public OnAnimationListener animationListener;
    public String titleBarText;
    public String labelText;

    /**
     * Type 1, from DatePickerBuilder, gets secondLayout. Every other value, including 2 from
     * TimePickerBuilder, gets thirdLayout.
     */
    public PickerConfig(int pickerType) {
        if (pickerType == 1) {
            layoutId = PickerLayout.secondLayout;
        } else {
            layoutId = PickerLayout.thirdLayout;
        }
    }
}
