/*
 * Callbacks the presenter uses to hand the page title, the service button and the section
 * container to the screen.
 */
package com.caltenor.kaoji.module.exam.detail;

import android.widget.LinearLayout;

import com.caltenor.afdl.view.BaseView;
import com.caltenor.kaoji.bean.ServiceBtn;

public interface ExamDetailView extends BaseView {

    void showServiceBtn(ServiceBtn btn);

    LinearLayout getContainer();

    void showPageTitle(String title);
}
