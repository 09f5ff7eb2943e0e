/*
 * Shows the items of an order detail as a list, each ItemsBean drawn by an OrderDetailItemView.
 * Every position reports type 0, so createItemView makes that view, createViewHolder wraps it in
 * an OrderDetailItemHolder, and bindViewHolder forwards the item to bindItem.
 */
package app.exam.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.caltenor.afdl.adapter.BaseRecyclerAdapter;
import com.caltenor.afdl.adapter.BaseViewHolder;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.OrderDetailBean;
import com.caltenor.kaoji.module.exam.order.helper.OrderDetailItemView;

public class OrderDetailItemAdapter extends BaseRecyclerAdapter<OrderDetailBean.ItemsBean, OrderDetailItemAdapter.OrderDetailItemHolder> {


    public OrderDetailItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View createItemView(int position, LayoutInflater layoutInflater, int viewType) {
        // Any other type gets the inflated section block. That branch is not reached through
        // getItemViewType here, and the holder could not cast that view.
        switch (viewType) {
            case 0:
                return new OrderDetailItemView(layoutInflater.getContext());
            default:
                return layoutInflater.inflate(R.layout.common_default_list_section_block, null);
        }
    }

    @Override
    public long getItemId(int position) {
        // Using the position as the id ties it to the index and not to the item.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void bindViewHolder(OrderDetailItemHolder holder, int position, OrderDetailBean.ItemsBean data, int currentViewType) {
        if (holder != null) {
            holder.bind(position, data);
        }
    }

    @Override
    public OrderDetailItemHolder createViewHolder(int position, View childView, int viewType) {
        // A type other than 0 yields a null holder; bindViewHolder checks for null and then binds
        // nothing.
        switch (viewType) {
            case 0:
                return new OrderDetailItemHolder(childView);
        }
        return null;
    }

    public static class OrderDetailItemHolder extends BaseViewHolder {

        private OrderDetailItemView itemView;

        public OrderDetailItemHolder(View itemView) {
            super(itemView);
            // This cast fails with ClassCastException for a view not produced by the type 0
            // branch.
            this.itemView = (OrderDetailItemView) itemView;
        }

        public void bind(int position, OrderDetailBean.ItemsBean data) {
            itemView.bindItem(data);
        }
    }
}
