/*
 * Connects the avatar hint fragment to its inflated layout through ButterKnife and later
 * disconnects it. The constructor looks up each required id in source and assigns the six view
 * fields. It also attaches debounced listeners that call onMChangeAvatarBtnClicked for the change
 * button and onMIrgnoreBtnClicked for the ignore button. The two clicked views are kept so unbind
 * can clear their listeners, and unbind nulls every reference. A second unbind call throws.
 */
package com.caltenor.kaoji.module.account.avatar.hint;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class ChangeAvatarHintFragment_ViewBinding<T extends ChangeAvatarHintFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the change button's listener.
   */
  private View changeBtnView;

  /**
   * Held only so unbind can remove the ignore button's listener.
   */
  private View ignoreBtnView;

  public ChangeAvatarHintFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mChangeAvatarTitle = Utils.findRequiredViewAsType(source, R.id.changeAvatarTitle, "field 'mChangeAvatarTitle'", TextView.class);
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatar, "field 'mUserAvatar'", ImageView.class);
    target.mDefaultAvatar = Utils.findRequiredViewAsType(source, R.id.defaultAvatar, "field 'mDefaultAvatar'", ImageView.class);
    // One lookup serves both the field and the listener; castView checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.changeAvatarBtn, "field 'mChangeAvatarBtn' and method 'onMChangeAvatarBtnClicked'");
    target.mChangeAvatarBtn = Utils.castView(view, R.id.changeAvatarBtn, "field 'mChangeAvatarBtn'", Button.class);
    changeBtnView = view;
    // Debouncing stops a quick double tap from sending choice 1 twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMChangeAvatarBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.irgnoreBtn, "field 'mIrgnoreBtn' and method 'onMIrgnoreBtnClicked'");
    target.mIrgnoreBtn = Utils.castView(view, R.id.irgnoreBtn, "field 'mIrgnoreBtn'", Button.class);
    ignoreBtnView = view;
    // Debouncing stops a double tap from stacking two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIrgnoreBtnClicked();
      }
    });
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so repeating unbind fails here instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mChangeAvatarTitle = null;
    target.mUserAvatar = null;
    target.mDefaultAvatar = null;
    target.mChangeAvatarBtn = null;
    target.mIrgnoreBtn = null;
    target.mDesc = null;

    // Detaching the listeners drops their hold on target, so the views stop referencing the
    // fragment.
    changeBtnView.setOnClickListener(null);
    changeBtnView = null;
    ignoreBtnView.setOnClickListener(null);
    ignoreBtnView = null;

    this.target = null;
  }
}
