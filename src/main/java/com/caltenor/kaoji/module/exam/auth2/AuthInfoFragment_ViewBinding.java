/*
 * Binds AuthInfoFragment's name field, two image views and submit button, and wires three
 * debounced click listeners. submitBtn goes to the no-argument onClick(), while avatarBtn and
 * warrentBtn go to onClick(View) with the tapped view, which the fragment switches on by id.
 * Unbind nulls the bound fields, detaches all three listeners and throws if it is called a second
 * time.
 */
package com.caltenor.kaoji.module.exam.auth2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class AuthInfoFragment_ViewBinding<T extends AuthInfoFragment> implements Unbinder {
  protected T target;

  private View submitView;

  private View avatarBtnView;

  private View warrentBtnView;

  public AuthInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'mNameEdit'", EditText.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatarView, "field 'mAvatarView'", ImageView.class);
    target.mWarrentView = Utils.findRequiredViewAsType(source, R.id.warrentView, "field 'mWarrentView'", ImageView.class);
    View view;
    // The submit view is both a field and a click source, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'mSubmitBtn' and method 'onClick'");
    target.mSubmitBtn = Utils.castView(view, R.id.submitBtn, "field 'mSubmitBtn'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // avatarBtn and warrentBtn have no field in the fragment, so their views are kept only here so
    // that unbind can reach them.
    view = Utils.findRequiredView(source, R.id.avatarBtn, "method 'onClick'");
    avatarBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so that the fragment's overload can read its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.warrentBtn, "method 'onClick'");
    warrentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameEdit = null;
    target.mAvatarView = null;
    target.mWarrentView = null;
    target.mSubmitBtn = null;

    // Listeners are removed through the views kept here, because the fragment's fields have
    // already been nulled above.
    submitView.setOnClickListener(null);
    submitView = null;
    avatarBtnView.setOnClickListener(null);
    avatarBtnView = null;
    warrentBtnView.setOnClickListener(null);
    warrentBtnView = null;

    this.target = null;
  }
}
