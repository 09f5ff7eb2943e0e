/*
 * Attaches the name-entry holder to its layout, finding the edit field and next button by id and
 * sending next-button taps to onClick.
 */
package com.caltenor.kaoji.module.bind.teacher.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.ALEditText;

public class BindTeacherSetStudentNameStubView_ViewBinding<T extends BindTeacherSetStudentNameStubView> implements Unbinder {
  protected T target;

  private View viewNextBtn;

  public BindTeacherSetStudentNameStubView_ViewBinding(final T target, View source) {
    this.target = target;

    target.mStudentNameEdit = Utils.findRequiredViewAsType(source, R.id.studentNameEdit, "field 'mStudentNameEdit'", ALEditText.class);
    // The button is also kept in viewNextBtn so unbind can take its listener off again.
    viewNextBtn = Utils.findRequiredView(source, R.id.nextBtn, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = Utils.castView(viewNextBtn, R.id.nextBtn, "field 'mNextBtn'", TextView.class);
    // The debouncing listener drops taps until the main thread re-enables it, so a second tap in
    // that window does not send another name.
    viewNextBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStudentNameEdit = null;
    target.mNextBtn = null;

    // Without this step, the button would keep the listener and, through it, the cleared target.
    viewNextBtn.setOnClickListener(null);
    viewNextBtn = null;

    this.target = null;
  }
}
