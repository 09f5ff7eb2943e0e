/*
 * Binds fragment_base_props views into a PropsFragment. The constructor fills four target fields
 * from source and attaches the back button's listener, and unbind() clears the fields and the
 * listener. Because target is protected and the type is generic over T, a subclass binding can
 * reach the same target and add its own lookups after calling this constructor.
 */
package com.caltenor.kaoji.module.game.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

/**
 * Binding for PropsFragment: the four views of fragment_base_props and the back button's click.
 * Subclass bindings extend it and add their own fields.
 */
public class PropsFragment_ViewBinding<T extends PropsFragment> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.mBackBtn so that unbind() can still detach the listener after the
     * target field has been nulled.
     */
    private View backBtnView;

    @UiThread
    public PropsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mLayoutBackground = Utils.findRequiredView(source, R.id.layout_background, "field 'mLayoutBackground'");
        // One lookup serves both the field and the click handler; castView then checks that the
        // view is an ImageView and throws if it is not.
        view = Utils.findRequiredView(source, R.id.backBtn, "field 'mBackBtn' and method 'onClick'");
        target.mBackBtn = Utils.castView(view, R.id.backBtn, "field 'mBackBtn'", ImageView.class);
        backBtnView = view;
        // The listener is debounced: once a click has been handled, later clicks on any debounced
        // view are ignored until the main thread runs again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mPropsDesc = Utils.findRequiredViewAsType(source, R.id.propsDesc, "field 'mPropsDesc'", TextView.class);
    }

    /**
     * A subclass binding that overrides this must call it, or the four base fields and the back
     * listener stay attached; calling it twice throws because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLayoutBackground = null;
        target.mBackBtn = null;
        target.mRecyclerview = null;
        target.mPropsDesc = null;

        backBtnView.setOnClickListener(null);
        backBtnView = null;

        this.target = null;
    }
}
