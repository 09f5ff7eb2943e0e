/*
 * Contract the exam test presenter uses to reach its host fragment, content container, bottom bar
 * and left/right buttons.
 */
package com.caltenor.kaoji.module.exam.test;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltenor.afdl.view.BaseView;
import com.caltenor.base.fragment.TBaseFragment;

public interface ExamTestView extends BaseView {

    LinearLayout getContainer();
    TBaseFragment getFragment();

    View getBottomView();
    TextView getLeftView();
    TextView getRightView();
}
