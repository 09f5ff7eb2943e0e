package com.caltenor.kaoji.module.audio.stub;

import android.view.animation.Animation;

import butterknife.BindDimen;

import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.kaoji.R;

/**
 * Base of the record popup windows. The binding fills px30 for subclasses.
 */
public abstract class BaseRecordWindowStub extends BaseViewHolder {
  @BindDimen(R.dimen.px_30)
  int px30;
  private Animation animation;
  @Override
  public void hide() {
    // Plays the animation field on the item view rather than hiding it at once.
    getItemView().startAnimation(animation);
  }

  protected BaseRecordWindowStub() {
    super(null);
  }
}
