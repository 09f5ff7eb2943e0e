/*
 * Connects an AudioRecordingStubView to the views in its inflated layout and later detaches them.
 * The constructor looks up each id under the given source view and writes the result straight into
 * the target's fields, so those fields must be visible to this class. unbind clears the same
 * fields again and drops the target; a second unbind call throws. Construction must happen before
 * the target reads any of these fields.
 */
package com.caltenor.kaoji.module.task.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.TextRippleView;

public class AudioRecordingStubView_ViewBinding<T extends AudioRecordingStubView> implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Each lookup is required: Butter Knife's Utils.findRequiredViewAsType fails if the id is
     * absent under source or the view is not of the given class, and the field name string is used
     * in that error. The UiThread annotation marks this for the main thread only.
     */
    @UiThread
    public AudioRecordingStubView_ViewBinding(T target, View source) {
        this.target = target;

        target.mTaskPracticeTitle = Utils.findRequiredViewAsType(source, R.id.taskPracticeTitle, "field 'mTaskPracticeTitle'", TextView.class);
        target.mValidTime = Utils.findRequiredViewAsType(source, R.id.validTime, "field 'mValidTime'", TextView.class);
        target.mTaskFinishProgress = Utils.findRequiredViewAsType(source, R.id.taskFinishProgress, "field 'mTaskFinishProgress'", ImageView.class);
        target.mEnergeTitle = Utils.findRequiredViewAsType(source, R.id.energeTitle, "field 'mEnergeTitle'", TextView.class);
        target.mEnergeNumer = Utils.findRequiredViewAsType(source, R.id.energeNumer, "field 'mEnergeNumer'", TextView.class);
        // mDivder is taken as a plain View with no cast, so any view type is accepted for that id.
        target.mDivder = Utils.findRequiredView(source, R.id.divder, "field 'mDivder'");
        target.mTotalTimeTitle = Utils.findRequiredViewAsType(source, R.id.totalTimeTitle, "field 'mTotalTimeTitle'", TextView.class);
        target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.totalTime, "field 'mTotalTime'", TextView.class);
        target.mCalcLayout = Utils.findRequiredViewAsType(source, R.id.calcLayout, "field 'mCalcLayout'", LinearLayout.class);
        target.mRecordBtn = Utils.findRequiredViewAsType(source, R.id.recordBtn, "field 'mRecordBtn'", TextView.class);
        target.mSilenceWaring = Utils.findRequiredViewAsType(source, R.id.silenceWaring, "field 'mSilenceWaring'", TextView.class);
        target.mRecoderManagerLayout = Utils.findRequiredViewAsType(source, R.id.recoderManagerLayout, "field 'mRecoderManagerLayout'", FrameLayout.class);
        target.mResumeRecordBtn = Utils.findRequiredViewAsType(source, R.id.resumeRecordBtn, "field 'mResumeRecordBtn'", TextRippleView.class);
        target.mSaveQuitBtn = Utils.findRequiredViewAsType(source, R.id.saveQuitBtn, "field 'mSaveQuitBtn'", TextRippleView.class);
        target.mAudioManagerLayout = Utils.findRequiredViewAsType(source, R.id.audioManagerLayout, "field 'mAudioManagerLayout'", LinearLayout.class);
        target.mRecordingLayout = Utils.findRequiredViewAsType(source, R.id.recordingLayout, "field 'mRecordingLayout'", RelativeLayout.class);
        target.mRecordingIndicatorView = Utils.findRequiredViewAsType(source, R.id.recordingIndicatorView, "field 'mRecordingIndicatorView'", LinearLayout.class);
        target.mRecodingIndicatorBg = Utils.findRequiredViewAsType(source, R.id.recodingIndicatorBg, "field 'mRecodingIndicatorBg'", ImageView.class);
        target.mRecodingIndicator = Utils.findRequiredViewAsType(source, R.id.recodingIndicator, "field 'mRecodingIndicator'", ImageView.class);
        target.mCoinNumer = Utils.findRequiredViewAsType(source, R.id.coinNumer, "field 'mCoinNumer'", TextView.class);
    }

    /**
     * CallSuper means a subclass that overrides unbind must call this version too, or the fields
     * here stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTaskPracticeTitle = null;
        target.mValidTime = null;
        target.mTaskFinishProgress = null;
        target.mEnergeTitle = null;
        target.mEnergeNumer = null;
        target.mDivder = null;
        target.mTotalTimeTitle = null;
        target.mTotalTime = null;
        target.mCalcLayout = null;
        target.mRecordBtn = null;
        target.mSilenceWaring = null;
        target.mRecoderManagerLayout = null;
        target.mResumeRecordBtn = null;
        target.mSaveQuitBtn = null;
        target.mAudioManagerLayout = null;
        target.mRecordingLayout = null;
        target.mRecordingIndicatorView = null;
        target.mRecodingIndicatorBg = null;
        target.mRecodingIndicator = null;
        target.mCoinNumer = null;

        // Clearing the reference last releases the target and makes the check above fire on any
        // later call.
        this.target = null;
    }
}
