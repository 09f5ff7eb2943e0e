/*
 * Looks up views in a HomeMainFragment layout, assigns them to its fields and routes four buttons'
 * clicks to its onClick. The constructor does all the lookups and listener wiring, and unbind
 * undoes them. The clickable views are kept in fields only so unbind can detach their listeners.
 */
package com.caltenor.kaoji.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

/**
 * target is non-null from construction until unbind, and a null target means the bindings are
 * already cleared.
 */
public class HomeMainFragment_ViewBinding<T extends HomeMainFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the button views so unbind can remove their click listeners.
   */
  private View view2131755675;

  private View view2131755676;

  private View view2131755313;

  private View view2131755677;

  @UiThread
  public HomeMainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the view is missing or has the wrong type, so the layout must
    // contain all these ids.
    target.mHomeTitle = Utils.findRequiredViewAsType(source, R.id.homeTitle, "field 'mHomeTitle'", HomeTitleView.class);
    target.mCardViewPager = Utils.findRequiredViewAsType(source, R.id.cardViewPager, "field 'mCardViewPager'", ViewPager.class);
    target.mAdvanceTaskStub = Utils.findRequiredViewAsType(source, R.id.advanceTaskStub, "field 'mAdvanceTaskStub'", ViewStub.class);
    View view;
    // Looked up once and then cast, because the same view serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.menuBtn, "field 'mMenuBtn' and method 'onClick'");
    target.mMenuBtn = Utils.castView(view, R.id.menuBtn, "field 'mMenuBtn'", ImageView.class);
    view2131755675 = view;
    // The debouncing listener drops a second click that arrives before it re-enables itself on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.storeBtn, "field 'mStoreBtn' and method 'onClick'");
    target.mStoreBtn = Utils.castView(view, R.id.storeBtn, "field 'mStoreBtn'", ImageView.class);
    view2131755676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.recordBtn, "field 'mRecordBtn' and method 'onClick'");
    target.mRecordBtn = Utils.castView(view, R.id.recordBtn, "field 'mRecordBtn'", ImageView.class);
    view2131755313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mapBtn, "field 'mMapBtn' and method 'onClick'");
    target.mMapBtn = Utils.castView(view, R.id.mapBtn, "field 'mMapBtn'", ImageView.class);
    view2131755677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mBottomActionBar = Utils.findRequiredViewAsType(source, R.id.bottomActionBar, "field 'mBottomActionBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws rather than failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHomeTitle = null;
    target.mCardViewPager = null;
    target.mAdvanceTaskStub = null;
    target.mMenuBtn = null;
    target.mStoreBtn = null;
    target.mRecordBtn = null;
    target.mMapBtn = null;
    target.mBottomActionBar = null;

    // Removing the listeners stops the buttons from calling into the fragment after unbinding.
    view2131755675.setOnClickListener(null);
    view2131755675 = null;
    view2131755676.setOnClickListener(null);
    view2131755676 = null;
    view2131755313.setOnClickListener(null);
    view2131755313 = null;
    view2131755677.setOnClickListener(null);
    view2131755677 = null;

    // Clearing target is what makes a later unbind call throw.
    this.target = null;
  }
}
