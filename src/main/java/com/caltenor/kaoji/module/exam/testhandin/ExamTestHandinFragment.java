/*
 * Hand-in screen fragment. It reads the exam id from its arguments, then in afterInit creates the
 * presenter and starts loading the hand-in info. Through ExamTestHandinView it exposes its
 * countdown bar, card container, bottom bar and buttons to the presenter. Clicks on the countdown
 * and the right button are forwarded to the presenter.
 */
package com.caltenor.kaoji.module.exam.testhandin;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;

public class ExamTestHandinFragment extends TBaseFragment<ExamTestHandinPresenter> implements ExamTestHandinView {

    @BindView(R.id.tv_countdown)
    TextView tvCountDown;
    @BindView(R.id.container)
    LinearLayout container;

    private long examId;

    @BindView(R.id.ll_bottom)
    View ll_bottom;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * The exam id is stored as a long under REQUEST_INT_TYPE, and readArguments reads the same
     * key, so both must change together.
     */
    public static ExamTestHandinFragment newInstance(long examId) {
        Bundle args = new Bundle();
        args.putLong("REQUEST_INT_TYPE", examId);
        ExamTestHandinFragment fragment = new ExamTestHandinFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires arguments set by newInstance; with none, getArguments returns null and this call
     * throws.
     */
    private void readArguments() {
        examId = getArguments().getLong("REQUEST_INT_TYPE");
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
        readArguments();
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // setExamId must come before loadHandinInfo, because the request is built from examId on
        // the first load.
        presenter = new ExamTestHandinPresenter(getContext(), this);
        presenter.setExamId(examId);
        presenter.loadHandinInfo();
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
    void clickCountDown(){
        presenter.performCountDownClick();
    }

    @OnClick(R.id.tv_right)
    void clickRight(){
        presenter.performRightAction();
    }

    @Override
    public View getBottomView() {
        return ll_bottom;
    }

    @Override
    public TextView getLeftButton() {
        return tvLeft;
    }

    @Override
    public TextView getRightButton() {
        return tvRight;
    }
}
