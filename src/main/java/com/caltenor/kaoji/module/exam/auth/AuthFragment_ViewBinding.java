/*
 * Binds the auth fragment's two view stubs and action button into its fields, and calls the
 * fragment's no-argument onClick when the button is tapped; unbind nulls the three fields,
 * detaches the listener and clears target.
 */
package com.caltenor.kaoji.module.exam.auth;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class AuthFragment_ViewBinding<T extends AuthFragment> implements Unbinder {
  protected T target;

  private View actionBtnView;

  public AuthFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The stubs are bound as ViewStub; once a stub is inflated it leaves the view tree, but the
    // field still holds the stub object.
    target.mAuthInfoViewStub = Utils.findRequiredViewAsType(source, R.id.authInfoViewStub, "field 'mAuthInfoViewStub'", ViewStub.class);
    target.mAuthAvatarViewStub = Utils.findRequiredViewAsType(source, R.id.authAvatarViewStub, "field 'mAuthAvatarViewStub'", ViewStub.class);
    View view;
    view = Utils.findRequiredView(source, R.id.actionBtn, "field 'actionBtn' and method 'onClick'");
    target.actionBtn = Utils.castView(view, R.id.actionBtn, "field 'actionBtn'", TextView.class);
    actionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, since onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAuthInfoViewStub = null;
    target.mAuthAvatarViewStub = null;
    target.actionBtn = null;

    actionBtnView.setOnClickListener(null);
    actionBtnView = null;

    this.target = null;
  }
}
