/*
 * Attaches the gender holder to its layout. Both image views and the three buttons are found by
 * id, and each button gets its own debouncing listener that forwards the tapped view to the shared
 * onClick.
 */
package com.caltenor.kaoji.module.bind.teacher.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class BindTeacherSetStudentGenderStubView_ViewBinding<T extends BindTeacherSetStudentGenderStubView> implements Unbinder {
  protected T target;

  private View viewBoyBtn;

  private View viewGirlBtn;

  private View viewNextBtn;

  public BindTeacherSetStudentGenderStubView_ViewBinding(final T target, View source) {
    this.target = target;

    target.mBoyImg = Utils.findRequiredViewAsType(source, R.id.boyImg, "field 'mBoyImg'", ImageView.class);
    // Each button view is kept in its own field so unbind can detach exactly the listeners set
    // here.
    viewBoyBtn = Utils.findRequiredView(source, R.id.boyBtn, "field 'mBoyBtn' and method 'onClick'");
    target.mBoyBtn = Utils.castView(viewBoyBtn, R.id.boyBtn, "field 'mBoyBtn'", RelativeLayout.class);
    viewBoyBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The tapped view is forwarded unchanged, which is the only way onClick can tell the three
        // buttons apart.
        target.onClick(view);
      }
    });
    target.mGirlImg = Utils.findRequiredViewAsType(source, R.id.girlImg, "field 'mGirlImg'", ImageView.class);
    viewGirlBtn = Utils.findRequiredView(source, R.id.girlBtn, "field 'mGirlBtn' and method 'onClick'");
    target.mGirlBtn = Utils.castView(viewGirlBtn, R.id.girlBtn, "field 'mGirlBtn'", RelativeLayout.class);
    viewGirlBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    viewNextBtn = Utils.findRequiredView(source, R.id.nextBtn, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = Utils.castView(viewNextBtn, R.id.nextBtn, "field 'mNextBtn'", TextView.class);
    viewNextBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled; the local copy keeps them reachable, and a
    // second call still throws.
    this.target = null;

    target.mBoyImg = null;
    target.mBoyBtn = null;
    target.mGirlImg = null;
    target.mGirlBtn = null;
    target.mNextBtn = null;

    // Each of the three listeners is removed so that no button keeps a reference to the former
    // target.
    viewBoyBtn.setOnClickListener(null);
    viewBoyBtn = null;
    viewGirlBtn.setOnClickListener(null);
    viewGirlBtn = null;
    viewNextBtn.setOnClickListener(null);
    viewNextBtn = null;
  }
}
