/*
 * Looks up each of AuthAvatarView's five views by id in the source view and assigns it to the
 * matching public field of the target; unbind undoes this.
 */
package com.caltenor.kaoji.module.exam.auth2.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class AuthAvatarView_ViewBinding<T extends AuthAvatarView> implements Unbinder {
    protected T target;
    /**
     * findRequiredViewAsType throws when an id is absent from source or the view is not the
     * requested class, so a layout missing any of these ids fails here rather than later.
     */
    public AuthAvatarView_ViewBinding(T target, View source) {
        this.target = target;
        target.tv_upload_title = Utils.findRequiredViewAsType(source, R.id.tv_upload_title,"field 'tv_upload_title'", TextView.class);
        target.tv_upload_tip = Utils.findRequiredViewAsType(source, R.id.tv_upload_tip,"field 'tv_upload_tip'", TextView.class);
        target.iv_avatar_img = Utils.findRequiredViewAsType(source, R.id.iv_avatar_img,"field 'iv_avatar_img'", ImageView.class);
        target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add,"field 'iv_add'", ImageView.class);
        target.tv_take_photo = Utils.findRequiredViewAsType(source, R.id.tv_take_photo,"field 'tv_take_photo'", TextView.class);
    }
    /**
     * Nulls every bound field and drops the target, so the views can be released; calling it twice
     * throws IllegalStateException.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_upload_title = null;
        target.tv_upload_tip = null;
        target.iv_avatar_img = null;
        target.iv_add = null;
        target.tv_take_photo = null;
        this.target = null;
    }
}
