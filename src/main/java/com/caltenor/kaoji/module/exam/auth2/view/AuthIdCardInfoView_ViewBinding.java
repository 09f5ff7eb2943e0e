/*
 * Looks up each of AuthIdCardInfoView's seven views by id in the source view and assigns it to the
 * target's public field; unbind releases them again.
 */
package com.caltenor.kaoji.module.exam.auth2.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class AuthIdCardInfoView_ViewBinding<T extends AuthIdCardInfoView> implements Unbinder {
    protected T target;
    /**
     * Each lookup throws when its id is absent or the view is not the requested class, so every
     * one of these ids must exist in the inflated layout.
     */
    public AuthIdCardInfoView_ViewBinding(T target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_idcard_info_title,"field 'tvTitle'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_idcard_info_tip,"field 'tvTips'", TextView.class);
        target.iv_idcard_img = Utils.findRequiredViewAsType(source, R.id.iv_idcard_img,"field 'iv_idcard_img'", ImageView.class);
        target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add,"field 'iv_add'", ImageView.class);
        target.tv_take_photo = Utils.findRequiredViewAsType(source, R.id.tv_take_photo,"field 'tv_take_photo'", TextView.class);
        target.iv_demo_img = Utils.findRequiredViewAsType(source, R.id.iv_demo_img,"field 'iv_demo_img'", ImageView.class);
        target.tv_demo = Utils.findRequiredViewAsType(source, R.id.tv_demo,"field 'tv_demo'", TextView.class);
    }
    /**
     * Nulls all seven fields and the target; calling it again throws IllegalStateException because
     * target is already null.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvTips = null;
        target.iv_idcard_img = null;
        target.iv_add = null;
        target.tv_take_photo = null;
        target.iv_demo_img = null;
        target.tv_demo = null;
        this.target = null;
    }
}
