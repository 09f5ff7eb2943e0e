/*
 * ButterKnife binding for ColumnDetailHeader2. The constructor looks up each of the eight
 * annotated views in the source tree and stores it into the target's fields, and unbind clears
 * those fields again. The host creates it through ButterKnife.bind and may call unbind at most
 * once; a second call throws because target is already null.
 */
package com.caltenor.kaoji.module.column.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class ColumnDetailHeader2_ViewBinding<T extends ColumnDetailHeader2> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which marks the binding as cleared.
   */
  protected T target;

  public ColumnDetailHeader2_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted description names the field in that error.
    target.mColumnCover = Utils.findRequiredViewAsType(source, R.id.columnCover, "field 'mColumnCover'", ImageView.class);
    target.mBackendCoverMask = Utils.findRequiredViewAsType(source, R.id.backendCoverMask, "field 'mBackendCoverMask'", ImageView.class);
    target.mColumnTitle = Utils.findRequiredViewAsType(source, R.id.columnTitle, "field 'mColumnTitle'", TextView.class);
    target.mColumnTeacher = Utils.findRequiredViewAsType(source, R.id.columnTeacher, "field 'mColumnTeacher'", TextView.class);
    target.mColumnSubscribeCount = Utils.findRequiredViewAsType(source, R.id.columnSubscribeCount, "field 'mColumnSubscribeCount'", TextView.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'mInfoLayout'", RelativeLayout.class);
    target.mPlayFreeLayout = Utils.findRequiredViewAsType(source, R.id.playFreeLayout, "field 'mPlayFreeLayout'", RelativeLayout.class);
    target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'mParentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mColumnCover = null;
    target.mBackendCoverMask = null;
    target.mColumnTitle = null;
    target.mColumnTeacher = null;
    target.mColumnSubscribeCount = null;
    target.mInfoLayout = null;
    target.mPlayFreeLayout = null;
    target.mParentLayout = null;

    // Clearing target last makes any later unbind hit the IllegalStateException above.
    this.target = null;
  }
}
