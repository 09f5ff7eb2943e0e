/*
 * Shows a list with one plain TextView per config item, each showing the item's text in the item's
 * own color. setItems replaces the whole backing list and redraws; getView builds or reuses a row
 * and fills it from the item at that position.
 */
package com.caltenor.kaoji.module.exam.auth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caltenor.kaoji.bean.AuthStatusBean;

import java.util.ArrayList;
import java.util.List;

public class AuthItemAdapter extends BaseAdapter {
    private Context context;
    /**
     * Filled by copying references in setItems, so later changes to the caller's list do not reach
     * the rows.
     */
    private List<AuthStatusBean.ConfigBean.DescBean.ItemBean> items = new ArrayList<>();

    public AuthItemAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<AuthStatusBean.ConfigBean.DescBean.ItemBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View mConvertView = convertView;
        TextView text;
        if (convertView == null) {
            text = new TextView(context);
            // The view is its own tag, so the reuse branch gets the same TextView back from
            // getTag.
            text.setTag(text);
            mConvertView = text;
        } else {
            text = (TextView) convertView.getTag();
        }
        AuthStatusBean.ConfigBean.DescBean.ItemBean item = this.items.get(position);
        if (item != null) {
            text.setText(item.getTxt());
            // The color string must be one that Color.parseColor accepts, such as "#FF3300", or
            // the call throws.
            text.setTextColor(Color.parseColor(item.getTxtColor()));
        }
        return mConvertView;
    }
}
