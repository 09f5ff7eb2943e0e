/*
 * Wires the video result view's widgets: the constructor looks up each id in the source view and
 * stores the typed widget in the matching field of the target, and unbind later nulls those fields
 * and drops the target. Each instance binds once and can be unbound once.
 */
package com.caltenor.kaoji.module.exam.sign.view.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class VideoResultView_ViewBinding<T extends VideoResultView> implements Unbinder {
  protected T target;

  public VideoResultView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so Utils.findRequiredViewAsType throws, naming the field, if the id
    // is missing from source or the view is not of the given class.
    target.mRecordTitle = Utils.findRequiredViewAsType(source, R.id.recordTitle, "field 'mRecordTitle'", TextView.class);
    target.mTrackName = Utils.findRequiredViewAsType(source, R.id.trackName, "field 'mTrackName'", TextView.class);
    target.mSubjectResult = Utils.findRequiredViewAsType(source, R.id.subjectResult, "field 'mSubjectResult'", TextView.class);
    target.mSubjectComment = Utils.findRequiredViewAsType(source, R.id.subjectComment, "field 'mSubjectComment'", TextView.class);
    target.mVideoThumb = Utils.findRequiredViewAsType(source, R.id.videoThumb, "field 'mVideoThumb'", ImageView.class);
    target.mPlayBtn = Utils.findRequiredViewAsType(source, R.id.playBtn, "field 'mPlayBtn'", ImageView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", LinearLayout.class);
    target.mExamDesc = Utils.findRequiredViewAsType(source, R.id.examDesc, "field 'mExamDesc'", TextView.class);
    // Only mVideoLayout is fetched untyped, so the layout may use any View class at videoLayout.
    target.mVideoLayout = Utils.findRequiredView(source, R.id.videoLayout, "field 'mVideoLayout'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecordTitle = null;
    target.mTrackName = null;
    target.mSubjectResult = null;
    target.mSubjectComment = null;
    target.mVideoThumb = null;
    target.mPlayBtn = null;
    target.mContentLayout = null;
    target.mExamDesc = null;
    target.mVideoLayout = null;

    this.target = null;
  }
}
