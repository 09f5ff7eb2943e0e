/*
 * Runs the binding as three views inflated from stubs: a teacher-number entry, a teacher card and
 * a student-name entry. Each view reports its input through a callback, the fragment passes it to
 * BindTeacherPresenter, and the presenter answers through the BindTeacherView methods, which show
 * the next view and hide the previous one. The name step appears only when the session student has
 * no nickname yet. A success dialog ends the flow by finishing the host activity.
 */
package com.caltenor.kaoji.module.bind.teacher;

import android.os.Bundle;
import android.view.ViewStub;

import app.ui.dialog.DialogClickListener;
import app.ui.dialog.ImageDialog;

import butterknife.BindView;

import com.caltenor.afdl.keyboard.KeyboardUtils;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.bind.teacher.views.BindTeacherIdStubView;
import com.caltenor.kaoji.module.bind.teacher.views.BindTeacherInfoStubView;
import com.caltenor.kaoji.module.bind.teacher.views.BindTeacherSetStudentNameStubView;
import com.caltenor.proto.Data;

public class BindTeacherFragment extends TBaseFragment<BindTeacherPresenter> implements BindTeacherView {

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_bind_teacher;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Inflating the number-entry stub here makes it the first step on screen; the other stubs
        // stay uninflated until the presenter asks for them.
        getTeacherIdStubView();
    }

    @Override
    protected void afterInit() {
        // Every stub callback calls presenter, so it must be set before any input is submitted.
        presenter = new BindTeacherPresenter(getContext(), this);
    }


    private BindTeacherIdStubView teacherIdStubView;

    @BindView(R.id.teacherIdStub)
    ViewStub mTeacherIdStub;

    public BindTeacherIdStubView getTeacherIdStubView() {
        // A ViewStub can be inflated only once, so the holder is cached and later calls return it
        // instead of inflating again.
        if (teacherIdStubView == null) {
            teacherIdStubView = new BindTeacherIdStubView(mTeacherIdStub.inflate(), teacherId -> onTeacherIdSubmitted(teacherId));
        }
        return teacherIdStubView;
    }

    private BindTeacherInfoStubView teacherInfoStubView;

    @BindView(R.id.teacherInfoStub)
    ViewStub mTeacherInfoStub;

    public BindTeacherInfoStubView getTeacherInfoStubView() {
        // Uses the same one-time inflation; it is first needed when a teacher has been found.
        if (teacherInfoStubView == null) {
            teacherInfoStubView = new BindTeacherInfoStubView(mTeacherInfoStub.inflate(), (teacher) -> onTeacherConfirmed(teacher));
        }
        return teacherInfoStubView;
    }

    private BindTeacherSetStudentNameStubView studentNameStubView;

    @BindView(R.id.studentNameStub)
    ViewStub mStudentNameStub;

    public BindTeacherSetStudentNameStubView getStudentNameStubView() {
        // First needed from showNameInput, after the teacher card was confirmed.
        if (studentNameStubView == null) {
            studentNameStubView = new BindTeacherSetStudentNameStubView(mStudentNameStub.inflate(), (nickName) -> onStudentNameSubmitted(nickName));
        }
        return studentNameStubView;
    }

    @BindView(R.id.studentGenderStub)
    ViewStub mStudentGenderStub;


    private void onStudentNameSubmitted(String nickName) {
        presenter.bindTeacher(nickName);
    }


    private void onTeacherIdSubmitted(String teacherId) {
        // Closes the soft keyboard left open by the number field before the lookup starts.
        KeyboardUtils.hideKeyboard(getActivity());
        presenter.loadTeacherInfo(teacherId);
    }

    private void onTeacherConfirmed(Data.Teacher teacher) {
        presenter.confirmTeacher(teacher);
    }

    @Override
    public void showNameInput() {
        // The number view was already hidden by showTeacherInfo, so only the card needs hiding
        // here.
        getStudentNameStubView().show();
        getTeacherInfoStubView().hide();
    }

    @Override
    public void showTeacherInfo(Data.Teacher teacher) {
        // The card is filled before it is shown, and the teacher stored in it is what the confirm
        // button later hands back.
        getTeacherInfoStubView().setTeacher(teacher);
        getTeacherInfoStubView().show();
        getTeacherIdStubView().hide();
    }

    @Override
    public void showBindSuccess() {
        ImageDialog.ImageDialogBuilder imageDialogBuilder = new ImageDialog.ImageDialogBuilder(getActivity());
        imageDialogBuilder.setTitle(getString(R.string.TxtBindTeacherSuccessHint));
        imageDialogBuilder.setMessage(getString(R.string.TxtFuckOffBitch));
        // Back and outside taps cannot close the dialog, so confirming it, which finishes the
        // activity, is the only way out.
        imageDialogBuilder.setCancelable(false);
        imageDialogBuilder.setCanceledOnTouchOutside(false);
        imageDialogBuilder.setIconResource(R.drawable.pic_bdls_card_yibanding);
        imageDialogBuilder.setClickListener(new DialogClickListener() {
            @Override
            public void onConfirm() {
                getActivity().finish();
            }
        });
        imageDialogBuilder.create().show();
    }
}
