package com.caltenor.kaoji.module.exam.simulate.fragment.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltenor.afdl.view.BaseView;

/**
 * View for a row layout: a container and its action button.
 */
public interface ItemLayoutView extends BaseView {
    LinearLayout getContainer();

    TextView getActionButton();
}
