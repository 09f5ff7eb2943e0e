/*
 * View contract for one order list page, adding a callback that delivers a page of orders.
 */
package com.caltenor.kaoji.module.exam.order.view;

import com.caltenor.afdl.view.ext.ContentView;
import com.caltenor.kaoji.bean.OrderListBean;

public interface OrderListView extends ContentView {
    void showOrders(OrderListBean orders);
}
