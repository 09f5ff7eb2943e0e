/*
 * Fills each view field of an AudioRecordingViewStub by looking up its id in the source view, and
 * sets all of them back to null on unbind. findRequiredViewAsType throws IllegalStateException
 * when an id is missing or its view has the wrong type. The quoted field description goes into
 * that message. unbind works once: it clears the stored target before the fields, so a second call
 * fails at the guard.
 */
package com.caltenor.kaoji.module.audio.stub;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.audio.base.BubbleView;
import com.gelitenight.waveview.library.WaveView;

public class AudioRecordingViewStub_ViewBinding<T extends AudioRecordingViewStub> implements Unbinder {
  protected T target;

  public AudioRecordingViewStub_ViewBinding(T target, View source) {
    this.target = target;

    target.mPracticeTitle = Utils.findRequiredViewAsType(source, R.id.practiceTitle, "field 'mPracticeTitle'", TextView.class);
    target.mPracticedDurationTitle = Utils.findRequiredViewAsType(source, R.id.practicedDurationTitle, "field 'mPracticedDurationTitle'", TextView.class);
    target.mPracticedDuration = Utils.findRequiredViewAsType(source, R.id.practicedDuration, "field 'mPracticedDuration'", TextView.class);
    target.mPracticedCollectedHappinessTitle = Utils.findRequiredViewAsType(source, R.id.practicedCollectedHappinessTitle, "field 'mPracticedCollectedHappinessTitle'", TextView.class);
    target.mPracticedHappiness = Utils.findRequiredViewAsType(source, R.id.practicedHappiness, "field 'mPracticedHappiness'", TextView.class);
    target.mPopWindow = Utils.findRequiredViewAsType(source, R.id.popWindow, "field 'mPopWindow'", RelativeLayout.class);
    target.mSilenceWaring = Utils.findRequiredViewAsType(source, R.id.silenceWaring, "field 'mSilenceWaring'", TextView.class);
    target.mHoloView = Utils.findRequiredViewAsType(source, R.id.holoView, "field 'mHoloView'", ImageView.class);
    // mMainLayout is a plain View, so it is looked up without a cast and any view type under this
    // id is accepted.
    target.mMainLayout = Utils.findRequiredView(source, R.id.mainLayout, "field 'mMainLayout'");
    target.mWaringToast = Utils.findRequiredViewAsType(source, R.id.waringToast, "field 'mWaringToast'", TextView.class);
    target.mSmileIcon = Utils.findRequiredViewAsType(source, R.id.smileIcon, "field 'mSmileIcon'", ImageView.class);
    target.mAnimetImg = Utils.findRequiredViewAsType(source, R.id.animetImg, "field 'mAnimetImg'", ImageView.class);
    // The id is "wave" while the field is mWaveView. The description string is what names the
    // field in a failure.
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.wave, "field 'mWaveView'", WaveView.class);
    target.mBubbleView = Utils.findRequiredViewAsType(source, R.id.bubbleView, "field 'mBubbleView'", BubbleView.class);
    target.mFoguangView = Utils.findRequiredViewAsType(source, R.id.foguangView, "field 'mFoguangView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Makes unbind one-shot. A repeated call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any stub method that touches these fields throws NullPointerException. For
    // example, stopSmileAnim uses mSmileIcon.
    target.mPracticeTitle = null;
    target.mPracticedDurationTitle = null;
    target.mPracticedDuration = null;
    target.mPracticedCollectedHappinessTitle = null;
    target.mPracticedHappiness = null;
    target.mPopWindow = null;
    target.mSilenceWaring = null;
    target.mHoloView = null;
    target.mMainLayout = null;
    target.mWaringToast = null;
    target.mSmileIcon = null;
    target.mAnimetImg = null;
    target.mWaveView = null;
    target.mBubbleView = null;
    target.mFoguangView = null;
  }
}
