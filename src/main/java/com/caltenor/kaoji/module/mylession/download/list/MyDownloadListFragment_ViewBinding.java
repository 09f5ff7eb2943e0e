/*
 * Fills the fragment's seven annotated view fields by looking up their ids in the given source
 * view, and clears them again on unbind. The constructor must run on the UI thread before the
 * fragment touches any of those fields.
 */
package com.caltenor.kaoji.module.mylession.download.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.afdl.views.AutoBgImageView;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.ColumnCommonTitleBar;

public class MyDownloadListFragment_ViewBinding<T extends MyDownloadListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyDownloadListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time rather than later.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", AutoBgImageView.class);
    target.mCenterTxt = Utils.findRequiredViewAsType(source, R.id.center_txt, "field 'mCenterTxt'", TextView.class);
    target.mPlayIndicator = Utils.findRequiredViewAsType(source, R.id.playIndicator, "field 'mPlayIndicator'", ImageView.class);
    target.mShareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'mShareBtn'", ImageView.class);
    target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'mCommonTitleBar'", ColumnCommonTitleBar.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_layout, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of running again, because target is nulled at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.mTitleBack = null;
    target.mCenterTxt = null;
    target.mPlayIndicator = null;
    target.mShareBtn = null;
    target.mCommonTitleBar = null;
    target.mEmptyView = null;

    this.target = null;
  }
}
