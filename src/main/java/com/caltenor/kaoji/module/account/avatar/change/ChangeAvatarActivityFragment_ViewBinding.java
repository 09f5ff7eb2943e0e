/*
 * Connects the avatar-upload fragment to its inflated layout through ButterKnife and later
 * disconnects it. The constructor looks up each required id in source, assigns the six view fields
 * and attaches debounced click listeners that call onViewClicked and onSumit. Keeping the two
 * clicked views lets unbind remove their listeners. unbind nulls every field and reference, and a
 * second call throws because target is already cleared.
 */
package com.caltenor.kaoji.module.account.avatar.change;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ChangeAvatarActivityFragment_ViewBinding<T extends ChangeAvatarActivityFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View changeBtnView;

  private View submitBtnView;

  public ChangeAvatarActivityFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mChangeAvatarTitle = Utils.findRequiredViewAsType(source, R.id.changeAvatarTitle, "field 'mChangeAvatarTitle'", TextView.class);
    target.mChangeAvatarDesc = Utils.findRequiredViewAsType(source, R.id.changeAvatarDesc, "field 'mChangeAvatarDesc'", TextView.class);
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatar, "field 'mUserAvatar'", RoundedImageView.class);
    // Looked up once as a plain View because it serves both as a field and as a click source;
    // castView then checks it is a FrameLayout.
    view = Utils.findRequiredView(source, R.id.changeBtn, "field 'mChangeBtn' and method 'onViewClicked'");
    target.mChangeBtn = Utils.castView(view, R.id.changeBtn, "field 'mChangeBtn'", FrameLayout.class);
    changeBtnView = view;
    // The debounced listener drops rapid repeat taps, so one tap starts one image pick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mImgHint = Utils.findRequiredViewAsType(source, R.id.imgHint, "field 'mImgHint'", ImageView.class);
    // The submit button needs the same single view for its field and its onSumit listener.
    view = Utils.findRequiredView(source, R.id.changeAvatarBtn, "field 'mChangeAvatarBtn' and method 'onSumit'");
    target.mChangeAvatarBtn = Utils.castView(view, R.id.changeAvatarBtn, "field 'mChangeAvatarBtn'", Button.class);
    submitBtnView = view;
    // Debouncing here keeps a double tap from opening two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSumit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mChangeAvatarTitle = null;
    target.mChangeAvatarDesc = null;
    target.mUserAvatar = null;
    target.mChangeBtn = null;
    target.mImgHint = null;
    target.mChangeAvatarBtn = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reach the fragment.
    changeBtnView.setOnClickListener(null);
    changeBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;

    this.target = null;
  }
}
