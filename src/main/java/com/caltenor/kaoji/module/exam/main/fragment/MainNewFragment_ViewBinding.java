/*
 * Wires MainNewFragment's fields to the views with matching ids, and attaches click handlers to
 * the main and mine tab areas that call clickMain and clickMine. The two clickable views are kept
 * so unbind can detach their listeners before it clears every field. Lookups throw if a view is
 * missing or of another type, and unbind may run only once.
 */
package com.caltenor.kaoji.module.exam.main.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class MainNewFragment_ViewBinding <T extends MainNewFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View rlMainView;

  private View rlMineView;

  public MainNewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvMain = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tvMain'", CheckedTextView.class);
    target.llMainBadge = Utils.findRequiredView(source, R.id.ll_main_badge, "field 'llMainBadge'");
    target.ivMainBadgeIcon = Utils.findRequiredViewAsType(source, R.id.iv_main_badge_icon, "field 'ivMainBadgeIcon'", ImageView.class);
    target.tvMainBadge = Utils.findRequiredViewAsType(source, R.id.tv_main_badge, "field 'tvMainBadge'", TextView.class);
    target.llMineBadge = Utils.findRequiredView(source, R.id.ll_mine_badge, "field 'llMineBadge'");
    target.ivMineBadgeIcon = Utils.findRequiredViewAsType(source, R.id.iv_mine_badge_icon, "field 'ivMineBadgeIcon'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", CheckedTextView.class);
    target.tvMineBadge = Utils.findRequiredViewAsType(source, R.id.tv_mine_badge, "field 'tvMineBadge'", TextView.class);
    target.llTabsContainer = Utils.findRequiredViewAsType(source, R.id.ll_tab_container, "field 'llTabsContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_main, "method 'clickMain'");
    rlMainView = view;
    // The debouncing listener ignores clicks that arrive while an earlier one is still being
    // handled, so a quick double tap calls clickMain once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMain();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine, "method 'clickMine'");
    rlMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMine();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tvMain = null;
    target.llMainBadge = null;
    target.ivMainBadgeIcon = null;
    target.tvMainBadge = null;
    target.llMineBadge = null;
    target.ivMineBadgeIcon = null;
    target.tvMine = null;
    target.tvMineBadge = null;
    target.llTabsContainer = null;

    // Removing the listeners drops the views' references to the target fragment.
    rlMainView.setOnClickListener(null);
    rlMainView = null;
    rlMineView.setOnClickListener(null);
    rlMineView = null;

    this.target = null;
  }
}
