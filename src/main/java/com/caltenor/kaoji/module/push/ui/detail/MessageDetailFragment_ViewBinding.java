package com.caltenor.kaoji.module.push.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageDetailFragment_ViewBinding<T extends MessageDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MessageDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mSenderAvatar = Utils.findRequiredViewAsType(source, R.id.senderAvatar, "field 'mSenderAvatar'", CircleImageView.class);
    target.mSenderName = Utils.findRequiredViewAsType(source, R.id.senderName, "field 'mSenderName'", TextView.class);
    target.mSenderYmd = Utils.findRequiredViewAsType(source, R.id.senderYmd, "field 'mSenderYmd'", TextView.class);
    target.mSenderHm = Utils.findRequiredViewAsType(source, R.id.senderHm, "field 'mSenderHm'", TextView.class);
    target.mMessageContent = Utils.findRequiredViewAsType(source, R.id.messageContent, "field 'mMessageContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSenderAvatar = null;
    target.mSenderName = null;
    target.mSenderYmd = null;
    target.mSenderHm = null;
    target.mMessageContent = null;

    this.target = null;
  }
}
