/*
 * ButterKnife binding for ColumnDetailHeader. It fills the header's eight view fields from the
 * inflated tree and clears them on unbind. The constructor runs once per bind and throws if any id
 * is missing. unbind may be called only once; after it the target's view fields are null, so
 * header methods that touch them would throw a NullPointerException.
 */
package com.caltenor.kaoji.module.column.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class ColumnDetailHeader_ViewBinding<T extends ColumnDetailHeader> implements Unbinder {
  protected T target;

  public ColumnDetailHeader_ViewBinding(T target, View source) {
    this.target = target;

    target.mColumnCover = Utils.findRequiredViewAsType(source, R.id.columnCover, "field 'mColumnCover'", ImageView.class);
    target.mColumnTitle = Utils.findRequiredViewAsType(source, R.id.columnTitle, "field 'mColumnTitle'", TextView.class);
    target.mColumnTeacher = Utils.findRequiredViewAsType(source, R.id.columnTeacher, "field 'mColumnTeacher'", TextView.class);
    target.mColumnSubscribeCount = Utils.findRequiredViewAsType(source, R.id.columnSubscribeCount, "field 'mColumnSubscribeCount'", TextView.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'mInfoLayout'", RelativeLayout.class);
    // Plain findRequiredView is enough here because mBottomDivider is declared as View, so no type
    // check is needed.
    target.mBottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'mBottomDivider'");
    target.mBackendCoverMask = Utils.findRequiredViewAsType(source, R.id.backendCoverMask, "field 'mBackendCoverMask'", ImageView.class);
    target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'mParentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one nulls this.target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mColumnCover = null;
    target.mColumnTitle = null;
    target.mColumnTeacher = null;
    target.mColumnSubscribeCount = null;
    target.mInfoLayout = null;
    target.mBottomDivider = null;
    target.mBackendCoverMask = null;
    target.mParentLayout = null;

    this.target = null;
  }
}
