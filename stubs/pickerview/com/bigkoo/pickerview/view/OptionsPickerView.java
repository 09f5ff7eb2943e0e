// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the project's calls only.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Up to two linked wheels: the second wheel shows the sub-list of the option chosen in the first.
 * Confirming reports the chosen indexes (0 for a wheel that is not used).
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private List<T> options1Items;
    private List<List<T>> options2Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, boolean outSideCancelable,
                             boolean cyclic1, boolean cyclic2) {
        super(context, outSideCancelable);
        this.listener = listener;
        wheel1 = new WheelView(context);
        wheel1.setCyclic(cyclic1);
        wheel2 = new WheelView(context);
        wheel2.setCyclic(cyclic2);
        wheel2.setVisibility(View.GONE);
        wheelsLayout.addView(wheel1, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        wheelsLayout.addView(wheel2, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond(newVal, 0));
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        wheel1.setItems(options1Items);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        fillSecond(wheel1.getCurrentItem(), 0);
    }

    public void setSelectOptions(int option1) {
        wheel1.setCurrentItem(option1);
        fillSecond(wheel1.getCurrentItem(), 0);
    }

    private void fillSecond(int option1, int option2) {
        if (options2Items == null) return;
        wheel2.setItems(option1 < options2Items.size() ? options2Items.get(option1) : null);
        wheel2.setCurrentItem(option2);
    }

    @Override
    protected void onSubmit(View v) {
        if (listener == null || options1Items == null || options1Items.isEmpty()) return;
        int option2 = options2Items == null ? 0 : wheel2.getCurrentItem();
        // The third index is always 0, because this stub has no third wheel, unlike the library.
        listener.onOptionsSelect(wheel1.getCurrentItem(), option2, 0, v);
    }
}
