package com.caltenor.kaoji.module.exam.simulate.fragment.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltenor.afdl.view.BaseView;

/**
 * View for a row layout: a container and its content text.
 */
public interface ItemLayoutView extends BaseView {
    LinearLayout getContainer();

    TextView getContentText();
}
