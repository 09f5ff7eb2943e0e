/*
 * Screen actions the presenter calls to move the binding flow from teacher card, to name input, to
 * the success message.
 */
package com.caltenor.kaoji.module.bind.teacher;

import com.caltenor.afdl.view.BaseView;
import com.caltenor.proto.Data;

public interface BindTeacherView extends BaseView {

    void showNameInput();

    void showTeacherInfo(Data.Teacher teacher);

    void showBindSuccess();
}
