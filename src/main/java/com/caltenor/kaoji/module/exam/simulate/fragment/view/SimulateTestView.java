package com.caltenor.kaoji.module.exam.simulate.fragment.view;

import com.caltenor.afdl.view.BaseView;

/**
 * View of the simulated test screen.
 */
public interface SimulateTestView extends BaseView {
}
