/*
 * Fills GuidePagerOne's seven annotated ImageView fields from its layout and clears them on
 * unbind. The instance is created through ButterKnife.bind in the page's constructor.
 */
package com.caltenor.kaoji.module.guide.pager;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class GuidePagerOne_ViewBinding<T extends GuidePagerOne> implements Unbinder {
  protected T target;

  /**
   * Each view is required: an absent id or a wrong type throws, with the field named in the
   * message.
   */
  public GuidePagerOne_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopBg = Utils.findRequiredViewAsType(source, R.id.topBg, "field 'mTopBg'", ImageView.class);
    target.mBigOne = Utils.findRequiredViewAsType(source, R.id.bigOne, "field 'mBigOne'", ImageView.class);
    target.mTopHolyShit = Utils.findRequiredViewAsType(source, R.id.topHolyShit, "field 'mTopHolyShit'", ImageView.class);
    target.mBottomBg = Utils.findRequiredViewAsType(source, R.id.bottomBg, "field 'mBottomBg'", ImageView.class);
    target.mBottomBullShit = Utils.findRequiredViewAsType(source, R.id.bottomBullShit, "field 'mBottomBullShit'", ImageView.class);
    target.mBigTwo = Utils.findRequiredViewAsType(source, R.id.bigTwo, "field 'mBigTwo'", ImageView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.star, "field 'mStar'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBg = null;
    target.mBigOne = null;
    target.mTopHolyShit = null;
    target.mBottomBg = null;
    target.mBottomBullShit = null;
    target.mBigTwo = null;
    target.mStar = null;

    // Clearing target arms the check above for any later call.
    this.target = null;
  }
}
