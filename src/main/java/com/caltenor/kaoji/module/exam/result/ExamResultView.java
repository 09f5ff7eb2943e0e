/*
 * Callbacks the result presenter uses to drive its screen: set the page title, show the service
 * button, and expose the LinearLayout that rendered sections are added to.
 */
package com.caltenor.kaoji.module.exam.result;

import android.widget.LinearLayout;

import com.caltenor.afdl.view.BaseView;
import com.caltenor.kaoji.bean.ServiceBtn;

public interface ExamResultView extends BaseView {
    void showServiceBtn(ServiceBtn serviceBtn);

    LinearLayout getContainer();

    void showTitle(String title);
}
