/*
 * Binds HomeMainFragment2's home screen. The title, four image buttons (menu, store, record, map),
 * the bottom action bar and the view pager go into target fields, and the four buttons share
 * target.onClick(View), which receives the clicked view. px_30 is read into target.px30. unbind()
 * nulls the view fields, detaches the four listeners and drops the target, and it throws if called
 * again.
 */
package com.caltenor.kaoji.module.main;

import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class HomeMainFragment2_ViewBinding<T extends HomeMainFragment2> implements Unbinder {
  protected T target;

  /**
   * There is one raw view per clickable button, kept apart from the target fields so the listeners
   * can still be removed once those fields are nulled.
   */
  private View viewMenuBtn;

  private View viewStoreBtn;

  private View viewRecordBtn;

  private View viewMapBtn;

  public HomeMainFragment2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // HomeTitleView is resolved from this same package; the lookup throws if homeTitle is missing
    // or is another type.
    target.mHomeTitle = Utils.findRequiredViewAsType(source, R.id.homeTitle, "field 'mHomeTitle'", HomeTitleView.class);
    // Each button is looked up once, and that view is both cast into its ImageView field and given
    // the listener, so the field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.menuBtn, "field 'mMenuBtn' and method 'onClick'");
    target.mMenuBtn = Utils.castView(view, R.id.menuBtn, "field 'mMenuBtn'", ImageView.class);
    viewMenuBtn = view;
    // All four listeners are debounced, so after one button's click is handled, a quick tap on
    // another is ignored until the main thread runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.storeBtn, "field 'mStoreBtn' and method 'onClick'");
    target.mStoreBtn = Utils.castView(view, R.id.storeBtn, "field 'mStoreBtn'", ImageView.class);
    viewStoreBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recordBtn, "field 'mRecordBtn' and method 'onClick'");
    target.mRecordBtn = Utils.castView(view, R.id.recordBtn, "field 'mRecordBtn'", ImageView.class);
    viewRecordBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mapBtn, "field 'mMapBtn' and method 'onClick'");
    target.mMapBtn = Utils.castView(view, R.id.mapBtn, "field 'mMapBtn'", ImageView.class);
    viewMapBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBottomActionBar = Utils.findRequiredViewAsType(source, R.id.bottomActionBar, "field 'mBottomActionBar'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);

    // px30 is a plain int already resolved for the device density, so unbind() does not touch it.
    Resources res = source.getResources();
    target.px30 = res.getDimensionPixelSize(R.dimen.px_30);
  }

  @Override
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

    // The raw references are used here because the matching target fields were nulled just above.
    viewMenuBtn.setOnClickListener(null);
    viewMenuBtn = null;
    viewStoreBtn.setOnClickListener(null);
    viewStoreBtn = null;
    viewRecordBtn.setOnClickListener(null);
    viewRecordBtn = null;
    viewMapBtn.setOnClickListener(null);
    viewMapBtn = null;

    this.target = null;
  }
}
