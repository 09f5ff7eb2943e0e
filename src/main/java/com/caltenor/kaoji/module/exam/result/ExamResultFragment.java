/*
 * Shows one exam's result. newInstance stores the exam id in the arguments under
 * "REQUEST_INT_TYPE", initViews reads it back, and afterInit creates the presenter and passes the
 * id on. The presenter then calls back through ExamResultView to set the title, show the service
 * button and fill mContainer with result sections.
 */
package com.caltenor.kaoji.module.exam.result;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ServiceBtn;

/**
 * 模考结果界面
 */

public class ExamResultFragment extends TBaseFragment<ExamResultPresenter> implements ExamResultView {

    @BindView(R.id.container)
    LinearLayout mContainer;

    /**
     * Create instances through this factory: readArguments calls getLong on getArguments() without
     * a null check.
     */
    public static ExamResultFragment newInstance(long examId) {
        ExamResultFragment fragment = new ExamResultFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("REQUEST_INT_TYPE", examId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        // Bundle.getLong returns 0 when the key is missing.
        examId = arguments.getLong("REQUEST_INT_TYPE");
    }

    private long examId = 0;

    @Override
    public void showServiceBtn(ServiceBtn serviceBtn) {
        handleServiceBtn(serviceBtn);
    }

    @Override
    public void setLayoutResource() {
        this.layoutResId = R.layout.fragment_exam_result;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // examId must be read here, before afterInit hands it to the presenter.
        readArguments();
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        presenter = new ExamResultPresenter(getContext(), this);
        // The id is copied as a primitive, so changing examId on the fragment later does not reach
        // the presenter.
        presenter.setExamId(examId);
    }

    @Override
    public LinearLayout getContainer() {
        return mContainer;
    }

    @Override
    public void showTitle(String title) {
        setPageTitle(title);
    }

}
