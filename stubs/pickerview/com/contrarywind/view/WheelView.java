// Stand-in for Android-PickerView's wheelview (com.contrarywind), written from the project's calls only.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One wheel of options, built on the platform NumberPicker: it scrolls through the texts of its
 * items and remembers the one at the centre.
 */
public class WheelView extends NumberPicker {
    public enum DividerType {
        FILL, WRAP
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** Shows the items' texts: getPickerViewText() for picker data, toString() otherwise. */
    public void setItems(List<?> items) {
        int count = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            texts[i] = textOf(items.get(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setEnabled(count > 0);
    }

    public static String textOf(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item == null ? "" : item.toString();
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(Math.max(getMinValue(), Math.min(getMaxValue(), index)));
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }
}
