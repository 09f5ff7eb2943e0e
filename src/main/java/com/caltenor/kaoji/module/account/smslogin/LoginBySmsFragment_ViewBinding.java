/*
 * Connects the four view fields of LoginBySmsFragment to the inflated layout and routes clicks on
 * the resend label and the login button to its onClick. The constructor finds each required id in
 * the source view and casts it to the field type. unbind reverses this by nulling the fields and
 * detaching both click listeners.
 */
package com.caltenor.kaoji.module.account.smslogin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.ALEditText;

public class LoginBySmsFragment_ViewBinding<T extends LoginBySmsFragment> implements Unbinder {
  protected T target;

  private View leftTimeView;

  private View loginBtnView;

  public LoginBySmsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.mCodeTxt = Utils.findRequiredViewAsType(source, R.id.codeTxt, "field 'mCodeTxt'", ALEditText.class);
    // The view is kept in leftTimeView so that unbind can later remove its click listener.
    view = Utils.findRequiredView(source, R.id.leftTime, "field 'mLeftTime' and method 'onClick'");
    target.mLeftTime = Utils.castView(view, R.id.leftTime, "field 'mLeftTime'", TextView.class);
    leftTimeView = view;
    // Clicks pass through a DebouncingOnClickListener before they reach target.onClick, and the
    // fragment tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", TextView.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTip = null;
    target.mCodeTxt = null;
    target.mLeftTime = null;
    target.loginBtn = null;

    leftTimeView.setOnClickListener(null);
    leftTimeView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;

    this.target = null;
  }
}
