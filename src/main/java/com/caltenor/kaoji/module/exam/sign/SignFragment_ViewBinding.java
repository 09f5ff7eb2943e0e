/*
 * Binds SignFragment's header, action button, ViewStubs and loading background by id from the
 * fragment's root view. The action button is wired to target.onClick through a
 * DebouncingOnClickListener, which drops repeated clicks until it re-enables itself on the main
 * thread. unbind nulls every bound field, removes the click listener and drops the target, so
 * calling it twice throws IllegalStateException.
 */
package com.caltenor.kaoji.module.exam.sign;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignUpForExamTitleView;

public class SignFragment_ViewBinding<T extends SignFragment> implements Unbinder {
  protected T target;

  private View actionView;

  public SignFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'mHeaderView'", SignUpForExamTitleView.class);
    target.mSignForExamViewStub = Utils.findRequiredViewAsType(source, R.id.signForExamViewStub, "field 'mSignForExamViewStub'", ViewStub.class);
    View view;
    // The message names both the field and the onClick method, since a missing actionBtn breaks
    // both bindings.
    view = Utils.findRequiredView(source, R.id.actionBtn, "field 'mActionBtn' and method 'onClick'");
    target.mActionBtn = Utils.castView(view, R.id.actionBtn, "field 'mActionBtn'", TextView.class);
    // The button view is kept separately, so unbind can still remove its listener after the
    // target's field is nulled.
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mPayStub = Utils.findRequiredViewAsType(source, R.id.payStub, "field 'mPayStub'", ViewStub.class);
    target.mAffirmStub = Utils.findRequiredViewAsType(source, R.id.affirmStub, "field 'mAffirmStub'", ViewStub.class);
    target.mRecordStub = Utils.findRequiredViewAsType(source, R.id.recordStub, "field 'mRecordStub'", ViewStub.class);
    target.mResultStub = Utils.findRequiredViewAsType(source, R.id.resultStub, "field 'mResultStub'", ViewStub.class);
    target.mLoadingBg = Utils.findRequiredView(source, R.id.loadingBg, "field 'mLoadingBg'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeaderView = null;
    target.mSignForExamViewStub = null;
    target.mActionBtn = null;
    target.mPayStub = null;
    target.mAffirmStub = null;
    target.mRecordStub = null;
    target.mResultStub = null;
    target.mLoadingBg = null;

    // Removing the listener stops the button from holding a reference to the target after
    // unbinding.
    actionView.setOnClickListener(null);
    actionView = null;

    this.target = null;
  }
}
