/*
 * Fills four view fields of a CommonSelectorView from a root view and clears them on unbind. Each
 * lookup is required, so a layout lacking any of the ids fails in the constructor; unbind nulls
 * the fields and then target, so calling it twice throws.
 */
package com.caltenor.kaoji.module.exam.auth2.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CommonSelectorView_ViewBinding<T extends CommonSelectorView> implements Unbinder {
    protected T target;

    public CommonSelectorView_ViewBinding(T target, View source) {
        this.target = target;

        // Looked up by R.id.parent rather than a matching id, and kept as a plain View with no
        // type check.
        target.ll_layout = Utils.findRequiredView(source, R.id.parent, "field 'll_layout'");
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_layout = null;
        target.tv_title = null;
        target.tv_content = null;
        target.ivArrow = null;

        this.target = null;
    }
}
