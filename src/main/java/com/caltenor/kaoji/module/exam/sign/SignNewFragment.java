/*
 * Hosts a sign-up screen whose content is built by SignPresenter. newInstance stores an exam id
 * under "REQUEST_INT_TYPE", and initViews reads it back. afterInit creates the presenter, sets up
 * its write view and loads the exam config for that id. The presenter reaches the layout through
 * getContainer and getButton, and button clicks are forwarded to presenter.onButtonClick.
 */
package com.caltenor.kaoji.module.exam.sign;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;

public class SignNewFragment extends TBaseFragment<SignPresenter> implements SignView {

  @BindView(R.id.container) LinearLayout container;
  @BindView(R.id.actionBtn) TextView actionBtn;

  private long examId = 0;

  public static SignNewFragment newInstance(long examId) {
    SignNewFragment fragment = new SignNewFragment();
    Bundle bundle = new Bundle();
    // Stored with putLong and read with getLong, so the id keeps its full long range despite the
    // key's name.
    bundle.putLong("REQUEST_INT_TYPE", examId);
    fragment.setArguments(bundle);
    return fragment;
  }

  private void readArguments() {
    examId = getArguments().getLong("REQUEST_INT_TYPE");
  }

  @Override public void setLayoutResource() {
    layoutResId = R.layout.fragment_sign_new;
  }

  @Override public void initViews(Bundle savedInstanceState) {
    readArguments();
  }

  @Override protected void afterInit() {
    super.afterInit();
    presenter = new SignPresenter(getContext(), this);
    // The write view is set up before the exam config for examId is loaded.
    presenter.initWriteView();
    presenter.loadExamConfig(examId);
  }

  @Override public LinearLayout getContainer() {
    return container;
  }

  @OnClick(R.id.actionBtn) void clickActionBtn() {
    presenter.onButtonClick();
  }

  @Override public TextView getButton() {
    return actionBtn;
  }
}
