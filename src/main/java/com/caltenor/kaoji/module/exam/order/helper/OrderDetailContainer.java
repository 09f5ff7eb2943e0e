/*
 * Builds an order detail screen inside a parent view that the caller supplies. The constructor
 * inflates a layout and attaches it to that parent. Each bind call then empties the inner
 * container and adds back a header section and an items section built from the data. The two
 * section helpers are created only when first needed and are reused by later binds, so they are
 * rebound rather than inflated again. The context is held weakly and read each time a helper is
 * created.
 */
package com.caltenor.kaoji.module.exam.order.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.HeaderBean;
import com.caltenor.kaoji.bean.OrderDetailBean;

import java.lang.ref.WeakReference;
import java.util.List;

public class OrderDetailContainer {
    private View view;
    private WeakReference<Context> contextRef;
    private ViewGroup parent;
    private LinearLayout container;

    private OrderHeaderView headerView;
    private OrderItemsView itemsView;

    public OrderDetailContainer(Context context, ViewGroup parent) {
        contextRef = new WeakReference<>(context);
        this.parent = parent;
        initView();
    }

    private void initView() {
        // Inflating with a null root ignores the layout's own root parameters, so the MATCH_PARENT
        // params passed to addView below decide its size in the parent.
        view = LayoutInflater.from(contextRef.get()).inflate(R.layout.order_detail_view, null);
        container = (LinearLayout) view.findViewById(R.id.container);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parent.addView(view, params);
    }

    public void bind(OrderDetailBean data) {
        if (data == null) return;
        // Clearing first detaches any reused header or items view so it can be added again; adding
        // a view that still has a parent makes Android throw IllegalStateException.
        container.removeAllViews();
        //填充headerView
        HeaderBean headerBean = data.getHeader();
        // A missing header or items list just leaves that section out, because the container is
        // already empty at this point.
        if (headerBean != null) {
            if (headerView == null) {
                headerView = new OrderHeaderView(contextRef.get());
            }
            headerView.bindHeader(headerBean);
            container.addView(headerView.getView());
        }
        //填写details
        List<OrderDetailBean.ItemsBean> items = data.getItems();
        if (items != null) {
            if (itemsView == null) {
                itemsView = new OrderItemsView(contextRef.get());
            }
            itemsView.setItems(items);
            container.addView(itemsView.getView());
        }
    }
}
