/*
 * Shows one exam test. It reads the exam id from its arguments and creates an ExamTestPresenter,
 * which loads the exam. Through ExamTestView it hands the presenter its container, its bottom bar
 * and its left and right buttons. Clicks and activity results go to the presenter. Back handling
 * runs the exam's quit action when there is one. examId has to be loaded in initViews before
 * afterInit passes it to the presenter.
 */
package com.caltenor.kaoji.module.exam.test2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.action.ActionDispatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.ExamTestData;

public class ExamTestFragment extends TBaseFragment<ExamTestPresenter> implements ExamTestView {

    @BindView(R.id.container)
    LinearLayout container;

    @BindView(R.id.ll_bottom)
    View ll_bottom;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private int examId;

    /**
     * The id goes into the arguments so it survives recreation. A fragment built another way has
     * no arguments, and loadExamId would fail.
     */
    public static ExamTestFragment newInstance(int examId) {
        ExamTestFragment fragment = new ExamTestFragment();
        Bundle args = new Bundle();
        // The key must match the one loadExamId reads back.
        args.putInt("REQUEST_INT_TYPE", examId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_exam_test;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadExamId();
    }

    private void loadExamId() {
        // getInt gives 0 if the key is missing from the arguments.
        examId = getArguments().getInt("REQUEST_INT_TYPE");
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // presenter is null until this point. The click, back and result handlers below depend on
        // afterInit having run first.
        presenter = new ExamTestPresenter(getContext(), this);
        presenter.setExamId(examId);
        presenter.loadExam();
    }

    @OnClick(R.id.tv_left)
    void clickLeft() {
        presenter.onLeftBtnClick();
    }

    @OnClick(R.id.tv_right)
    void clickRight() {
        presenter.onRightBtnClick();
    }

    @Override
    public LinearLayout getContainer() {
        return container;
    }

    @Override
    public TBaseFragment getFragment() {
        return this;
    }

    @Override
    public View getBottomView() {
        return ll_bottom;
    }

    @Override
    public TextView getLeftView() {
        return tvLeft;
    }

    @Override
    public TextView getRightView() {
        return tvRight;
    }

    // Runs the exam's quit action if it has one, otherwise closes the page.
    @Override
    public void onBackPress() {
        // The data can be null, for example before the exam has loaded; the page then simply
        // closes.
        ExamTestData data = presenter.getExamTestData();
        if (data != null) {
            ActionBean quitAction = data.getQuitAction();
            if (quitAction != null) {
                // The page stays open here. Whatever follows is left to the dispatched action.
                ActionDispatcher.dispatchAction(quitAction, presenter.hashCode());
                return;
            }
        }
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2001 passes its result to the presenter, and request 2002 only starts recording.
        // Both ignore any result other than RESULT_OK, and other request codes get only the base
        // call.
        if (2001 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.onActivityResult(requestCode,resultCode,data);
            }
        } else if (2002 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.startRecording();
            }
        }
    }
}
