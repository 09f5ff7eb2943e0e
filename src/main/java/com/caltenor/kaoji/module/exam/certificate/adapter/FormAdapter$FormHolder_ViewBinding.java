/*
 * Fills the title and image fields of a FormHolder from its item view, failing in the constructor
 * if either id is missing or has the wrong view type. unbind nulls both fields and target, and a
 * repeated unbind throws IllegalStateException.
 */
package com.caltenor.kaoji.module.exam.certificate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class FormAdapter$FormHolder_ViewBinding<T extends FormAdapter.FormHolder> implements Unbinder {
    protected T target;

    public FormAdapter$FormHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.ivImage = null;

        this.target = null;
    }
}
