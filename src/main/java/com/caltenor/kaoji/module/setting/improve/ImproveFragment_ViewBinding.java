/*
 * Finds the RecyclerView in the given root view and stores it on the fragment. Unbind later clears
 * that field and then clears target, which is what it checks for on a repeated call.
 */
package com.caltenor.kaoji.module.setting.improve;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

/**
 * Binds the ImproveFragment list. It must be unbound at most once.
 */
public class ImproveFragment_ViewBinding<T extends ImproveFragment> implements Unbinder {
    protected T target;

    public ImproveFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws IllegalStateException, naming this field, when the root has no such id or the
        // view there is not a RecyclerView.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerview = null;

        this.target = null;
    }
}
