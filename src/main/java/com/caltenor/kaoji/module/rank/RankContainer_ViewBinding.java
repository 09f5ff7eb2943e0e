/*
 * Connects RankContainer's six annotated view fields to the views with matching ids under source,
 * and sets them back to null on unbind. findRequiredViewAsType throws when a view is missing or
 * has a different type, so the layout must contain all six ids.
 */
package com.caltenor.kaoji.module.rank;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class RankContainer_ViewBinding<T extends RankContainer> implements Unbinder {
  protected T target;

  public RankContainer_ViewBinding(T target, View source) {
    this.target = target;

    target.mRankDesc = Utils.findRequiredViewAsType(source, R.id.rankDesc, "field 'mRankDesc'", TextView.class);
    target.mRankNumber1 = Utils.findRequiredViewAsType(source, R.id.rankNumber1, "field 'mRankNumber1'", RankTopView.class);
    target.mRankNumber2 = Utils.findRequiredViewAsType(source, R.id.rankNumber2, "field 'mRankNumber2'", RankTopView.class);
    target.mRankNumber3 = Utils.findRequiredViewAsType(source, R.id.rankNumber3, "field 'mRankNumber3'", RankTopView.class);
    target.mViewpagertab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'mViewpagertab'", SmartTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once: the target is cleared at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRankDesc = null;
    target.mRankNumber1 = null;
    target.mRankNumber2 = null;
    target.mRankNumber3 = null;
    target.mViewpagertab = null;
    target.mViewpager = null;

    // Dropping the reference marks the binding as spent and stops it from keeping the fragment
    // reachable.
    this.target = null;
  }
}
