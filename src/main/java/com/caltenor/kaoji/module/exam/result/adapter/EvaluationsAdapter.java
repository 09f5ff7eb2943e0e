/*
 * ListView adapter for evaluation entries, each shown as a title and an image. setItems replaces
 * the adapter's own list with the given entries and refreshes. getView reuses recycled rows
 * through a ViewHolder kept in each row's tag.
 */
package com.caltenor.kaoji.module.exam.result.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ExamResultResp;

import java.util.ArrayList;
import java.util.List;

public class EvaluationsAdapter extends BaseAdapter {
    private Context context;
    /**
     * The adapter owns this list. setItems copies the entries in, so later changes to the caller's
     * list need another setItems.
     */
    private List<ExamResultResp.DetailBean.EvaluationsBean.ListBean> items = new ArrayList<>();

    public void setItems(List<ExamResultResp.DetailBean.EvaluationsBean.ListBean> list) {
        items.clear();
        // A null list makes addAll throw, after the old items are already cleared.
        items.addAll(list);
        notifyDataSetChanged();
    }

    public EvaluationsAdapter(Context context) {
        this.context = context;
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
        // Ids are positions, so an item's id changes when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View itemView = null;
        // New rows are inflated and their child views cached in the tag. Recycled rows read that
        // cache back instead of calling findViewById again.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            itemView = View.inflate(context, R.layout.layout_evaluations_item, null);
            viewHolder.titleView = itemView.findViewById(R.id.tv_content);
            viewHolder.imageView = itemView.findViewById(R.id.iv_image);
            itemView.setTag(viewHolder);
        } else {
            itemView = convertView;
            viewHolder = (ViewHolder) itemView.getTag();
        }
        ExamResultResp.DetailBean.EvaluationsBean.ListBean listBean = items.get(position);
        // A null entry leaves a recycled row showing whatever it last displayed.
        if (listBean != null) {
            viewHolder.titleView.setText(listBean.getTitle());
            // The color is set only when one is given, so a recycled row keeps its previous color.
            // Color.parseColor throws IllegalArgumentException on text it cannot parse, such as
            // "FF0000" without the leading '#'.
            if (!TextUtils.isEmpty(listBean.getTitleColor())) {
                viewHolder.titleView.setTextColor(Color.parseColor(listBean.getTitleColor()));
            }
            ImageLoader.loadDefault(viewHolder.imageView, listBean.getImg());
        }
        return itemView;
    }

    class ViewHolder {
        TextView titleView;
        ImageView imageView;
    }
}
