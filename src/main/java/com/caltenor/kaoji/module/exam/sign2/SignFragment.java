/*
 * Hosts the sign-up form and exposes its container and action button to SignPresenter through
 * SignView, forwarding button clicks to it. The exam id travels in the arguments under
 * REQUEST_INT_TYPE and is read in initViews. afterInit then creates the presenter, builds the form
 * controller and loads the register config for that id.
 */
package com.caltenor.kaoji.module.exam.sign2;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;

public class SignFragment extends TBaseFragment<SignPresenter> implements SignView {
    private long examId = 0;

    /**
     * Keeping the id in the arguments bundle rather than a field lets it survive fragment
     * recreation.
     */
    public static SignFragment newInstance(long examId) {

        Bundle args = new Bundle();
        args.putLong("REQUEST_INT_TYPE", examId);

        SignFragment fragment = new SignFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void readArguments() {
        examId = getArguments().getLong("REQUEST_INT_TYPE");
    }

    @Override
    public void setLayoutResource() {
        this.layoutResId = R.layout.fragment_sign_new;
    }

    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.actionBtn)
    TextView actionBtn;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // examId has to be read here, before afterInit passes it to the config load.
        readArguments();

    }

    @Override
    public LinearLayout getContainer() {
        return container;
    }

    @OnClick(R.id.actionBtn)
    void clickActionBtn() {
        presenter.triggerAction();
    }

    @Override
    public TextView getActionBtn() {
        return actionBtn;
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        presenter = new SignPresenter(getContext(), this);
        // initFormController must run before loadRegisterConfig, because the config callback only
        // binds data into a form controller that already exists.
        presenter.initFormController();
        presenter.loadRegisterConfig(examId);
    }
}
