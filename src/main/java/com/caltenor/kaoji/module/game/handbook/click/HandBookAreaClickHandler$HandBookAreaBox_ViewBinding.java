/*
 * Connects the six views of a district detail box to the fields of HandBookAreaBox by looking up
 * their ids in the inflated source view. Each lookup throws if its id is missing or has a
 * different view type, and it names the field in the message. unbind sets the fields and the
 * stored target to null.
 */
package com.caltenor.kaoji.module.game.handbook.click;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class HandBookAreaClickHandler$HandBookAreaBox_ViewBinding<T extends HandBookAreaClickHandler.HandBookAreaBox> implements Unbinder {
  protected T target;

  @UiThread
  public HandBookAreaClickHandler$HandBookAreaBox_ViewBinding(T target, View source) {
    this.target = target;

    target.mAreaName = Utils.findRequiredViewAsType(source, R.id.areaName, "field 'mAreaName'", TextView.class);
    target.mAreaImg = Utils.findRequiredViewAsType(source, R.id.areaImg, "field 'mAreaImg'", ImageView.class);
    target.mBoxBg = Utils.findRequiredViewAsType(source, R.id.boxBg, "field 'mBoxBg'", RelativeLayout.class);
    target.mAreanDescTxt = Utils.findRequiredViewAsType(source, R.id.areanDescTxt, "field 'mAreanDescTxt'", TextView.class);
    target.mAreaAdditionDescTxt = Utils.findRequiredViewAsType(source, R.id.areaAdditionDescTxt, "field 'mAreaAdditionDescTxt'", TextView.class);
    target.mUnlockNumber = Utils.findRequiredViewAsType(source, R.id.unlockNumber, "field 'mUnlockNumber'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAreaName = null;
    target.mAreaImg = null;
    target.mBoxBg = null;
    target.mAreanDescTxt = null;
    target.mAreaAdditionDescTxt = null;
    target.mUnlockNumber = null;

    this.target = null;
  }
}
