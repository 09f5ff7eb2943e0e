/*
 * Looks up the four text views of BindWeChatFragment in the inflated layout and assigns them to
 * its fields; unbind clears those fields and releases the target.
 */
package com.caltenor.kaoji.module.account.bindwechat.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class BindWeChatFragment_ViewBinding<T extends BindWeChatFragment> implements Unbinder {
  protected T target;

  public BindWeChatFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing from the
    // layout or the view is not a TextView.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.bindWeChatBtn = Utils.findRequiredViewAsType(source, R.id.bindWeChatBtn, "field 'bindWeChatBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRight = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.bindWeChatBtn = null;

    this.target = null;
  }
}
