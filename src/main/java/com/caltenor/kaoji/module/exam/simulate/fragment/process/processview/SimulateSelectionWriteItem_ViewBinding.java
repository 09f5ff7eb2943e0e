/*
 * Links a SimulateSelectionWriteItem to its container view inside the given root view, and clears
 * that link on unbind; a second unbind throws IllegalStateException.
 */
package com.caltenor.kaoji.module.exam.simulate.fragment.process.processview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class SimulateSelectionWriteItem_ViewBinding<T extends SimulateSelectionWriteItem> implements Unbinder {
    protected T target;

    public SimulateSelectionWriteItem_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the root view holds no view with the container id, or if that view is not a
        // LinearLayout.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.container = null;

        this.target = null;
    }
}
