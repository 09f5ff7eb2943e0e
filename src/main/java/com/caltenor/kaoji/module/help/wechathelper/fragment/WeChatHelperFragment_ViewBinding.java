/*
 * Binds WeChatHelperFragment's six view fields from a source view and clears them on unbind. The
 * constructor finds each view with findRequiredViewAsType, which throws if the id is absent or the
 * view is of another type. unbind nulls every field and then the stored target, so a second call
 * throws IllegalStateException.
 */
package com.caltenor.kaoji.module.help.wechathelper.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class WeChatHelperFragment_ViewBinding<T extends WeChatHelperFragment> implements Unbinder {
  protected T target;

  public WeChatHelperFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The description strings name each field, so a failed lookup reports which field could not be
    // bound.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.sucker = Utils.findRequiredViewAsType(source, R.id.sucker, "field 'sucker'", ImageView.class);
    target.bindWeChatBtn = Utils.findRequiredViewAsType(source, R.id.bindWeChatBtn, "field 'bindWeChatBtn'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivRight = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.sucker = null;
    target.bindWeChatBtn = null;
    target.tvHint = null;

    // Clearing the target marks this binding spent and drops its reference to the fragment.
    this.target = null;
  }
}
