/*
 * Shows the cells of one order detail item as a list, each CellsBean drawn by an
 * OrderDetailItemChildView. Every position reports view type 0, so createItemView makes the child
 * view, createViewHolder wraps it in an OrderDetailCellHolder, and bindViewHolder passes the cell
 * to bindCell through that holder.
 */
package app.exam.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.caltenor.afdl.adapter.BaseRecyclerAdapter;
import com.caltenor.afdl.adapter.BaseViewHolder;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.OrderDetailBean;
import com.caltenor.kaoji.module.exam.order.view.OrderDetailItemChildView;

public class OrderDetailCellAdapter extends BaseRecyclerAdapter<OrderDetailBean.ItemsBean.CellsBean, OrderDetailCellAdapter.OrderDetailCellHolder> {


    public OrderDetailCellAdapter(Context context) {
        super(context);
    }

    @Override
    public View createItemView(int position, LayoutInflater layoutInflater, int viewType) {
        // Types other than 0 get the inflated section block. getItemViewType never produces them
        // here, and this adapter's holder could not wrap that view.
        switch (viewType) {
            case 0:
                return new OrderDetailItemChildView(layoutInflater.getContext());
            default:
                return layoutInflater.inflate(R.layout.common_default_list_section_block, null);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so they do not follow an item that moves.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void bindViewHolder(OrderDetailCellHolder holder, int position, OrderDetailBean.ItemsBean.CellsBean data, int currentViewType) {
        if (holder != null) {
            holder.bind(position, data);
        }
    }

    @Override
    public OrderDetailCellHolder createViewHolder(int position, View childView, int viewType) {
        // Only type 0 gets a holder. Every other type falls through to null, which bindViewHolder
        // tolerates by doing nothing.
        switch (viewType) {
            case 0:
                return new OrderDetailCellHolder(childView);
        }
        return null;
    }

    public static class OrderDetailCellHolder extends BaseViewHolder {

        private OrderDetailItemChildView itemView;

        public OrderDetailCellHolder(View itemView) {
            super(itemView);
            // The constructor throws ClassCastException unless it is given the
            // OrderDetailItemChildView made for type 0.
            this.itemView = (OrderDetailItemChildView) itemView;
        }

        public void bind(int position, OrderDetailBean.ItemsBean.CellsBean data) {
            itemView.bindCell(data);
        }
    }
}
