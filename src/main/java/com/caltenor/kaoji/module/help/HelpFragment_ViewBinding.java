/*
 * Looks up the fragment's four view fields by id in the inflated layout and fails if any view is
 * missing or has the wrong type. unbind clears those fields and the target, so a second call
 * throws.
 */
package com.caltenor.kaoji.module.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.afdl.views.AfdlWebView;
import com.caltenor.kaoji.R;

public class HelpFragment_ViewBinding<T extends HelpFragment> implements Unbinder {
  protected T target;

  public HelpFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mAfdlWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mAfdlWebView'", AfdlWebView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.leftBtn, "field 'leftBtn'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of the first unbind, so this check rejects any second
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAfdlWebView = null;
    target.ivBottom = null;
    target.leftBtn = null;
    target.rightBtn = null;

    this.target = null;
  }
}
