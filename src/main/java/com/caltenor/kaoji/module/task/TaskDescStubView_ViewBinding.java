/*
 * Binds each view field of a TaskDescStubView to the view with the matching id under a source
 * view, and unbinds by clearing them. A binding serves one target for its whole life: the
 * constructor fills every field, and unbind empties them once and then refuses further calls.
 */
package com.caltenor.kaoji.module.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.TextRippleView;

public class TaskDescStubView_ViewBinding<T extends TaskDescStubView>
        implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect that it has already
     * run.
     */
    protected T target;

    @UiThread
    public TaskDescStubView_ViewBinding(T target, View source) {
        this.target = target;
        target.mRewardEnerge = Utils.findRequiredViewAsType(source, R.id.rewardEnerge, "field 'mRewardEnerge'", TextView.class);
        target.mRewardCoin = Utils.findRequiredViewAsType(source, R.id.rewardCoin, "field 'mRewardCoin'", TextView.class);
        target.mRewardLayout = Utils.findRequiredViewAsType(source, R.id.rewardLayout, "field 'mRewardLayout'", LinearLayout.class);
        target.mTaskRequireStub = Utils.findRequiredViewAsType(source, R.id.taskRequireStub, "field 'mTaskRequireStub'", ViewStub.class);
        target.mRecordBtn = Utils.findRequiredViewAsType(source, R.id.recordBtn, "field 'mRecordBtn'", com.caltenor.kaoji.ui.views.TextRippleView.class);
        target.mRecoderManagerLayout = Utils.findRequiredViewAsType(source, R.id.recoderManagerLayout, "field 'mRecoderManagerLayout'", FrameLayout.class);
        target.mTaskDesc = Utils.findRequiredViewAsType(source, R.id.taskDesc, "field 'mTaskDesc'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind on the same binding ends here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRewardEnerge = null;
        target.mRewardCoin = null;
        target.mRewardLayout = null;
        target.mTaskRequireStub = null;
        target.mRecordBtn = null;
        target.mRecoderManagerLayout = null;
        target.mTaskDesc = null;

        // Dropping the reference marks this binding as spent.
        this.target = null;
    }
}
