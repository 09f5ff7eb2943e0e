/*
 * Binder for TImmerImgActivity that finds the background image and content container in the source
 * view and assigns them to the page's fields, failing if either id is missing or has the wrong
 * type. unbind nulls both fields and throws if called twice.
 */
package com.caltenor.base.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class TImmerImgActivity_ViewBinding<T extends TImmerImgActivity> implements Unbinder {
    protected T target;

    public TImmerImgActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mHomeBg = Utils.findRequiredViewAsType(source, R.id.homeBg, "field 'mHomeBg'", ImageView.class);
        target.mFragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'mFragmentContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mHomeBg = null;
        target.mFragmentContent = null;
        this.target = null;
    }
}
