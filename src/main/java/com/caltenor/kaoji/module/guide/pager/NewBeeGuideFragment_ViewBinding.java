/*
 * Binds NewBeeGuideFragment. The viewpager, the pageNumbers TextView and the actionBtn ImageView
 * go into target fields, and clicks on actionBtn call target.onClick() without the view. unbind()
 * nulls the three fields, removes the listener and drops the target, and it throws if called
 * again.
 */
package com.caltenor.kaoji.module.guide.pager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

/**
 * Binding for NewBeeGuideFragment: the pager, the page counter and the action button's click.
 */
public class NewBeeGuideFragment_ViewBinding<T extends NewBeeGuideFragment> implements Unbinder {
    protected T target;

    private View actionBtnView;

    @UiThread
    public NewBeeGuideFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, so the guide
        // layout has to contain all three.
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mPageNumbers = Utils.findRequiredViewAsType(source, R.id.pageNumbers, "field 'mPageNumbers'", TextView.class);
        // The single lookup is both cast into mActionBtn, which fails unless the view is an
        // ImageView, and kept in actionBtnView, so the field and the listener always refer to the
        // same view.
        view = Utils.findRequiredView(source, R.id.actionBtn, "field 'mActionBtn' and method 'onClick'");
        target.mActionBtn = Utils.castView(view, R.id.actionBtn, "field 'mActionBtn'", ImageView.class);
        actionBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mViewpager = null;
        target.mPageNumbers = null;
        target.mActionBtn = null;

        // Removing the listener uses the binding's own reference, because target.mActionBtn has
        // just been nulled.
        actionBtnView.setOnClickListener(null);
        actionBtnView = null;

        this.target = null;
    }
}
