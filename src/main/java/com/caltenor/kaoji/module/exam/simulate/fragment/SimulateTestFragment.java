/*
 * Shows the simulate test layout and pairs itself with a SimulateTestPresenter that receives the
 * context and this fragment as its view; initFragment does nothing.
 */
package com.caltenor.kaoji.module.exam.simulate.fragment;

import android.os.Bundle;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.simulate.fragment.presenter.SimulateTestPresenter;
import com.caltenor.kaoji.module.exam.simulate.fragment.view.SimulateTestView;

public class SimulateTestFragment extends TBaseFragment<SimulateTestPresenter> implements SimulateTestView {
    @Override public void initFragment(Bundle savedInstanceState) {

    }

    /**
     * Assigns the inherited layoutId field rather than returning a value.
     */
    @Override public void setContentLayoutId() {
        layoutId = R.layout.fragment_simulate_test;
    }

    @Override protected void initPresenter() {
        presenter = new SimulateTestPresenter(getContext(), this);
    }
}
