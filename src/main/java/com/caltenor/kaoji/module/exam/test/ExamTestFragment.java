/*
 * Fragment that shows one exam test. It reads examId from its arguments, then creates an
 * ExamTestPresenter and has it load the test. Through ExamTestView it hands that presenter its
 * container, bottom bar and left/right buttons. Button taps and accepted activity results are
 * forwarded to the presenter. Back dispatches the loaded test's quit action when there is one, and
 * otherwise finishes the host activity.
 */
package com.caltenor.kaoji.module.exam.test;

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
     * examId is stored under REQUEST_INT_TYPE and read back into examId.
     */
    public static ExamTestFragment newInstance(int examId) {
        Bundle bundle = new Bundle();
        bundle.putInt("REQUEST_INT_TYPE", examId);
        ExamTestFragment fragment = new ExamTestFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void readArguments() {
        examId = getArguments().getInt("REQUEST_INT_TYPE");
    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_exam_test;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Runs before afterInit, so examId is set by the time the presenter is created.
        readArguments();
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        presenter = new ExamTestPresenter(this.getContext(), this);
        // The exam id must be set before loadExamTest is called.
        presenter.setExamId(examId);
        presenter.loadExamTest();
    }

    @Override
    public void onBackPress() {
        // Until the test has loaded, or when it has no quit action, back simply finishes the
        // activity.
        ExamTestData data = presenter.getExamTestData();
        if (data != null) {
            ActionBean quitAction = data.getQuitAction();
            if (quitAction != null) {
                // Dispatches the quit action with the presenter's hash code and returns, so the
                // activity stays open.
                ActionDispatcher.dispatchAction(quitAction, presenter.hashCode());
                return;
            }
        }

        getActivity().finish();
    }

    @Override
    public LinearLayout getContainer() {
        return container;
    }

    @Override
    public TBaseFragment getFragment() {
        return this;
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2001 with RESULT_OK passes the full result to the presenter. Request 2002 with
        // RESULT_OK only triggers onTakeVideo, without the intent. Cancelled results and other
        // codes are ignored.
        if (2001 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.onActivityResult(requestCode, resultCode, data);
            }
        } else if (2002 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.onTakeVideo();
            }
        }
    }
}
