/*
 * Stores the actionBtn TextView from source into BeforeGameStartGuide.mActionBtn and nulls it
 * again in unbind(). No listener is attached here.
 */
package com.caltenor.kaoji.module.guide.game.musician;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

/**
 * Binding for BeforeGameStartGuide: the action button only; its click is set by the caller.
 */
public class BeforeGameStartGuide_ViewBinding<T extends BeforeGameStartGuide> implements Unbinder {
    protected T target;

    @UiThread
    public BeforeGameStartGuide_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if actionBtn is missing from source or is not a TextView.
        target.mActionBtn = Utils.findRequiredViewAsType(source, R.id.actionBtn, "field 'mActionBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind nulls target, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mActionBtn = null;

        this.target = null;
    }
}
