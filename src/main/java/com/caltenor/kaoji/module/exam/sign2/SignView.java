/*
 * Lets SignPresenter reach the form container and action button without depending on the fragment
 * class.
 */
package com.caltenor.kaoji.module.exam.sign2;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltenor.afdl.view.BaseView;

public interface SignView extends BaseView {
    LinearLayout getContainer();

    TextView getActionBtn();
}
