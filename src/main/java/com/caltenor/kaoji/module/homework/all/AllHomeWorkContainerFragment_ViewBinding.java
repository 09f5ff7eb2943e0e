/*
 * Puts AllHomeWorkContainerFragment's title view and view pager into target fields, with no click
 * handlers; unbind() nulls them and throws on a second call.
 */
package com.caltenor.kaoji.module.homework.all;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class AllHomeWorkContainerFragment_ViewBinding<T extends AllHomeWorkContainerFragment> implements Unbinder {
  protected T target;

  public AllHomeWorkContainerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // HomeWorkTitleView needs no import because it is in this same package; the lookup throws if
    // homeTitle is another type.
    target.mHomeTitle = Utils.findRequiredViewAsType(source, R.id.homeTitle, "field 'mHomeTitle'", HomeWorkTitleView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHomeTitle = null;
    target.mViewPager = null;

    this.target = null;
  }
}
