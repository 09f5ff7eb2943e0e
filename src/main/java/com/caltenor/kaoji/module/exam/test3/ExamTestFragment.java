/*
 * Shows one exam test. It keeps the exam id in its arguments, then creates an ExamTestPresenter
 * after init and has it load the test. It hands out the countdown, content container, bottom bar
 * and two buttons, and forwards clicks and activity results to the presenter. A back press runs
 * the test's quit action if it has one, and otherwise closes the activity.
 */
package com.caltenor.kaoji.module.exam.test3;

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
    @BindView(R.id.tv_countdown)
    TextView tvCountDown;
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
     * The id travels in the arguments bundle under REQUEST_INT_TYPE, so it survives the fragment
     * being recreated.
     */
    public static ExamTestFragment newInstance(int examId) {
        ExamTestFragment fragment = new ExamTestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("REQUEST_INT_TYPE", examId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void readExamId() {
        // Needs the arguments set by newInstance, since without them getArguments returns null.
        this.examId = getArguments().getInt("REQUEST_INT_TYPE");
    }

    @Override
    public TextView getCountDownView() {
        return tvCountDown;
    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_exam_test2;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        readExamId();
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // The presenter is built only here, after initViews has read examId, so presenter calls
        // such as the one in onBackPress must not run before afterInit.
        presenter = new ExamTestPresenter(getContext(), this);
        presenter.setExamId(examId);
        presenter.loadExamTest();
    }

    @Override
    public void onBackPress() {
        ExamTestData data = presenter.getExamTestData();
        if (data != null) {
            ActionBean actionBean = data.getQuitAction();
            if (null != actionBean) {
                // When the loaded test defines a quit action, it is dispatched with the
                // presenter's hash code and the method returns, so the activity is not finished
                // here.
                ActionDispatcher.dispatchAction(actionBean, presenter.hashCode());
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

    @OnClick(R.id.tv_countdown)
    void clickCountDown() {
        presenter.performTopAction();
    }

    @OnClick(R.id.tv_left)
    void clickLeft() {
        presenter.performLeftAction();
    }

    @OnClick(R.id.tv_right)
    void clickRight() {
        presenter.performRightAction();
    }

    @Override
    public View getBottomLayout() {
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
        // Only a RESULT_OK for request 2001 reaches onRecordResult, and only a RESULT_OK for 2002
        // calls startTakeVideo. Other codes and results are ignored after the superclass call.
        if (2001 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.onRecordResult(requestCode, resultCode, data);
            }
        } else if (2002 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                presenter.startTakeVideo();
            }
        }
    }
}
