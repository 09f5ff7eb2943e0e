/*
 * Assigns TabView's four annotated child views from the inflated layout by id and nulls them on
 * unbind; the binding keeps its target only until unbind, which may run once.
 */
package com.caltenor.kaoji.module.exam.main.view;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class TabView_ViewBinding<T extends TabView> implements Unbinder {
  protected T target;

  public TabView_ViewBinding(T target, View source) {
    this.target = target;

    target.tvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'tvFind'", CheckedTextView.class);
    // The badge container is bound as a plain View, so no type check is made for it.
    target.llFindBadge = Utils.findRequiredView(source, R.id.ll_find_badge, "field 'llFindBadge'");
    target.ivFindBadgeIcon = Utils.findRequiredViewAsType(source, R.id.iv_find_badge_icon, "field 'ivFindBadgeIcon'", ImageView.class);
    target.tvFindBadge = Utils.findRequiredViewAsType(source, R.id.tv_find_badge, "field 'tvFindBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind throws if it was already called, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFind = null;
    target.llFindBadge = null;
    target.ivFindBadgeIcon = null;
    target.tvFindBadge = null;
  }
}
