/*
 * Fills AdvanceTaskView's list, empty text and two spacer heights from the inflated source view.
 * unbind later clears the view references.
 */
package com.caltenor.kaoji.module.main.advance;

import android.content.res.Resources;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class AdvanceTaskView_ViewBinding<T extends AdvanceTaskView> implements Unbinder {
    protected T target;

    public AdvanceTaskView_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class throws at once, and the message names the
        // field.
        target.mAdvanceTaskList = Utils.findRequiredViewAsType(source, R.id.advanceTaskList, "field 'mAdvanceTaskList'", ListView.class);
        target.mEmptyContent = Utils.findRequiredViewAsType(source, R.id.empty_content, "field 'mEmptyContent'", TextView.class);

        Resources res = source.getResources();
        // Both spacers resolve the same dimension, converted to whole pixels.
        target.headerHeight = res.getDimensionPixelSize(R.dimen.px_50);
        target.footHeight = res.getDimensionPixelSize(R.dimen.px_50);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails loudly instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAdvanceTaskList = null;
        target.mEmptyContent = null;

        this.target = null;
    }
}
