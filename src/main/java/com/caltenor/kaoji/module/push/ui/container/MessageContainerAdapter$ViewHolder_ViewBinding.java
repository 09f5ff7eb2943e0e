package com.caltenor.kaoji.module.push.ui.container;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class MessageContainerAdapter$ViewHolder_ViewBinding<T extends MessageContainerAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageContainerAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", ImageView.class);
    target.mUnReadLabel = Utils.findRequiredViewAsType(source, R.id.unReadLabel, "field 'mUnReadLabel'", TextView.class);
    target.mMessageTypeTitle = Utils.findRequiredViewAsType(source, R.id.messageTypeTitle, "field 'mMessageTypeTitle'", TextView.class);
    target.mMessageTitle = Utils.findRequiredViewAsType(source, R.id.messageTitle, "field 'mMessageTitle'", TextView.class);
    target.mMessageTime = Utils.findRequiredViewAsType(source, R.id.messageTime, "field 'mMessageTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIndicator = null;
    target.mUnReadLabel = null;
    target.mMessageTypeTitle = null;
    target.mMessageTitle = null;
    target.mMessageTime = null;

    this.target = null;
  }
}
