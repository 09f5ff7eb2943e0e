/*
 * Connects AuthStatusFragment's annotated fields to views in the inflated layout and routes taps
 * on the action button to clickBtn. The constructor looks up each view by id and fails if one is
 * missing or of the wrong type. unbind reverses this by nulling every field and detaching the
 * listener, and it may run only once per binding.
 */
package com.caltenor.kaoji.module.exam.auth;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.qmuiteam.qmui.widget.QMUIWrapContentListView;

public class AuthStatusFragment_ViewBinding<T extends AuthStatusFragment> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind detects that null.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View actionBtnView;

  public AuthStatusFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error.
    target.llImg = Utils.findRequiredView(source, R.id.ll_img, "field 'llImg'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llItem = Utils.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    target.mUiListView = Utils.findRequiredViewAsType(source, R.id.mUIListView, "field 'mUiListView'", QMUIWrapContentListView.class);
    target.llRemark = Utils.findRequiredView(source, R.id.ll_remark, "field 'llRemark'");
    target.tvRemarkTitle = Utils.findRequiredViewAsType(source, R.id.tv_remark_title, "field 'tvRemarkTitle'", TextView.class);
    target.tvRemarkDesc = Utils.findRequiredViewAsType(source, R.id.tv_remark_desc, "field 'tvRemarkDesc'", TextView.class);
    target.subAuthContent = Utils.findRequiredViewAsType(source, R.id.subAuthContent, "field 'subAuthContent'", ViewStub.class);
    View view;
    // Looked up once as a plain View so it serves both the field cast and the click listener,
    // which is why the description names both.
    view = Utils.findRequiredView(source, R.id.actionBtn, "field 'actionBtn' and method 'clickBtn'");
    target.actionBtn = Utils.castView(view, R.id.actionBtn, "field 'actionBtn'", TextView.class);
    actionBtnView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap reaches
    // clickBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBtn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llImg = null;
    target.ivIcon = null;
    target.tvStatus = null;
    target.llItem = null;
    target.tvItemTitle = null;
    target.mUiListView = null;
    target.llRemark = null;
    target.tvRemarkTitle = null;
    target.tvRemarkDesc = null;
    target.subAuthContent = null;
    target.actionBtn = null;

    // The anonymous listener captures target, so clearing it stops the view from holding the
    // fragment.
    actionBtnView.setOnClickListener(null);
    actionBtnView = null;

    this.target = null;
  }
}
