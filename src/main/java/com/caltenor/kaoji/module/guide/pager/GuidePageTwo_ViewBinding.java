/*
 * Assigns GuidePageTwo's eleven annotated view fields from its inflated layout and later sets them
 * back to null. ButterKnife.bind on the page creates this binding, and unbind may be called once.
 */
package com.caltenor.kaoji.module.guide.pager;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class GuidePageTwo_ViewBinding<T extends GuidePageTwo> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id or a view of another type throws here, with the field
   * named in the message. mFucker is fetched here as an ImageView, whereas on page three the same
   * id is a RelativeLayout.
   */
  public GuidePageTwo_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopBg = Utils.findRequiredViewAsType(source, R.id.topBg, "field 'mTopBg'", ImageView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.star, "field 'mStar'", ImageView.class);
    target.mBigOne = Utils.findRequiredViewAsType(source, R.id.bigOne, "field 'mBigOne'", ImageView.class);
    target.mTopHolyShit = Utils.findRequiredViewAsType(source, R.id.topHolyShit, "field 'mTopHolyShit'", ImageView.class);
    target.mBottomBg = Utils.findRequiredViewAsType(source, R.id.bottomBg, "field 'mBottomBg'", ImageView.class);
    target.mBottomBullShit = Utils.findRequiredViewAsType(source, R.id.bottomBullShit, "field 'mBottomBullShit'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", ImageView.class);
    target.mEarth = Utils.findRequiredViewAsType(source, R.id.earth, "field 'mEarth'", ImageView.class);
    target.mFucker = Utils.findRequiredViewAsType(source, R.id.fucker, "field 'mFucker'", ImageView.class);
    target.mSuperManName = Utils.findRequiredViewAsType(source, R.id.superManName, "field 'mSuperManName'", ImageView.class);
    target.mFaker = Utils.findRequiredViewAsType(source, R.id.faker, "field 'mFaker'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBg = null;
    target.mStar = null;
    target.mBigOne = null;
    target.mTopHolyShit = null;
    target.mBottomBg = null;
    target.mBottomBullShit = null;
    target.mName = null;
    target.mEarth = null;
    target.mFucker = null;
    target.mSuperManName = null;
    target.mFaker = null;

    // Nulling target is what makes the guard above trip on a repeated call.
    this.target = null;
  }
}
