/*
 * Hosts the exam-preparation screen's views and hands them to an ExamPreparePresenter through the
 * ExamPrepareView getters: a content container, an announcement line, and a bottom bar with left
 * and right buttons. The exam id travels in the arguments, is read in initViews, and is given to
 * the presenter that afterInit creates. Taps on the announcement and on both buttons go straight
 * to the presenter, so those handlers need afterInit to have run first.
 */
package com.caltenor.kaoji.module.exam.prepare;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;

public class ExamPrepareFragment extends TBaseFragment<ExamPreparePresenter> implements ExamPrepareView {
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tv_announcement)
    TextView tvAnnouncement;
    @BindView(R.id.ll_bottom)
    View ll_bottom;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Holds the id from the arguments; it is 0 until readArguments runs.
     */
    private int examId;

    public static ExamPrepareFragment newInstance(int examId) {
        ExamPrepareFragment fragment = new ExamPrepareFragment();
        Bundle args = new Bundle();
        args.putInt("REQUEST_INT_TYPE", examId);
        fragment.setArguments(args);
        return fragment;
    }

    private void readArguments() {
        Bundle args = getArguments();
        // Relies on newInstance having set the arguments. getInt gives 0 if the key is absent.
        examId = args.getInt("REQUEST_INT_TYPE");
    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_exam_prepare;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        readArguments();
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // Only the exam id is handed over here; no request is started from this fragment.
        presenter = new ExamPreparePresenter(getContext(), this);
        presenter.setExamId(examId);
    }

    @Override
    public LinearLayout getContainer() {
        return container;
    }

    @Override
    public View getBottomBar() {
        return ll_bottom;
    }

    @Override
    public TextView getAlertView() {
        return tvAnnouncement;
    }

    @Override
    public TextView getLeftBtnView() {
        return tvLeft;
    }

    @Override
    public TextView getRightBtnView() {
        return tvRight;
    }

    @Override
    public TBaseFragment getFragment() {
        return this;
    }

    @OnClick(R.id.tv_announcement)
    void clickAlertView() {
        presenter.onAlertActionClick();
    }

    @OnClick(R.id.tv_left)
    void clickLeft() {
        presenter.onLeftBtnClick();
    }

    @OnClick(R.id.tv_right)
    void clickRight() {
        presenter.onRightBtnClick();
    }
}
