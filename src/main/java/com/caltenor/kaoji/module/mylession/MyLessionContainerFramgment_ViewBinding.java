/*
 * Puts MyLessionContainerFramgment's title bar, SmartTabLayout tab strip and view pager into
 * target fields, with no click handlers. unbind() nulls all three and then the target, and throws
 * on a repeated call.
 */
package com.caltenor.kaoji.module.mylession;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.ColumnCommonTitleBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MyLessionContainerFramgment_ViewBinding<T extends MyLessionContainerFramgment> implements Unbinder {
  protected T target;

  public MyLessionContainerFramgment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has a different type, so the
    // layout has to contain all three.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", ColumnCommonTitleBar.class);
    target.mViewpagertab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'mViewpagertab'", SmartTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mViewpagertab = null;
    target.mViewpager = null;

    this.target = null;
  }
}
