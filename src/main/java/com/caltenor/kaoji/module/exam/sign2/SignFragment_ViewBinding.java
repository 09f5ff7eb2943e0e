/*
 * Binds SignFragment's container and action button from its view tree and wires button clicks to
 * clickActionBtn. unbind clears both fields and removes the listener.
 */
package com.caltenor.kaoji.module.exam.sign2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class SignFragment_ViewBinding<T extends SignFragment> implements Unbinder {
  protected T target;

  private View actionBtnView;

  public SignFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.actionBtn, "field 'actionBtn' and method 'clickActionBtn'");
    target.actionBtn = Utils.castView(view, R.id.actionBtn, "field 'actionBtn'", TextView.class);
    // The button view is kept so that unbind can detach the listener after target.actionBtn has
    // been nulled.
    actionBtnView = view;
    // DebouncingOnClickListener ignores a click arriving right after another one, so a double tap
    // runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickActionBtn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.container = null;
    target.actionBtn = null;

    actionBtnView.setOnClickListener(null);
    actionBtnView = null;

    this.target = null;
  }
}
