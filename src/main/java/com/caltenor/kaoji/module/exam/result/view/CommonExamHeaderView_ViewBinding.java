/*
 * Binds the six header views of a CommonExamHeaderView and attaches debounced click listeners:
 * iv_systemFault calls clickSystemFault and iv_btn calls onclickBtn. Those two views are also kept
 * in their own fields so unbind can detach the listeners after nulling the target's fields. A
 * second unbind throws.
 */
package com.caltenor.kaoji.module.exam.result.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CommonExamHeaderView_ViewBinding<T extends CommonExamHeaderView> implements Unbinder {
  protected T target;

  private View viewSystemFault;

  private View viewBtn;

  public CommonExamHeaderView_ViewBinding(final T target, View source) {
    this.target = target;

    // Found as a plain View, since bindHeader only sets its background color.
    target.constraintlayout = Utils.findRequiredView(source, R.id.constraintlayout, "field 'constraintlayout'");
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    View view;
    // A single lookup serves both the field and the listener; binding fails if iv_systemFault is
    // missing or is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_systemFault, "field 'ivSystemFault' and method 'clickSystemFault'");
    target.ivSystemFault = Utils.castView(view, R.id.iv_systemFault, "field 'ivSystemFault'", ImageView.class);
    viewSystemFault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSystemFault(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn, "field 'iv_btn' and method 'onclickBtn'");
    target.iv_btn = Utils.castView(view, R.id.iv_btn, "field 'iv_btn'", ImageView.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickBtn(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.constraintlayout = null;
    target.iv_icon = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.ivSystemFault = null;
    target.iv_btn = null;

    // Removes both listeners so the views no longer call into the target after unbind.
    viewSystemFault.setOnClickListener(null);
    viewSystemFault = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;

    this.target = null;
  }
}
