/*
 * Wraps the list of an order's items. The constructor inflates a layout holding a wrap-content
 * list view and attaches an item adapter to it; setItems hands a list to that adapter. getView
 * returns the inflated root for the caller to place, and the same view and adapter serve every
 * later setItems call.
 */
package com.caltenor.kaoji.module.exam.order.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.OrderDetailBean;
import com.qmuiteam.qmui.widget.QMUIWrapContentListView;

import app.exam.order.adapter.OrderDetailItemAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

public class OrderItemsView {
    private View view;
    private QMUIWrapContentListView listView;

    private WeakReference<Context> contextRef;
    private OrderDetailItemAdapter adapter;

    public OrderItemsView(Context context) {
        contextRef = new WeakReference<>(context);
        initView();
    }

    private void initView() {
        // With a null root the view is not attached here; the caller adds it to its own container.
        view = LayoutInflater.from(contextRef.get()).inflate(R.layout.order_detail_content_view, null);
        listView = (QMUIWrapContentListView) view.findViewById(R.id.listview);
        adapter = new OrderDetailItemAdapter(contextRef.get());
        listView.setAdapter(adapter);
    }

    public View getView() {
        return view;
    }

    public void setItems(List<OrderDetailBean.ItemsBean> items) {
        // A null list is ignored, so the adapter keeps its previous rows.
        if(items==null)return;
        adapter.setDataList(false, items);
    }
}
