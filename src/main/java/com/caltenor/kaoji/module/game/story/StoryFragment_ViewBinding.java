/*
 * Connects StoryFragment's three TextView fields to views found under a source view and sends
 * clicks on closeBtn to the fragment's onClick. unbind reverses all of this and may run only once
 * for each binding.
 */
package com.caltenor.kaoji.module.game.story;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class StoryFragment_ViewBinding<T extends StoryFragment> implements Unbinder {
    protected T target;

    /**
     * Keeps the closeBtn view so that unbind can remove its click listener after the fragment's
     * field has been cleared.
     */
    private View view2131755435;

    @UiThread
    public StoryFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mStoryTitle = Utils.findRequiredViewAsType(source, R.id.storyTitle, "field 'mStoryTitle'", TextView.class);
        target.mStoryContent = Utils.findRequiredViewAsType(source, R.id.storyContent, "field 'mStoryContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.closeBtn, "field 'mCloseBtn' and method 'onClick'");
        target.mCloseBtn = Utils.castView(view, R.id.closeBtn, "field 'mCloseBtn'", TextView.class);
        view2131755435 = view;
        // Butterknife's DebouncingOnClickListener drops clicks that arrive in quick succession, so
        // a double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mStoryTitle = null;
        target.mStoryContent = null;
        target.mCloseBtn = null;

        view2131755435.setOnClickListener(null);
        view2131755435 = null;

        this.target = null;
    }
}
