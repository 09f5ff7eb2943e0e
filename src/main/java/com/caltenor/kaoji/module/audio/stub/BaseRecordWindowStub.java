/*
 * Base for the recording flow's pop-up windows. The constructor loads one dismiss animation.
 * hide() plays it on the root view, and the listener calls hideView only when it ends, so the
 * window stays on screen while it fades. px30 is a pixel size filled by the generated binding.
 */
package com.caltenor.kaoji.module.audio.stub;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindDimen;

import com.caltenor.base.stub.BaseStubView;
import com.caltenor.kaoji.R;

public abstract class BaseRecordWindowStub extends BaseStubView {
  @BindDimen(R.dimen.px_30)
  int px30;
  private Animation animation;

  /**
   * Fades the window out, then takes it out of the layout.
   */
  public void hide() {
    getView().startAnimation(animation);
  }

  protected BaseRecordWindowStub(View view) {
    super(view);
    // Loaded once and reused by every hide() call on this window.
    animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.anim_dismiss);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation a) {
      }

      @Override
      public void onAnimationEnd(Animation a) {
        // Runs after the fade has finished, which is why the view is taken out only here.
        hideView();
      }

      @Override
      public void onAnimationRepeat(Animation a) {
      }
    });
  }
}
