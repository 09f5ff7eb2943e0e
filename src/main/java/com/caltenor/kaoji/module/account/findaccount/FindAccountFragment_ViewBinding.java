/*
 * Binds FindAccountFragment's five views from the inflated layout and wires clicks on the login
 * button to clickLogin through a debouncing listener. unbind clears those fields, detaches the
 * listener and releases the target.
 */
package com.caltenor.kaoji.module.account.findaccount;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class FindAccountFragment_ViewBinding<T extends FindAccountFragment> implements Unbinder {
  protected T target;

  private View loginView;

  public FindAccountFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.layoutFind = Utils.findRequiredView(source, R.id.findLayout, "field 'layoutFind'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    View view;
    // The button is first looked up as a plain view so the same reference can carry the click
    // listener and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'clickLogin'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", TextView.class);
    loginView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap calls clickLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; the first call nulls target at its end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTip = null;
    target.etContent = null;
    target.layoutFind = null;
    target.listView = null;
    target.loginBtn = null;

    // Detaching the listener stops a later click from calling clickLogin on a fragment whose view
    // fields are now null.
    loginView.setOnClickListener(null);
    loginView = null;

    this.target = null;
  }
}
