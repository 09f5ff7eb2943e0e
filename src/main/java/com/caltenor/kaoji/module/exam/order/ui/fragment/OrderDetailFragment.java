/*
 * Hosts the order detail screen. It supplies its layout id to the base fragment, and after
 * initialisation it builds an OrderDetailPresenter with itself as the view and asks it to load the
 * detail.
 */
package com.caltenor.kaoji.module.exam.order.ui.fragment;

import android.os.Bundle;
import android.view.View;

import app.exam.order.presenter.OrderDetailPresenter;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.order.view.OrderDetailView;

public class OrderDetailFragment extends TBaseFragment<OrderDetailPresenter> implements OrderDetailView {

    @Override
    public void setLayoutResource() {
        this.layoutResId = R.layout.fragment_order_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void afterInit() {
        // The presenter is built here rather than in initViews, so it gets the fragment after the
        // base class has run its setup.
        presenter = new OrderDetailPresenter(getContext(), this);
        presenter.loadOrderDetail();
    }

    @Override
    public View getRootView() {
        // Returns the base fragment's rootView field, which is what OrderDetailView exposes to the
        // presenter.
        return this.rootView;
    }
}
