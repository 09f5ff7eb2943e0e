/*
 * Loads the bound teacher's details and hands them to the view. onResume calls fetchTeacherInfo on
 * every resume. That call does nothing once a teacher is cached; otherwise it reuses one request
 * handler, shows loading and sends the request. Loading ends on both success and failure.
 */
package com.caltenor.kaoji.module.setting.teacher;

import android.content.Context;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.session.SessionManager;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.StudentApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.proto.Data;
import com.caltenor.proto.Student;

public class BindedTeacherPresenter extends BasePresenter<BindedTeacherView> {
    /**
     * The session student's teacherId as a string, read once at construction; for example,
     * teacherId 42 becomes "42".
     */
    private String teacherIdText;
    private ApiRequestHandler teacherRequest;
    private Data.Teacher teacher;

    public BindedTeacherPresenter(Context context, BindedTeacherView view) {
        super(context, view);
        teacherIdText = SessionManager.getInstance().getStudent().teacherId + "";
    }

    private void fetchTeacherInfo() {
        // A successful fetch stores teacher, so later resumes return here without a request or a
        // loading indicator.
        if (teacher != null) {
            return;
        }
        // Built only once, so a resume after a failed fetch resends the same handler with the same
        // id.
        if (teacherRequest == null) {
            teacherRequest = StudentApiManager.getInstance().fetchTeacherInfoByTeacherId(teacherIdText).setApiRequestCallback(new ApiCallback<Student.StudentFindTeacherResp>() {
                @Override
                public void onSuccess(Student.StudentFindTeacherResp param) {
                    finishLoading();
                    teacher = param.teacher;
                    getView().showTeacher(param.teacher);
                }

                @Override
                public void onFailure(int statusCode, String errMsg) {
                    finishLoading();
                }
            });
        }
        showLoading();
        teacherRequest.go();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        fetchTeacherInfo();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }
}
