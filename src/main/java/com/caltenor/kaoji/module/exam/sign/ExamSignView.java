/*
 * Declares the callbacks an exam-sign screen offers its presenter. They cover load start and end,
 * showing exam info and the current step, and submit success. They also control one action
 * button's text, visibility, enabled state and background, and trigger image picking.
 */
package com.caltenor.kaoji.module.exam.sign;

import android.support.v4.app.Fragment;

import com.caltenor.afdl.view.BaseView;
import com.caltenor.proto.Data;
import com.caltenor.proto.Exam;

public interface ExamSignView extends BaseView{
    void onLoadStart();
    void onLoadEnd();
    void showExamInfo(Data.ExamInfo examInfo);
    void showStep(int state);
    void showSubmitSuccess();
    void setActionText(String message);

    Fragment getFragment();

    void setActionVisible(boolean visible);

    void pickImage();

    void setActionEnabled(boolean enabled);

    void onFetchExamInfo(Exam.FetchExamInfoResp response);

    void setActionBackground(int res);

    void refreshView();
}
