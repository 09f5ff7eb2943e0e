/*
 * Wires the views of a window with a job title, practice counters, a demo video thumbnail and a
 * teacher hint into the fields of a JobPracticeDescStub, and connects the demo video area to the
 * stub's onClick(). The constructor passes only the context of source to the base record window
 * binding, then looks up each field inside source itself. unbind() runs the base unbind, clears
 * every field it set, and then detaches the click listener it kept.
 */
package com.caltenor.kaoji.module.audio.stub;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class JobPracticeDescStub_ViewBinding<T extends JobPracticeDescStub> extends BaseRecordWindowStub_ViewBinding<T> {
    private View demoVideoClickView;

    public JobPracticeDescStub_ViewBinding(T target, View source) {
        super(target, source.getContext());

        // Each lookup throws IllegalStateException when the id is missing from source or the view
        // has another type, with the quoted field name in the message, so a layout lacking any of
        // these views fails here rather than later.
        target.mBehindRipper = Utils.findRequiredViewAsType(source, R.id.behindRipper, "field 'mBehindRipper'", ImageView.class);
        target.mJobTitle = Utils.findRequiredViewAsType(source, R.id.jobTitle, "field 'mJobTitle'", TextView.class);
        target.mDivder = Utils.findRequiredView(source, R.id.divder, "field 'mDivder'");
        target.mPracticeDuration = Utils.findRequiredViewAsType(source, R.id.practiceDuration, "field 'mPracticeDuration'", TextView.class);
        target.mPracticeHappiness = Utils.findRequiredViewAsType(source, R.id.practiceHappiness, "field 'mPracticeHappiness'", TextView.class);
        target.mPracticeEnergy = Utils.findRequiredViewAsType(source, R.id.practiceEnergy, "field 'mPracticeEnergy'", TextView.class);
        target.mPracticeGold = Utils.findRequiredViewAsType(source, R.id.practiceGold, "field 'mPracticeGold'", TextView.class);
        target.mRewardFinishedIndicator = Utils.findRequiredViewAsType(source, R.id.rewardFinishedIndicator, "field 'mRewardFinishedIndicator'", TextView.class);
        target.mDemoVideoThumbNail = Utils.findRequiredViewAsType(source, R.id.demoVideoThumbNail, "field 'mDemoVideoThumbNail'", RoundedImageView.class);
        // The demo video view is fetched once and used three ways: cast into the FrameLayout
        // field, kept in demoVideoClickView so unbind() can remove its listener, and given the
        // debounced click listener.
        View view = Utils.findRequiredView(source, R.id.demoVideoView, "field 'mDemoVideoView' and method 'onClick'");
        target.mDemoVideoView = Utils.castView(view, R.id.demoVideoView, "field 'mDemoVideoView'", FrameLayout.class);
        demoVideoClickView = view;
        // The debounced listener lets a burst of taps reach onClick() once; it calls the target
        // passed to this constructor rather than a field, so it keeps calling that stub until
        // unbind() removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mMainLayout'", LinearLayout.class);
        target.mFrontRipe = Utils.findRequiredViewAsType(source, R.id.frontRipe, "field 'mFrontRipe'", ImageView.class);
        target.mTeacherRequireView = Utils.findRequiredViewAsType(source, R.id.teacherRequireView, "field 'mTeacherRequireView'", LinearLayout.class);
        target.mTeacherHint = Utils.findRequiredViewAsType(source, R.id.teacherHint, "field 'mTeacherHint'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the clears below do not rely
        // on this.target after the base unbind has run.
        T target = this.target;
        super.unbind();
        target.mBehindRipper = null;
        target.mJobTitle = null;
        target.mDivder = null;
        target.mPracticeDuration = null;
        target.mPracticeHappiness = null;
        target.mPracticeEnergy = null;
        target.mPracticeGold = null;
        target.mRewardFinishedIndicator = null;
        target.mDemoVideoThumbNail = null;
        target.mDemoVideoView = null;
        target.mMainLayout = null;
        target.mFrontRipe = null;
        target.mTeacherRequireView = null;
        target.mTeacherHint = null;

        // Removing the listener stops the view from calling onClick() on a stub whose fields are
        // now null.
        demoVideoClickView.setOnClickListener(null);
        demoVideoClickView = null;
    }
}
