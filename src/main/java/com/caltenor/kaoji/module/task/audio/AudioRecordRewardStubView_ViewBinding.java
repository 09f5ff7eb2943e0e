/*
 * Binds the five reward-panel views from the given root into the stub view's fields and clears
 * them on unbind. After unbind the binding holds no target, so a second call throws.
 */
package com.caltenor.kaoji.module.task.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.TextRippleView;

public class AudioRecordRewardStubView_ViewBinding<T extends AudioRecordRewardStubView> implements Unbinder {
    protected T target;

    @UiThread
    public AudioRecordRewardStubView_ViewBinding(T target, View source) {
        this.target = target;

        target.mRewardImg = Utils.findRequiredViewAsType(source, R.id.rewardImg, "field 'mRewardImg'", ImageView.class);
        target.mRewardTitle = Utils.findRequiredViewAsType(source, R.id.rewardTitle, "field 'mRewardTitle'", TextView.class);
        target.mRewardEnerge = Utils.findRequiredViewAsType(source, R.id.rewardEnerge, "field 'mRewardEnerge'", TextView.class);
        target.mRewardCoin = Utils.findRequiredViewAsType(source, R.id.rewardCoin, "field 'mRewardCoin'", TextView.class);
        // mFinishBtn is cast to TextRippleView, so the layout's finishBtn must be that type or the
        // lookup throws.
        target.mFinishBtn = Utils.findRequiredViewAsType(source, R.id.finishBtn, "field 'mFinishBtn'", TextRippleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRewardImg = null;
        target.mRewardTitle = null;
        target.mRewardEnerge = null;
        target.mRewardCoin = null;
        target.mFinishBtn = null;

        // Dropping the target reference marks these bindings as cleared and releases the stub
        // view.
        this.target = null;
    }
}
