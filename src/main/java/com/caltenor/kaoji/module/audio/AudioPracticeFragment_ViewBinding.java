/*
 * Connects AudioPracticeFragment to its inflated layout. The constructor looks up each bound view
 * by id and writes it into the fragment's fields, wires three buttons to the fragment's onClick,
 * and reads the string array into mBullShits. unbind undoes this: it nulls the view fields,
 * removes the three click listeners and drops target. After that a second unbind throws
 * IllegalStateException. The three view2131755610-style fields are kept only so unbind can reach
 * those buttons again.
 */
package com.caltenor.kaoji.module.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class AudioPracticeFragment_ViewBinding<T extends AudioPracticeFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the homeWorkBtn view so unbind can clear its click listener.
   */
  private View view2131755612;

  private View view2131755610;

  private View view2131755611;

  @UiThread
  public AudioPracticeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id or the view has another type; the quoted text
    // names the field in that error.
    target.mDescView = Utils.findRequiredViewAsType(source, R.id.descView, "field 'mDescView'", ViewStub.class);
    target.mPauseView = Utils.findRequiredViewAsType(source, R.id.pauseView, "field 'mPauseView'", ViewStub.class);
    target.mUnfinishView = Utils.findRequiredViewAsType(source, R.id.unfinishView, "field 'mUnfinishView'", ViewStub.class);
    target.mFinishView = Utils.findRequiredViewAsType(source, R.id.finishView, "field 'mFinishView'", ViewStub.class);
    target.mRecordingView = Utils.findRequiredViewAsType(source, R.id.recordingView, "field 'mRecordingView'", ViewStub.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mMainLayout'", FrameLayout.class);
    target.mPlayBg = Utils.findRequiredViewAsType(source, R.id.playBg, "field 'mPlayBg'", ImageView.class);
    target.mAudiences = Utils.findRequiredViewAsType(source, R.id.audiences, "field 'mAudiences'", ImageView.class);
    target.mDurationIndicator = Utils.findRequiredViewAsType(source, R.id.durationIndicator, "field 'mDurationIndicator'", ImageView.class);
    target.mBottomActionBar = Utils.findRequiredViewAsType(source, R.id.bottomActionBar, "field 'mBottomActionBar'", ViewStub.class);
    target.mJobFinishView = Utils.findRequiredViewAsType(source, R.id.jobFinishView, "field 'mJobFinishView'", ViewStub.class);
    target.mJobPracticeView = Utils.findRequiredViewAsType(source, R.id.jobPracticeView, "field 'mJobPracticeView'", ViewStub.class);
    target.mJobPauseView = Utils.findRequiredViewAsType(source, R.id.jobPauseView, "field 'mJobPauseView'", ViewStub.class);
    target.mTopBtnView = Utils.findRequiredViewAsType(source, R.id.topBtnView, "field 'mTopBtnView'", RelativeLayout.class);
    // homeWorkBtn is both a field and a click source, so it is found once as a plain View, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.homeWorkBtn, "field 'mHomeWorkBtn' and method 'onClick'");
    target.mHomeWorkBtn = Utils.castView(view, R.id.homeWorkBtn, "field 'mHomeWorkBtn'", TextView.class);
    view2131755612 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click is
    // dispatched. All three buttons forward to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onClick'");
    view2131755610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.questionBtn, "method 'onClick'");
    view2131755611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Read from resources rather than from a view, so unbind leaves it in place.
    target.mBullShits = source.getResources().getStringArray(R.array.bullshit);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDescView = null;
    target.mPauseView = null;
    target.mUnfinishView = null;
    target.mFinishView = null;
    target.mRecordingView = null;
    target.mMainLayout = null;
    target.mPlayBg = null;
    target.mAudiences = null;
    target.mDurationIndicator = null;
    target.mBottomActionBar = null;
    target.mJobFinishView = null;
    target.mJobPracticeView = null;
    target.mJobPauseView = null;
    target.mTopBtnView = null;
    target.mHomeWorkBtn = null;

    // The listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the buttons holding the fragment.
    view2131755612.setOnClickListener(null);
    view2131755612 = null;
    view2131755610.setOnClickListener(null);
    view2131755610 = null;
    view2131755611.setOnClickListener(null);
    view2131755611 = null;

    this.target = null;
  }
}
