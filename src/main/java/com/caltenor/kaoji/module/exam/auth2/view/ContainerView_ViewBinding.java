/*
 * Binds the one LinearLayout that ContainerView.reset empties, found by R.id.ll_container under
 * the given root. unbind clears the field and then target; a second call throws because target is
 * already null.
 */
package com.caltenor.kaoji.module.exam.auth2.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class ContainerView_ViewBinding<T extends ContainerView> implements Unbinder {
    protected T target;

    public ContainerView_ViewBinding(T target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'container'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.container = null;

        this.target = null;
    }
}
