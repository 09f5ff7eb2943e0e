/*
 * Binds the image and title views of LatestContentHelperHolder by resource id when a holder is
 * created, and nulls them on unbind. A missing or wrongly typed view fails with an error that
 * names the field.
 */
package com.caltenor.kaoji.module.exam.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class LatestContentHelperAdapter$LatestContentHelperHolder_ViewBinding<T extends LatestContentHelperAdapter.LatestContentHelperHolder> implements Unbinder {
    protected T target;

    public LatestContentHelperAdapter$LatestContentHelperHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivImage = null;
        target.tvTitle = null;

        // Drops the holder reference after its fields are cleared.
        this.target = null;
    }
}
