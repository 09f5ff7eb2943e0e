/*
 * Attaches the teacher-card holder to its layout: it assigns all seven view fields by id and sends
 * taps on the confirm button to onClick. unbind nulls those fields and detaches the listener.
 */
package com.caltenor.kaoji.module.bind.teacher.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BindTeacherInfoStubView_ViewBinding<T extends BindTeacherInfoStubView> implements Unbinder {
  protected T target;

  private View viewConfirmTeacherBtn;

  public BindTeacherInfoStubView_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.mTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.teacherAvatar, "field 'mTeacherAvatar'", CircleImageView.class);
    target.mTeacherName = Utils.findRequiredViewAsType(source, R.id.teacherName, "field 'mTeacherName'", TextView.class);
    target.mTeacherDesc = Utils.findRequiredViewAsType(source, R.id.teacherDesc, "field 'mTeacherDesc'", TextView.class);
    // The confirm button is held in its own field so unbind can later detach its click listener.
    viewConfirmTeacherBtn = Utils.findRequiredView(source, R.id.confirmTeacherBtn, "field 'mConfirmTeacherBtn' and method 'onClick'");
    target.mConfirmTeacherBtn = Utils.castView(viewConfirmTeacherBtn, R.id.confirmTeacherBtn, "field 'mConfirmTeacherBtn'", TextView.class);
    // Taps go through a debouncing listener that ignores repeats until the main thread re-enables
    // it, so a quick double tap confirms the teacher once.
    viewConfirmTeacherBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.mAuthState = Utils.findRequiredViewAsType(source, R.id.authState, "field 'mAuthState'", ImageView.class);
    // mDivder and mUnAuthDesc are plain View fields, so only the presence of the id is checked,
    // not the type.
    target.mDivder = Utils.findRequiredView(source, R.id.divder, "field 'mDivder'");
    target.mUnAuthDesc = Utils.findRequiredView(source, R.id.unAuthDesc, "field 'mUnAuthDesc'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTeacherAvatar = null;
    target.mTeacherName = null;
    target.mTeacherDesc = null;
    target.mConfirmTeacherBtn = null;
    target.mAuthState = null;
    target.mDivder = null;
    target.mUnAuthDesc = null;

    viewConfirmTeacherBtn.setOnClickListener(null);
    viewConfirmTeacherBtn = null;

    this.target = null;
  }
}
