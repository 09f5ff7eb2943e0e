/*
 * View contract that gives the sign presenter the form's container layout and its submit button.
 */
package com.caltenor.kaoji.module.exam.sign;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltenor.afdl.view.BaseView;

public interface SignView extends BaseView {
    LinearLayout getContainer();
    TextView getButton();
}
