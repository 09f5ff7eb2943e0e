/*
 * Lets the presenter reach the exam page's views: the content container, the fragment itself, the
 * bottom bar and its two buttons.
 */
package com.caltenor.kaoji.module.exam.test2;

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
