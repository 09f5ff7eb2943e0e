/*
 * View callback that receives the teacher fetched by BindedTeacherPresenter.
 */
package com.caltenor.kaoji.module.setting.teacher;

import com.caltenor.afdl.view.BaseView;
import com.caltenor.proto.Data;

public interface BindedTeacherView extends BaseView {
    void showTeacher(Data.Teacher teacher);
}
