/*
 * Binder for TBaseTitleBarActivity that reads the title_bar_bg color into mImmerTitleDefaultColor
 * at construction; the View constructor just uses the view's context. unbind drops the reference
 * to the page, leaves the color field as it is, and throws if called a second time.
 */
package com.caltenor.base.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class TBaseTitleBarActivity_ViewBinding<T extends TBaseTitleBarActivity> implements Unbinder {
    protected T target;

    @Deprecated
    public TBaseTitleBarActivity_ViewBinding(T target, View source) {
        this(target, source.getContext());
    }

    public TBaseTitleBarActivity_ViewBinding(T target, Context context) {
        this.target = target;
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.mImmerTitleDefaultColor = ContextCompat.getColor(context, R.color.title_bar_bg);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
