package com.caltenor.kaoji.module.exam.signinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;

public class SignInfoFragment extends TBaseFragment<SignInfoPresenter> implements SignInfoView {


    @BindView(R.id.container)
    LinearLayout container;
    private long examId = 0;

    /**
     * The id is kept in the arguments bundle so it is still there when the fragment is recreated.
     */
    public static SignInfoFragment newInstance(long examId) {
        SignInfoFragment fragment = new SignInfoFragment();
        Bundle b = new Bundle();
        b.putLong("REQUEST_INT_TYPE", examId);
        fragment.setArguments(b);
        return fragment;
    }

    private void readArguments() {
        // The fragment must have been built with newInstance, or there are no arguments; a missing
        // key yields 0.
        examId = getArguments().getLong("REQUEST_INT_TYPE");
    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_sign_info;
    }

    @Override
    public void initViews(Bundle savedInstance) {
        readArguments();

    }

    /**
     * This runs after initViews, so examId is already read when it is handed to the
     * presenter. The presenter constructor calls getRootView, so the root view must exist by now.
     */
    @Override
    protected void afterInit() {
        super.afterInit();
        presenter = new SignInfoPresenter(getContext(), this);
        presenter.setExamId(examId);
        presenter.loadData();
    }


    @Override
    public LinearLayout getContainer() {
        return container;
    }

    @Override
    public View getRootView() {
        return rootView;
    }
}
