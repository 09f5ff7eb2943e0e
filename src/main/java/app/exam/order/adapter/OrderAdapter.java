/*
 * Shows a list of OrderBean records, one OrderItemView per row. getItemViewType reports 0 for
 * every position, so createItemView builds an OrderItemView, createViewHolder wraps it in an
 * OrderHolder, and bindViewHolder hands the row's bean to that view through the holder.
 */
package app.exam.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.caltenor.afdl.adapter.BaseRecyclerAdapter;
import com.caltenor.afdl.adapter.BaseViewHolder;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.OrderBean;
import com.caltenor.kaoji.module.exam.order.view.OrderItemView;

public class OrderAdapter extends BaseRecyclerAdapter<OrderBean, OrderAdapter.OrderHolder> {

    public OrderAdapter(Context context) {
        super(context);
    }

    @Override
    public View createItemView(int position, LayoutInflater layoutInflater, int viewType) {
        // Only type 0 comes from getItemViewType here. The inflated section block serves any other
        // type, and OrderHolder could not wrap it because its constructor casts to OrderItemView.
        switch (viewType) {
            case 0:
                return new OrderItemView(layoutInflater.getContext());
            default:
                return layoutInflater.inflate(R.layout.common_default_list_section_block, null);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item keeps its id only while its index stays the same.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void bindViewHolder(OrderHolder holder, int position, OrderBean data, int currentViewType) {
        if (holder != null) {
            holder.bind(position, data);
        }
    }

    @Override
    public OrderHolder createViewHolder(int position, View childView, int viewType) {
        switch (viewType) {
            case 0:
                return new OrderHolder(childView);
            case 1:
            default:
                break;
        }
        // Any type other than 0 gets no holder, and bindViewHolder skips a null holder instead of
        // failing.
        return null;
    }

    public static class OrderHolder extends BaseViewHolder {

        private OrderItemView itemView;

        public OrderHolder(View itemView) {
            super(itemView);
            // The cast throws ClassCastException for any view not built by the type 0 branch of
            // createItemView.
            this.itemView = (OrderItemView) itemView;
        }

        public void bind(int position, OrderBean data) {
            itemView.bind(data);
        }
    }
}
