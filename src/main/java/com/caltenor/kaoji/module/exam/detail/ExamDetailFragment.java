/*
 * Fragment that shows one exam's detail. createInstance puts the id in the arguments, initViews
 * reads it back, and afterInit gives it to a new ExamDetailPresenter. The presenter then fills the
 * container, the page title and the service button through the ExamDetailView methods.
 */
package com.caltenor.kaoji.module.exam.detail;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ServiceBtn;

public class ExamDetailFragment extends TBaseFragment<ExamDetailPresenter> implements ExamDetailView {
    @BindView(R.id.container)
    LinearLayout container;

    private long examId = 0;

    public static ExamDetailFragment createInstance(long examId) {
        ExamDetailFragment f = new ExamDetailFragment();
        Bundle b = new Bundle();
        b.putLong("REQUEST_INT_TYPE", examId);
        f.setArguments(b);
        return f;
    }

    private void loadArguments() {
        // Reads the key that createInstance wrote, so the fragment has to be built through
        // createInstance.
        examId = getArguments().getLong("REQUEST_INT_TYPE");
    }

    @Override
    public void showServiceBtn(ServiceBtn btn) {
        handleServiceBtn(btn);
    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_exam_result;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadArguments();
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // setExamId has to run before the presenter's requestDetail, which reads examId when it
        // builds the API call.
        presenter = new ExamDetailPresenter(getContext(), this);
        presenter.setExamId(examId);
    }

    @Override
    public LinearLayout getContainer() {
        return container;
    }

    @Override
    public void showPageTitle(String pageTitle) {
        setPageTitle(pageTitle);
    }
}
