/*
 * Gives the hand-in presenter the fragment's countdown text, card container, bottom bar and two
 * buttons, plus the fragment itself for title and service button updates.
 */
package com.caltenor.kaoji.module.exam.testhandin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltenor.afdl.view.BaseView;
import com.caltenor.base.fragment.TBaseFragment;

public interface ExamTestHandinView extends BaseView {
    TextView getCountDownView();
    LinearLayout getContainer();
    TBaseFragment getFragment();
    View getBottomView();
    TextView getLeftButton();
    TextView getRightButton();
}
