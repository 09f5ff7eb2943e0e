/*
 * Fragment that shows the exam intro. It receives the exam id through its arguments bundle, and
 * once initialised it creates the presenter, passes it the id and starts the load. It hands its
 * content container, bottom bar and two button views to the presenter through ExamTestIntroView.
 * It forwards the two button clicks to the presenter's left and right actions.
 */
package com.caltenor.kaoji.module.exam.testintro;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;

public class ExamTestIntroFragment extends TBaseFragment<ExamTestIntroPresenter> implements ExamTestIntroView {
    @BindView(R.id.container)
    LinearLayout container;

    @BindView(R.id.ll_bottom)
    View ll_bottom;

    @BindView(R.id.tv_left)
    TextView tvLeft;

    @BindView(R.id.tv_right)
    TextView tvRight;

    private final static String REQUEST_INT_TYPE = "REQUEST_INT_TYPE";
    private int examId;

    /**
     * Keeping the id in the arguments bundle lets it survive fragment recreation; readArguments
     * reads it back under the same key.
     */
    public static ExamTestIntroFragment newInstance(int examId) {
        ExamTestIntroFragment fragment = new ExamTestIntroFragment();
        Bundle arg = new Bundle();
        arg.putInt(REQUEST_INT_TYPE, examId);
        fragment.setArguments(arg);
        return fragment;
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        // Requires creation through newInstance, since a fragment without arguments has a null
        // bundle here.
        examId = bundle.getInt(REQUEST_INT_TYPE);
    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_exam_test_intro;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // examId is read here and later handed to the presenter in afterInit.
        readArguments();
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        presenter = new ExamTestIntroPresenter(getContext(), this);
        presenter.setExamId(examId);
        presenter.loadData();
    }

    @Override
    public LinearLayout getContainer() {
        return container;
    }

    /**
     * The presenter exists only after afterInit, which creates it and starts the load.
     */
    @OnClick(R.id.tv_left)
    void clickLeft() {
        presenter.performLeftAction();
    }

    @OnClick(R.id.tv_right)
    void clickRight() {
        presenter.performRightAction();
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
}
