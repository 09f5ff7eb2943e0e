/*
 * Connects a MessageAdapter row holder to its layout. The constructor looks up each required view
 * by id and stores it in the holder's fields, and routes taps on the action button through a
 * debouncing listener to the holder's onClick. unbind() later clears those fields and detaches the
 * listener.
 */
package com.caltenor.kaoji.module.push.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class MessageAdapter$MessageViewHolder_ViewBinding<T extends MessageAdapter.MessageViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can still reach the button and remove its listener after the holder's own
   * field has been nulled.
   */
  private View viewBtn;

  @UiThread
  public MessageAdapter$MessageViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTimeStamp = Utils.findRequiredViewAsType(source, R.id.timeStamp, "field 'mTimeStamp'", TextView.class);
    target.mMsgTitle = Utils.findRequiredViewAsType(source, R.id.msgTitle, "field 'mMsgTitle'", TextView.class);
    target.mMsgContent = Utils.findRequiredViewAsType(source, R.id.msgContent, "field 'mMsgContent'", TextView.class);
    target.mDivide = Utils.findRequiredView(source, R.id.divide, "field 'mDivide'");
    // A required lookup throws if the row layout lacks the id, so the inflated layout must contain
    // every view bound here.
    view = Utils.findRequiredView(source, R.id.viewBtn, "field 'mViewBtn' and method 'onClick'");
    target.mViewBtn = Utils.castView(view, R.id.viewBtn, "field 'mViewBtn'", TextView.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTimeStamp = null;
    target.mMsgTitle = null;
    target.mMsgContent = null;
    target.mDivide = null;
    target.mViewBtn = null;

    viewBtn.setOnClickListener(null);
    viewBtn = null;

    this.target = null;
  }
}
