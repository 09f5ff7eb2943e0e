/*
 * Presenter for the simulated test screen that only hands its context and view to BasePresenter.
 * Its four lifecycle callbacks are empty, so any work at start, resume, pause or stop has to be
 * written into them.
 */
package com.caltenor.kaoji.module.exam.simulate.fragment.presenter;

import android.content.Context;

import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.module.exam.simulate.fragment.view.SimulateTestView;

/**
 * Presenter of the simulated test screen.
 */
public class SimulateTestPresenter extends BasePresenter<SimulateTestView> {

    public SimulateTestPresenter(Context context, SimulateTestView view) {
        super(context, view);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }
}
