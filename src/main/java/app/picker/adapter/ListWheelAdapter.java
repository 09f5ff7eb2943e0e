/*
 * Adapts a list to the wheel adapter interface: the item count is the list size, and each index
 * returns the element at that position.
 */
package app.picker.adapter;

import app.wheel.adapter.WheelItemAdapter;

import java.util.List;

public class ListWheelAdapter<T> implements WheelItemAdapter {
    private List<T> items;

    public ListWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        // An index outside 0 to size minus one returns an empty string instead of throwing.
        return "";
    }
}
