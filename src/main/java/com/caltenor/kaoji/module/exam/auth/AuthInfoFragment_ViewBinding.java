/*
 * Connects AuthInfoFragment's view fields and three click handlers to a view hierarchy, and unbind
 * clears all of them. The submit button is both a field and a click source, so it is looked up
 * once and then cast for the field.
 */
package com.caltenor.kaoji.module.exam.auth;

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

        // Each required lookup throws when its id is missing or the view has another type.
        target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'mNameEdit'", EditText.class);
        target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatarView, "field 'mAvatarView'", ImageView.class);
        target.mWarrentView = Utils.findRequiredViewAsType(source, R.id.warrentView, "field 'mWarrentView'", ImageView.class);
        View view;
        // The description names both uses, so a failure message points at the field and at the
        // handler.
        view = Utils.findRequiredView(source, R.id.submitBtn, "field 'mSubmitBtn' and method 'onClick'");
        target.mSubmitBtn = Utils.castView(view, R.id.submitBtn, "field 'mSubmitBtn'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Submit calls the no-argument onClick, while the two picker buttons below call
                // onClick(View).
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.avatarBtn, "method 'onClick'");
        avatarBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so the fragment can tell the avatar button from
                // the ID card button by its id.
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
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mNameEdit = null;
        target.mAvatarView = null;
        target.mWarrentView = null;
        target.mSubmitBtn = null;

        // Listeners are removed so the views no longer reach the fragment after unbind.
        submitView.setOnClickListener(null);
        submitView = null;
        avatarBtnView.setOnClickListener(null);
        avatarBtnView = null;
        warrentBtnView.setOnClickListener(null);
        warrentBtnView = null;

        this.target = null;
    }
}
