/*
 * Attaches the number-entry holder to its layout: finds the edit field and both buttons by id, and
 * routes taps on the next button to onClick.
 */
package com.caltenor.kaoji.module.bind.teacher.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.ALEditText;

public class BindTeacherIdStubView_ViewBinding<T extends BindTeacherIdStubView> implements Unbinder {
  protected T target;

  private View viewNextBtn;

  public BindTeacherIdStubView_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTeacherIdEdit = Utils.findRequiredViewAsType(source, R.id.teacherIdEdit, "field 'mTeacherIdEdit'", ALEditText.class);
    // The next button is also kept in viewNextBtn, so unbind can remove the click listener from
    // it.
    viewNextBtn = Utils.findRequiredView(source, R.id.nextBtn, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = Utils.castView(viewNextBtn, R.id.nextBtn, "field 'mNextBtn'", TextView.class);
    // The debouncing listener ignores further taps until the main thread has run its re-enable
    // step, so a second tap in that window does not reach onClick.
    viewNextBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.mNoTeacherNumberBtn = Utils.findRequiredViewAsType(source, R.id.noTeacherNumberBtn, "field 'mNoTeacherNumberBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTeacherIdEdit = null;
    target.mNextBtn = null;
    target.mNoTeacherNumberBtn = null;

    // Removing the listener keeps the button from holding a reference to the cleared target.
    viewNextBtn.setOnClickListener(null);
    viewNextBtn = null;

    this.target = null;
  }
}
