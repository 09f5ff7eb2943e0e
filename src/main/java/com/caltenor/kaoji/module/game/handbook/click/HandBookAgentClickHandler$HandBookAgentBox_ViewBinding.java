/*
 * Connects the six views of an agent detail box to the fields of HandBookAgentBox by looking up
 * their ids in the inflated source view. findRequiredViewAsType throws if an id is missing or its
 * view has a different type, and it puts the quoted field name into the error message. unbind sets
 * every bound field and the stored target to null.
 */
package com.caltenor.kaoji.module.game.handbook.click;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class HandBookAgentClickHandler$HandBookAgentBox_ViewBinding<T extends HandBookAgentClickHandler.HandBookAgentBox> implements Unbinder {
  protected T target;

  @UiThread
  public HandBookAgentClickHandler$HandBookAgentBox_ViewBinding(T target, View source) {
    this.target = target;

    target.mAgentName = Utils.findRequiredViewAsType(source, R.id.agentName, "field 'mAgentName'", TextView.class);
    target.mAgentImg = Utils.findRequiredViewAsType(source, R.id.agentImg, "field 'mAgentImg'", ImageView.class);
    target.mAgentBg = Utils.findRequiredViewAsType(source, R.id.agentBg, "field 'mAgentBg'", FrameLayout.class);
    target.mUnlockCondition = Utils.findRequiredViewAsType(source, R.id.unlockCondition, "field 'mUnlockCondition'", TextView.class);
    target.mAgentDescTxt = Utils.findRequiredViewAsType(source, R.id.agentDescTxt, "field 'mAgentDescTxt'", TextView.class);
    target.mBoxBg = Utils.findRequiredViewAsType(source, R.id.boxBg, "field 'mBoxBg'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second unbind on the same binding throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAgentName = null;
    target.mAgentImg = null;
    target.mAgentBg = null;
    target.mUnlockCondition = null;
    target.mAgentDescTxt = null;
    target.mBoxBg = null;

    this.target = null;
  }
}
