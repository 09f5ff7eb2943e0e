/*
 * Finds the five views of the area description overlay by id in the source view and assigns them
 * to the description holder's fields. It fails if any view is missing or has the wrong type.
 * unbind nulls the same five fields and the stored target, so the holder stops referencing the
 * overlay views.
 */
package com.caltenor.kaoji.module.game.handbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class HandBookAreaAdapter$AreaDescViewHolder_ViewBinding<T extends HandBookAreaAdapter.AreaDescViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public HandBookAreaAdapter$AreaDescViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mUnlockCondition = Utils.findRequiredViewAsType(source, R.id.unlockCondition, "field 'mUnlockCondition'", TextView.class);
        target.mUnlockConditionParent = Utils.findRequiredViewAsType(source, R.id.unlockConditionParent, "field 'mUnlockConditionParent'", LinearLayout.class);
        target.mDistrictName = Utils.findRequiredViewAsType(source, R.id.districtName, "field 'mDistrictName'", TextView.class);
        target.mDistrictAgentDesc = Utils.findRequiredViewAsType(source, R.id.districtAgentDesc, "field 'mDistrictAgentDesc'", TextView.class);
        target.mUnlockParent = Utils.findRequiredViewAsType(source, R.id.unlockParent, "field 'mUnlockParent'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first call clears target at its end; the
        // CallSuper annotation means overriding subclasses must call this method.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mUnlockCondition = null;
        target.mUnlockConditionParent = null;
        target.mDistrictName = null;
        target.mDistrictAgentDesc = null;
        target.mUnlockParent = null;

        this.target = null;
    }
}
