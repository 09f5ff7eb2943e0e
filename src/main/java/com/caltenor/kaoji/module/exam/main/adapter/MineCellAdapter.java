/*
 * Adapts a list of CellsBean items to a recycler list in which each row is a MineItemView. The
 * base adapter gets a view type for a position, builds the row with createItemView and
 * createViewHolder for that type, then calls bindItem, which passes the bean through the holder to
 * the view's bindCell. Because getItemViewType always returns 0, only the MineItemView branch is
 * ever used.
 */
package com.caltenor.kaoji.module.exam.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.caltenor.afdl.adapter.BaseRecyclerAdapter;
import com.caltenor.afdl.adapter.BaseViewHolder;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.CellsBean;
import com.caltenor.kaoji.module.exam.main.view.MineItemView;

public class MineCellAdapter extends BaseRecyclerAdapter<CellsBean,MineCellAdapter.MineViewHolder> {

    public MineCellAdapter(Context context) {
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
    public void bindItem(MineViewHolder holder, int position, CellsBean data, int itemType) {
        if(holder!=null){
            holder.bind(position,data);
        }
    }

    @Override
    public View createItemView(int position, LayoutInflater inflater, int viewType) {
        switch (viewType){
            case 0:
                return new MineItemView(inflater.getContext());
        }
        // Fallback layout for any other view type; createViewHolder returns null for such types,
        // which is why bindItem checks the holder for null.
        return inflater.inflate(R.layout.common_default_list_section_block,null);
    }

    @Override
    public MineViewHolder createViewHolder(int position, View view, int viewType) {
        switch (viewType){
            case 0:
                return new MineViewHolder(view);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so an item's id changes whenever rows are inserted or removed
        // above it.
        return position;
    }

    public static class MineViewHolder extends BaseViewHolder{
        private MineItemView mineItemView;
        public MineViewHolder(View itemView) {
            super(itemView);
            // The cast holds only because createItemView builds a MineItemView for type 0, the
            // only type this adapter reports.
            mineItemView= (MineItemView) itemView;
        }

        public void bind(int position, CellsBean cellsBean) {
            mineItemView.bindCell(cellsBean);
        }
    }
}
