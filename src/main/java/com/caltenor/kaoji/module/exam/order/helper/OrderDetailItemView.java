/*
 * A RelativeLayout that shows one order item. It inflates its layout into itself, binds the list
 * view with ButterKnife and attaches a cell adapter. bindItem then tints the background and passes
 * the item's cells to that adapter.
 */
package com.caltenor.kaoji.module.exam.order.helper;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.OrderDetailBean;
import com.qmuiteam.qmui.widget.QMUIWrapContentListView;

import app.exam.order.adapter.OrderDetailCellAdapter;

public class OrderDetailItemView extends RelativeLayout {
    private View rootView;
    @BindView(R.id.listview)
    QMUIWrapContentListView listview;

    private OrderDetailCellAdapter cellsAdapter;

    public OrderDetailItemView(Context context) {
        this(context,null);
    }

    public OrderDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the layout to this view, and inflate returns that
        // root, so rootView is this view itself and its background is what bindItem changes.
        rootView = inflate(context, R.layout.order_detail_item_view, this);
        // Binding has to come after inflation so the list view exists, and before initAdapter,
        // which uses it.
        ButterKnife.bind(this);
        initAdapter();
    }

    private void initAdapter() {
        cellsAdapter = new OrderDetailCellAdapter(getContext());
        listview.setAdapter(cellsAdapter);
    }

    public void bindItem(OrderDetailBean.ItemsBean item) {
        if (item == null) return;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; an empty
        // or null color keeps the current background.
        if(!TextUtils.isEmpty(item.getBgColor())){
            rootView.setBackgroundColor(Color.parseColor(item.getBgColor()));
        }
        // With no cells the adapter keeps the list it held before, while a background set just
        // above still applies.
        if(item.getCells()==null)return;
        cellsAdapter.setDataList(false, item.getCells());
    }
}
