/*
 * Customer-service fragment that inflates its layout, then creates the presenter and starts
 * loading customer entries; the bound LinearLayout is returned as the container the presenter
 * fills with one item view per entry.
 */
package com.caltenor.kaoji.module.customer;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;

public class CustomerFragment extends TBaseFragment<CustomerPresenter> implements CustomerView {


    @BindView(R.id.container)
    LinearLayout container;

    @Override
    public void setLayoutResource() {
        this.layoutResId = R.layout.fragment_customer;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void afterInit() {
        super.afterInit();
        presenter = new CustomerPresenter(getContext(), this);
        presenter.loadCustomers();
    }

    @Override
    public LinearLayout getContainer() {
        return container;
    }


}
