/*
 * Binds SelectRegionFragment's five view fields from the inflated layout and sends clicks on both
 * regionBtn and actionBtn to the single onClick method, which tells them apart by view id. unbind
 * nulls those fields, removes both click listeners and clears target; calling it twice throws
 * IllegalStateException.
 */
package com.caltenor.kaoji.module.exam.region;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class SelectRegionFragment_ViewBinding<T extends SelectRegionFragment> implements Unbinder {
  protected T target;

  private View regionBtnView;
  private View actionBtnView;

  public SelectRegionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or, in the typed form, when the view has
    // another class, so layout mismatches fail here.
    target.mRepeatBg = Utils.findRequiredViewAsType(source, R.id.repeatBg, "field 'mRepeatBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.regionBtn, "field 'mRegionBtn' and method 'onClick'");
    target.mRegionBtn = Utils.castView(view, R.id.regionBtn, "field 'mRegionBtn'", TextView.class);
    // Raw views are kept so unbind can detach their listeners after the fragment's fields are
    // nulled.
    regionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view itself is passed on so onClick can switch on its id.
        target.onClick(v);
      }
    });
    target.mDetaiAddress = Utils.findRequiredViewAsType(source, R.id.detaiAddress, "field 'mDetaiAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.actionBtn, "field 'mActionBtn' and method 'onClick'");
    target.mActionBtn = Utils.castView(view, R.id.actionBtn, "field 'mActionBtn'", TextView.class);
    actionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'mTitleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRepeatBg = null;
    target.mRegionBtn = null;
    target.mDetaiAddress = null;
    target.mActionBtn = null;
    target.mTitleTxt = null;

    // Listeners are removed so the views no longer hold the fragment through them.
    regionBtnView.setOnClickListener(null);
    regionBtnView = null;
    actionBtnView.setOnClickListener(null);
    actionBtnView = null;

    this.target = null;
  }
}
