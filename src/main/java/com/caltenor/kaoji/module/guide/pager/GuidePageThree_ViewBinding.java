/*
 * Connects GuidePageThree's annotated view fields to the views of its inflated layout and
 * disconnects them again. ButterKnife.bind on the page creates an instance, which looks up every
 * id once. unbind clears the same fields and may run only once.
 */
package com.caltenor.kaoji.module.guide.pager;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class GuidePageThree_ViewBinding<T extends GuidePageThree> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is absent from source or the view has another type, so a layout
   * missing any of the ten views fails here. The quoted field name appears in that error message.
   */
  public GuidePageThree_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopBg = Utils.findRequiredViewAsType(source, R.id.topBg, "field 'mTopBg'", ImageView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.star, "field 'mStar'", ImageView.class);
    target.mBigOne = Utils.findRequiredViewAsType(source, R.id.bigOne, "field 'mBigOne'", ImageView.class);
    target.mTopHolyShit = Utils.findRequiredViewAsType(source, R.id.topHolyShit, "field 'mTopHolyShit'", ImageView.class);
    target.mBottomBg = Utils.findRequiredViewAsType(source, R.id.bottomBg, "field 'mBottomBg'", ImageView.class);
    target.mBottomBullShit = Utils.findRequiredViewAsType(source, R.id.bottomBullShit, "field 'mBottomBullShit'", ImageView.class);
    target.mFucker = Utils.findRequiredViewAsType(source, R.id.fucker, "field 'mFucker'", RelativeLayout.class);
    target.mTopFucker = Utils.findRequiredViewAsType(source, R.id.topFucker, "field 'mTopFucker'", RelativeLayout.class);
    target.mSucker = Utils.findRequiredViewAsType(source, R.id.sucker, "field 'mSucker'", ImageView.class);
    target.mHeart = Utils.findRequiredViewAsType(source, R.id.heart, "field 'mHeart'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBg = null;
    target.mStar = null;
    target.mBigOne = null;
    target.mTopHolyShit = null;
    target.mBottomBg = null;
    target.mBottomBullShit = null;
    target.mFucker = null;
    target.mTopFucker = null;
    target.mSucker = null;
    target.mHeart = null;

    // Dropping the reference marks the binding as cleared, which arms the check above.
    this.target = null;
  }
}
