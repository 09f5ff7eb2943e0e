/*
 * ButterKnife binder that fills the avatar fragment's image and button fields from the inflated
 * view and routes button clicks to onClick. unbind reverses each step and may be called only once.
 */
package com.caltenor.kaoji.module.setting.avatar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class ChangeAvatarFragment_ViewBinding<T extends com.caltenor.kaoji.module.setting.avatar.ChangeAvatarFragment> implements Unbinder {
    protected T target;

    private View changeAvatarView;

    public ChangeAvatarFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mAvatarImage = Utils.findRequiredViewAsType(source, R.id.avatarImage, "field 'mAvatarImage'", ImageView.class);
        // The button view is kept in a field as well as cast into the target, so unbind can remove
        // its listener later.
        View view = Utils.findRequiredView(source, R.id.changeAvatarBtn, "field 'mChangeAvatarBtn' and method 'onClick'");
        target.mChangeAvatarBtn = Utils.castView(view, R.id.changeAvatarBtn, "field 'mChangeAvatarBtn'", TextView.class);
        changeAvatarView = view;
        // The debouncing listener drops clicks that come too close together, so a quick double tap
        // opens the menu only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAvatarImage = null;
        target.mChangeAvatarBtn = null;

        // Removing the listener stops the anonymous class from keeping the fragment reachable
        // through the view.
        changeAvatarView.setOnClickListener(null);
        changeAvatarView = null;

        this.target = null;
    }
}
