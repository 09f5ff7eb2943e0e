/*
 * Binds AuthIdInfoView's title, tip and container by id from a source view, and releases them on
 * unbind.
 */
package com.caltenor.kaoji.module.exam.auth2.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class AuthIdInfoView_ViewBinding<T extends AuthIdInfoView> implements Unbinder {
    protected T target;
    /**
     * The fields are filled from the ids tv_title, tv_tip and container, whose names differ from
     * the first two field names; a missing id or a wrong class throws here.
     */
    public AuthIdInfoView_ViewBinding(T target, View source) {
        this.target = target;
        target.tv_base_info_title = Utils.findRequiredViewAsType(source, R.id.tv_title,"field 'tv_base_info_title'", TextView.class);
        target.tv_base_info_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip,"field 'tv_base_info_tip'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container,"field 'container'", LinearLayout.class);
    }
    /**
     * Nulls the three fields and the target; a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_base_info_title = null;
        target.tv_base_info_tip = null;
        target.container = null;
        this.target = null;
    }
}
