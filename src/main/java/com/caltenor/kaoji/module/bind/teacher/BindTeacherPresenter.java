/*
 * Performs the two server calls of the binding flow and tells the view what to show next.
 * loadTeacherInfo looks up a teacher by number, confirmTeacher stores the chosen teacher, and
 * bindTeacher sends the bind request with the student's nickname, then records the teacher id in
 * the session. confirmTeacher must run before bindTeacher, because the bind request reads the
 * stored teacher.
 */
package com.caltenor.kaoji.module.bind.teacher;

import android.content.Context;
import android.text.TextUtils;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.StudentApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.base.session.SessionManager;
import com.caltenor.proto.Data;
import com.caltenor.proto.Student;

public class BindTeacherPresenter extends BasePresenter<BindTeacherView> {
    public BindTeacherPresenter(Context context, BindTeacherView view) {
        super(context, view);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    private ApiRequestHandler teacherInfoRequest;

    public void loadTeacherInfo(String teacherId) {
        showLoading();
        // The previous lookup's handler is removed before a new one replaces it, so repeated
        // submits do not leave older handlers registered.
        removeRequestHandler(teacherInfoRequest);
        teacherInfoRequest = StudentApiManager.getInstance().fetchTeacherInfo(teacherId).setApiRequestCallback(new ApiCallback<Student.StudentFindTeacherResp>() {
            @Override
            public void onSuccess(Student.StudentFindTeacherResp data) {
                finishLoading();
                getView().showTeacherInfo(data.teacher);
            }

            @Override
            public void onFailure(int code, String message) {
                // A failed lookup only ends loading, leaving the number view on screen for another
                // try.
                finishLoading();
            }
        });
        addRequestHandler(teacherInfoRequest);
        teacherInfoRequest.go();
    }

    /**
     * Stores the teacher for bindTeacher. A student who already has a nickname skips the name
     * step and binds at once.
     */
    public void confirmTeacher(Data.Teacher teacher) {
        this.teacher = teacher;
        if (TextUtils.isEmpty(SessionManager.getInstance().getStudent().nickName)) {
            getView().showNameInput();
        } else {
            bindTeacher(SessionManager.getInstance().getStudent().nickName);
        }
    }

    private ApiRequestHandler bindRequest;
    private Data.Teacher teacher;
    private String nickName;
    /**
     * Sent unchanged with every bind request; nothing in this class alters it.
     */
    private int bindType = 1;

    public void bindTeacher(String nickName) {
        this.nickName = nickName;
        showLoading();
        removeRequestHandler(bindRequest);
        // teacher.tid is read here, so a call before confirmTeacher has stored a teacher fails
        // with a NullPointerException.
        bindRequest = StudentApiManager.getInstance().bindTeacher(teacher.tid, this.nickName, bindType).setApiRequestCallback(new ApiCallback<Student.StudentBindTeacherResp>() {
            @Override
            public void onSuccess(Student.StudentBindTeacherResp data) {
                // The session student gets the new teacher id only after the server reports
                // success.
                SessionManager.getInstance().getStudent().teacherId = teacher.tid;
                finishLoading();
                getView().showBindSuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                finishLoading();
            }
        });
        bindRequest.go();
        addRequestHandler(bindRequest);
    }
}
