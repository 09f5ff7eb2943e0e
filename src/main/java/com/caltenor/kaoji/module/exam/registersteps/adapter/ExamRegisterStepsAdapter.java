/*
 * Feeds ExamRegisterStepsItem rows to a list through a single view type. Each row is an
 * ExamRegisterStepsItemView created in code and wrapped in ItemHolder, and it is filled by passing
 * the position and item to the view's bindItem.
 */
package com.caltenor.kaoji.module.exam.registersteps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.caltenor.afdl.adapter.BaseRecyclerAdapter;
import com.caltenor.afdl.adapter.BaseViewHolder;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ExamRegisterStepsItem;
import com.caltenor.kaoji.module.exam.registersteps.widget.ExamRegisterStepsItemView;

public class ExamRegisterStepsAdapter extends BaseRecyclerAdapter<ExamRegisterStepsItem, ExamRegisterStepsAdapter.ItemHolder> {

    public ExamRegisterStepsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void bindItemView(ItemHolder holder, int position, ExamRegisterStepsItem item, int viewType) {
        // A null holder is skipped rather than bound.
        if (holder != null) {
            holder.bind(position, item);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when rows are inserted or removed before
        // it.
        return position;
    }

    @Override
    public ItemHolder createViewHolder(int position, View view, int viewType) {
        // Only type 0 ever occurs, since getItemViewType always returns 0; other types get no
        // holder.
        if (viewType == 0) {
            return new ItemHolder(view);
        }
        return null;
    }

    @Override
    public View createItemView(int position, LayoutInflater inflater, int viewType) {
        if (viewType == 0) {
            return new ExamRegisterStepsItemView(inflater.getContext());
        }
        // Reached only for view types other than 0.
        return inflater.inflate(R.layout.common_default_list_section_block, null);
    }

    public static class ItemHolder extends BaseViewHolder {
        private ExamRegisterStepsItemView itemView;

        public ItemHolder(View view) {
            super(view);
            // The cast relies on createItemView producing an ExamRegisterStepsItemView for type 0.
            this.itemView = (ExamRegisterStepsItemView) view;
        }

        public void bind(int postion, ExamRegisterStepsItem item) {
            itemView.bindItem(postion, item);
        }
    }
}
