/*
 * Fills the container, title and tip fields of an AuthIdInfoView from a source layout and releases
 * them in unbind.
 */
package com.caltenor.kaoji.module.exam.auth.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class AuthIdInfoView_ViewBinding<T extends AuthIdInfoView> implements Unbinder {
  protected T target;

  public AuthIdInfoView_ViewBinding(T target, View source) {
    this.target = target;

    // The field tv_base_info_title comes from R.id.tv_title and tv_base_info_tip from R.id.tv_tip;
    // renaming either field or id means changing this pairing too.
    target.tv_base_info_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_base_info_title'", TextView.class);
    target.tv_base_info_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_base_info_tip'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target becomes null at the end of the first call, so a
    // repeat throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_base_info_title = null;
    target.tv_base_info_tip = null;
    target.container = null;

    this.target = null;
  }
}
