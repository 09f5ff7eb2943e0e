/*
 * Adapts a list of AllSelection items to a recycler list in which each row is a SelectionItemView.
 * For each position the base adapter gets a view type, builds the row and holder for it, then
 * calls bindItem, which hands the item through the holder to bindSelection. getItemViewType always
 * returns 0, so only the SelectionItemView branch is ever used.
 */
package com.caltenor.kaoji.module.exam.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.caltenor.afdl.adapter.BaseRecyclerAdapter;
import com.caltenor.afdl.adapter.BaseViewHolder;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.AllSelection;
import com.caltenor.kaoji.module.exam.main.widget.SelectionItemView;

public class SelectionAdapter extends BaseRecyclerAdapter<AllSelection,SelectionAdapter.SelectionViewHolder> {

    public SelectionAdapter(Context context) {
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
    public void bindItem(SelectionViewHolder holder, int position, AllSelection data, int itemType) {
        if(holder!=null){
            holder.bind(position,data);
        }
    }

    @Override
    public View createItemView(int position, LayoutInflater inflater, int viewType) {
        switch (viewType){
            case 0:
                return new SelectionItemView(inflater.getContext());
        }
        // Fallback layout for other view types; createViewHolder returns null for those, hence the
        // null check in bindItem.
        return inflater.inflate(R.layout.common_default_list_section_block,null);
    }

    @Override
    public SelectionViewHolder createViewHolder(int position, View view, int viewType) {
        switch (viewType){
            case 0:
                return new SelectionViewHolder(view);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they shift when rows are inserted or removed earlier in the
        // list.
        return position;
    }


    public static class SelectionViewHolder extends BaseViewHolder{
        private SelectionItemView selectionItemView;
        public SelectionViewHolder(View itemView) {
            super(itemView);
            // The cast relies on type 0 being the only type, for which createItemView builds a
            // SelectionItemView.
            selectionItemView= (SelectionItemView) itemView;
        }

        public void bind(int position, AllSelection allSelection) {

            selectionItemView.bindSelection(allSelection);
        }
    }
}
