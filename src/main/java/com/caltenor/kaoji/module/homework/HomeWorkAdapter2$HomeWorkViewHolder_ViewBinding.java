/*
 * Binds a HomeWorkAdapter2 row holder to its layout. The constructor finds the year and month
 * labels, the three book slots and both dividers by id, and assigns them to the holder's fields.
 * unbind nulls those fields and then the target, so it works only once.
 */
package com.caltenor.kaoji.module.homework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class HomeWorkAdapter2$HomeWorkViewHolder_ViewBinding<T extends HomeWorkAdapter2.HomeWorkViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeWorkAdapter2$HomeWorkViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not the requested class,
    // so a mismatched layout fails when the row is created.
    target.mMonthTxt = Utils.findRequiredViewAsType(source, R.id.monthTxt, "field 'mMonthTxt'", TextView.class);
    target.mYearTxt = Utils.findRequiredViewAsType(source, R.id.yearTxt, "field 'mYearTxt'", TextView.class);
    target.mHomeWorkItem1 = Utils.findRequiredViewAsType(source, R.id.homeWorkItem1, "field 'mHomeWorkItem1'", HomeWorkItemView.class);
    target.mHomeWorkItem2 = Utils.findRequiredViewAsType(source, R.id.homeWorkItem2, "field 'mHomeWorkItem2'", HomeWorkItemView.class);
    target.mHomeWorkItem3 = Utils.findRequiredViewAsType(source, R.id.homeWorkItem3, "field 'mHomeWorkItem3'", HomeWorkItemView.class);
    target.mTimeDivider = Utils.findRequiredView(source, R.id.timeDivider, "field 'mTimeDivider'");
    target.mBottomDivider = Utils.findRequiredView(source, R.id.bottomDivider, "field 'mBottomDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMonthTxt = null;
    target.mYearTxt = null;
    target.mHomeWorkItem1 = null;
    target.mHomeWorkItem2 = null;
    target.mHomeWorkItem3 = null;
    target.mTimeDivider = null;
    target.mBottomDivider = null;

    this.target = null;
  }
}
