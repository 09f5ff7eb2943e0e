/*
 * Adapts SettingItem records to two kinds of row. Normal items (type 0) become a
 * CommonSettingItemView with a ViewHolder that hands the item to that view. Section items (type 1)
 * become an inflated spacer block with no holder. getViewTypeCount declares these two types, and
 * isEnabled exposes each item's enabled flag so the list can skip disabled rows.
 */
package com.caltenor.kaoji.module.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.caltenor.afdl.adapter.BaseRecyclerAdapter;
import com.caltenor.afdl.adapter.BaseViewHolder;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.items.CommonSettingItemView;
import com.caltenor.kaoji.ui.views.model.SettingItem;

public class SettingAdapter extends BaseRecyclerAdapter<SettingItem, SettingAdapter.ViewHolder> {

    public SettingAdapter(Context context) {
        super(context);
    }

    @Override
    public View createItemView(int position, LayoutInflater inflater, int viewType) {
        if (viewType == 0) {
            return new CommonSettingItemView(inflater.getContext());
        }
        return inflater.inflate(R.layout.common_default_list_section_block, null);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void bindItemView(ViewHolder viewHolder, int position, SettingItem item, int type) {
        // Section rows have no holder, so there is nothing to bind.
        if (viewHolder == null) return;
        viewHolder.bind(position, item);
    }

    @Override
    public ViewHolder createViewHolder(int position, View view, int viewType) {
        if (viewType == 0) {
            return new ViewHolder(view);
        }
        // Spacer rows carry no data, so no holder is created for them.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        SettingItem item = getDataItem(position);
        // For example, an item with section = true gives type 1, so the row gets the spacer layout
        // and a null holder.
        return item.section ? 1 : 0;
    }

    @Override
    public boolean isEnabled(int position) {
        SettingItem item = getDataItem(position);
        // ListView does not deliver item clicks to rows reported as disabled.
        return item.enabled;
    }

    public static class ViewHolder extends BaseViewHolder {

        private CommonSettingItemView itemView;

        public ViewHolder(View view) {
            super(view);
            itemView = (CommonSettingItemView) view;
        }

        public void bind(int position, SettingItem item) {
            itemView.setItem(item);
        }
    }
}
