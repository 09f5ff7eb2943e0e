/*
 * Lets the presenter reach the fragment's content container, bottom bar, and left and right button
 * views.
 */
package com.caltenor.kaoji.module.exam.testintro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltenor.afdl.view.BaseView;

public interface ExamTestIntroView extends BaseView {
    LinearLayout getContainer();

    View getBottomView();

    TextView getLeftView();

    TextView getRightView();
}
