/*
 * Connects a CommonExamGuideView to its four child views by id and routes taps on iv_btn to
 * clickBtn through a DebouncingOnClickListener. unbind undoes all of this.
 */
package com.caltenor.kaoji.module.exam.detail.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CommonExamGuideView_ViewBinding<T extends CommonExamGuideView> implements Unbinder {
  protected T target;

  private View viewIvBtn;

  public CommonExamGuideView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    // findRequiredView throws if the id is missing, and this description names the field and
    // method in that message.
    view = Utils.findRequiredView(source, R.id.iv_btn, "field 'iv_btn' and method 'clickBtn'");
    target.iv_btn = Utils.castView(view, R.id.iv_btn, "field 'iv_btn'", ImageView.class);
    // Kept so that unbind can still remove the listener after target.iv_btn has been cleared.
    viewIvBtn = view;
    // DebouncingOnClickListener ignores taps that follow too closely on one it has just handled,
    // so a double tap calls clickBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBtn(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.constraintLayout = null;
    target.iv_icon = null;
    target.tv_desc = null;
    target.iv_btn = null;

    viewIvBtn.setOnClickListener(null);
    viewIvBtn = null;

    this.target = null;
  }
}
