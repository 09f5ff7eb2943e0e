/*
 * Binds the fragment's layout: the constructor looks up each required view in source and assigns
 * it to a field of target, wires the menu, store, record and map buttons to target.onClick through
 * debouncing listeners, and reads two pixel dimensions. unbind undoes this by clearing the fields,
 * detaching the four click listeners and dropping target, and it throws if called a second time.
 */
package com.caltenor.kaoji.module.main.home3;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.main.HomeTitleView;

/**
 * The four view fields keep the clickable views so unbind can detach their listeners after the
 * target's own fields are cleared.
 */
public class HomeMainFragment3_ViewBinding<T extends HomeMainFragment3> implements Unbinder {
  protected T target;

  private View view2131755675;

  private View view2131755676;

  private View view2131755313;

  private View view2131755677;

  @UiThread
  public HomeMainFragment3_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mHomeTitle = Utils.findRequiredViewAsType(source, R.id.homeTitle, "field 'mHomeTitle'", HomeTitleView.class);
    view = Utils.findRequiredView(source, R.id.menuBtn, "field 'mMenuBtn' and method 'onClick'");
    target.mMenuBtn = Utils.castView(view, R.id.menuBtn, "field 'mMenuBtn'", ImageView.class);
    view2131755675 = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.storeBtn, "field 'mStoreBtn' and method 'onClick'");
    target.mStoreBtn = Utils.castView(view, R.id.storeBtn, "field 'mStoreBtn'", ImageView.class);
    view2131755676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recordBtn, "field 'mRecordBtn' and method 'onClick'");
    target.mRecordBtn = view;
    view2131755313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mapBtn, "field 'mMapBtn' and method 'onClick'");
    target.mMapBtn = Utils.castView(view, R.id.mapBtn, "field 'mMapBtn'", ImageView.class);
    view2131755677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBottomActionBar = Utils.findRequiredViewAsType(source, R.id.bottomActionBar, "field 'mBottomActionBar'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mNewCommentedIndicator = Utils.findRequiredViewAsType(source, R.id.newCommentedIndicator, "field 'mNewCommentedIndicator'", ImageView.class);
    target.mGameGuideBtn = Utils.findRequiredViewAsType(source, R.id.gameGuideBtn, "field 'mGameGuideBtn'", ImageView.class);
    Resources res = source.getResources();
    // px30 receives px_30 and px110 receives px_110, as whole pixel sizes.
    target.px30 = res.getDimensionPixelSize(R.dimen.px_30);
    target.px110 = res.getDimensionPixelSize(R.dimen.px_110);
  }

  /**
   * target is null only after an earlier unbind, so a second call fails fast instead of
   * dereferencing the cleared view fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mHomeTitle = null;
    target.mMenuBtn = null;
    target.mStoreBtn = null;
    target.mRecordBtn = null;
    target.mMapBtn = null;
    target.mBottomActionBar = null;
    target.mViewPager = null;
    target.mNewCommentedIndicator = null;
    target.mGameGuideBtn = null;

    view2131755675.setOnClickListener(null);
    view2131755675 = null;
    view2131755676.setOnClickListener(null);
    view2131755676 = null;
    view2131755313.setOnClickListener(null);
    view2131755313 = null;
    view2131755677.setOnClickListener(null);
    view2131755677 = null;

    this.target = null;
  }
}
