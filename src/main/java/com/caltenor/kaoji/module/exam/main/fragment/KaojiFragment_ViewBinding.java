/*
 * Connects KaojiFragment's container and announcement fields to the views with those ids in the
 * source view, and clears them on unbind. Each lookup throws if the view is missing or of another
 * type.
 */
package com.caltenor.kaoji.module.exam.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class KaojiFragment_ViewBinding <T extends KaojiFragment> implements Unbinder {
  protected T target;

  public KaojiFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'tvAnnouncement'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding is allowed once; a second call throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llContainer = null;
    target.tvAnnouncement = null;

    this.target = null;
  }
}
