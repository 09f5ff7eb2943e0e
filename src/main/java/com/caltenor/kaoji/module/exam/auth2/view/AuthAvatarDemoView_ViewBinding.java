/*
 * Binds AuthAvatarDemoView's title text and image by id from a source view, and releases them on
 * unbind.
 */
package com.caltenor.kaoji.module.exam.auth2.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class AuthAvatarDemoView_ViewBinding<T extends AuthAvatarDemoView> implements Unbinder {
    protected T target;
    /**
     * Each lookup throws if the id is missing from source or the view found is not of the named
     * class.
     */
    public AuthAvatarDemoView_ViewBinding(T target, View source) {
        this.target = target;
        target.tv_demo_title = Utils.findRequiredViewAsType(source, R.id.tv_demo_title,"field 'tv_demo_title'", TextView.class);
        target.iv_demo = Utils.findRequiredViewAsType(source, R.id.iv_demo,"field 'iv_demo'", ImageView.class);
    }
    /**
     * Clears both fields and the target; a second call throws IllegalStateException because target
     * is already null.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_demo_title = null;
        target.iv_demo = null;
        this.target = null;
    }
}
