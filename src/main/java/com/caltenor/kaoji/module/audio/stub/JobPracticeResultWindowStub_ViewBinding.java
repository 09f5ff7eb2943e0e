/*
 * Binds the result window's views from source into a JobPracticeResultWindowStub and routes
 * dismiss-button taps to its onClick(). unbind() may be called once: it clears the target
 * reference first, then clears each bound field and removes the click listener. A second call
 * throws IllegalStateException.
 */
package com.caltenor.kaoji.module.audio.stub;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.RedPacketsLayout;

public class JobPracticeResultWindowStub_ViewBinding<T extends JobPracticeResultWindowStub> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(); its being null is what marks the binding as
     * already cleared.
     */
    protected T target;

    private View dismissBtnClickView;

    public JobPracticeResultWindowStub_ViewBinding(T target, View source) {
        this.target = target;
        target.mWheel = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'mWheel'", ImageView.class);
        target.mSucker = Utils.findRequiredViewAsType(source, R.id.sucker, "field 'mSucker'", ImageView.class);
        target.mPracticedDuration = Utils.findRequiredViewAsType(source, R.id.practicedDuration, "field 'mPracticedDuration'", TextView.class);
        target.mPracticeHappiness = Utils.findRequiredViewAsType(source, R.id.practiceHappiness, "field 'mPracticeHappiness'", TextView.class);
        target.mPracticeEnergy = Utils.findRequiredViewAsType(source, R.id.practiceEnergy, "field 'mPracticeEnergy'", TextView.class);
        target.mPracticeGold = Utils.findRequiredViewAsType(source, R.id.practiceGold, "field 'mPracticeGold'", TextView.class);
        target.mRewardType = Utils.findRequiredViewAsType(source, R.id.rewardType, "field 'mRewardType'", ImageView.class);
        // The dismiss button is looked up once and kept in dismissBtnClickView, so unbind() can
        // later remove the listener set on it.
        View view = Utils.findRequiredView(source, R.id.dismissBtn, "field 'mDismissBtn' and method 'onClick'");
        target.mDismissBtn = Utils.castView(view, R.id.dismissBtn, "field 'mDismissBtn'", TextView.class);
        dismissBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Reads the target field at tap time instead of the constructor argument, so it
                // sees the reference that unbind() clears.
                JobPracticeResultWindowStub_ViewBinding.this.target.onClick();
            }
        });
        target.mRainLayout = Utils.findRequiredViewAsType(source, R.id.rainLayout, "field 'mRainLayout'", RedPacketsLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() finds the field already null and throws, instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWheel = null;
        target.mSucker = null;
        target.mPracticedDuration = null;
        target.mPracticeHappiness = null;
        target.mPracticeEnergy = null;
        target.mPracticeGold = null;
        target.mRewardType = null;
        target.mDismissBtn = null;
        target.mRainLayout = null;

        dismissBtnClickView.setOnClickListener(null);
        dismissBtnClickView = null;
    }
}
