/*
 * Presents the inclusive integer range from start to end as wheel items, where each item equals
 * start plus its index.
 */
package app.picker.adapter;

import app.wheel.adapter.WheelItemAdapter;

public class NumericWheelAdapter implements WheelItemAdapter {
    private int start;
    private int end;

    public NumericWheelAdapter(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public int getItemCount() {
        // The range is inclusive: start 1 and end 12 gives 12 - 1 + 1 = 12 items.
        return end - start + 1;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemCount()) {
            return start + index;
        }
        // An index outside the range returns 0.
        return 0;
    }
}
