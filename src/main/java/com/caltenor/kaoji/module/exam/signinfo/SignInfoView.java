/*
 * Lets the presenter reach the container it fills and the root view it builds the bottom bar on.
 */
package com.caltenor.kaoji.module.exam.signinfo;

import android.view.View;
import android.widget.LinearLayout;

import com.caltenor.afdl.view.BaseView;

public interface SignInfoView extends BaseView {

    LinearLayout getContainer();

    View getRootView();
}
