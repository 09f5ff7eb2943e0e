/*
 * Exposes the exam screen's fragment, countdown, content container, bottom bar and left and right
 * text views.
 */
package com.caltenor.kaoji.module.exam.test3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltenor.afdl.view.BaseView;
import com.caltenor.base.fragment.TBaseFragment;

public interface ExamTestView extends BaseView {
    TextView getCountDownView();

    LinearLayout getContainer();

    TBaseFragment getFragment();

    View getBottomLayout();

    TextView getLeftView();

    TextView getRightView();
}
