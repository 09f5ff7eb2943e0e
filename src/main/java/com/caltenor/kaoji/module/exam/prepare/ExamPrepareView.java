/*
 * Gives the presenter the page's container, host fragment, bottom bar, alert text, and the two
 * bottom button views it fills and styles.
 */
package com.caltenor.kaoji.module.exam.prepare;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltenor.afdl.view.BaseView;
import com.caltenor.base.fragment.TBaseFragment;

public interface ExamPrepareView extends BaseView {
    LinearLayout getContainer();
    TBaseFragment getFragment();
    View getBottomBar();
    TextView getAlertView();
    TextView getLeftBtnView();
    TextView getRightBtnView();
}
