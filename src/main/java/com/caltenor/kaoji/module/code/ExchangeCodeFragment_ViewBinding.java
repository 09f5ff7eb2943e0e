/*
 * Wires ExchangeCodeFragment's four annotated fields to views found in source by id, throwing if
 * any view is missing or has the wrong type, and routes debounced clicks on the exchange button to
 * onViewClicked. unbind reverses this: it nulls the fields, detaches the click listener and drops
 * the target.
 */
package com.caltenor.kaoji.module.code;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.ALEditText;

public class ExchangeCodeFragment_ViewBinding<T extends ExchangeCodeFragment> implements Unbinder {
  protected T target;

  private View exchangeBtnView;

  public ExchangeCodeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.exchangeBtn, "field 'mExchangeBtn' and method 'onViewClicked'");
    target.mExchangeBtn = Utils.castView(view, R.id.exchangeBtn, "field 'mExchangeBtn'", TextView.class);
    // Kept so unbind can remove the click listener later.
    exchangeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mErrorTxt = Utils.findRequiredViewAsType(source, R.id.errorTxt, "field 'mErrorTxt'", TextView.class);
    target.mUseImg = Utils.findRequiredViewAsType(source, R.id.useImg, "field 'mUseImg'", ImageView.class);
    target.mEditInput = Utils.findRequiredViewAsType(source, R.id.editInput, "field 'mEditInput'", ALEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mExchangeBtn = null;
    target.mErrorTxt = null;
    target.mUseImg = null;
    target.mEditInput = null;

    exchangeBtnView.setOnClickListener(null);
    exchangeBtnView = null;

    this.target = null;
  }
}
