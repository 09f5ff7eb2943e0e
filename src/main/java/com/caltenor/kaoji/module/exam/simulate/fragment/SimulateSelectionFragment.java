/*
 * Fragment that hands its layout's form container and action button to SimulateSelectionPresenter
 * and forwards button taps to it. The presenter builds the form rows inside the container and
 * controls the button's look and state.
 */
package com.caltenor.kaoji.module.exam.simulate.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.simulate.fragment.presenter.SimulateSelectionPresenter;
import com.caltenor.kaoji.module.exam.simulate.fragment.view.ItemLayoutView;

public class SimulateSelectionFragment extends TBaseFragment<SimulateSelectionPresenter> implements ItemLayoutView {
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.actionBtn)
    TextView actionBtn;

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_simulate_selection;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void afterInit() {
        // The presenter's constructor reads the action button's background and attaches the form
        // to the container, so both views must already be bound when this runs.
        presenter = new SimulateSelectionPresenter(getContext(), this);
    }

    @Override
    public LinearLayout getContainer() {
        return mContainer;
    }

    @Override
    public TextView getActionButton() {
        // The action button is the one that the presenter restyles, enables and hides.
        return actionBtn;
    }

    @OnClick(R.id.actionBtn)
    void clickActionBtn() {
        // Until a config that has a button has loaded, performAction returns without doing
        // anything.
        presenter.performAction();
    }
}
