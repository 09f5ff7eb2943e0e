/*
 * One item view that shows a subject's result within an exam. showSubject fills the title, track
 * name, requirement, thumbnail and comment. It then calls updateSubjectResult, which uses the exam
 * status and result codes to choose which texts show. Last, it stores the subject's video URL on
 * the play button and sets the video area's visibility from the exam. The play listener reads the
 * URL back from the button's tag and opens it through MediaUtil. The pass and fail icons live in
 * static fields, so they are loaded once and shared by every instance.
 */
package com.caltenor.kaoji.module.exam.sign.view.result;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.action.MediaUtil;
import app.storage.StorageUtils;

import butterknife.BindView;

import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;
import com.caltenor.proto.Data;

public class VideoResultView extends BaseSignView {
  @BindView(R.id.trackName)
  TextView mTrackName;
  @BindView(R.id.recordTitle)
  TextView mRecordTitle;
  @BindView(R.id.examDesc)
  TextView mExamDesc;
  @BindView(R.id.videoThumb)
  ImageView mVideoThumb;
  @BindView(R.id.playBtn)
  ImageView mPlayBtn;
  @BindView(R.id.subjectResult)
  TextView mSubjectResult;
  @BindView(R.id.subjectComment)
  TextView mSubjectComment;
  @BindView(R.id.contentLayout)
  LinearLayout mContentLayout;
  @BindView(R.id.videoLayout)
  View mVideoLayout;
  /**
   * Static and shared by all instances. Filled by the first instance that runs loadResultIcons.
   */
  private static Drawable passIcon;
  private static Drawable failIcon;

  /**
   * Reads the URL from the clicked view's tag, so one listener instance serves whichever subject
   * is currently shown.
   */
  private ThrottledClickListener playClickListener = new ThrottledClickListener() {
    @Override
    public void onThrottledClick(View v) {
      String videoUrl = (String) v.getTag();
      StorageUtils.clearMemory();
      MediaUtil.openVideo(videoUrl);
    }
  };

  /**
   * @param view rootView
   */
  public VideoResultView(View view) {
    super(view);
    // The thumbnail is 80% of the screen width wide and 47% of it tall. On a 1080 px screen that
    // gives 864 by 507, since the int cast truncates 507.6.
    mVideoThumb.getLayoutParams().width = (int) (AppStatusUtils.getScreenWidth(view.getContext()) * 0.8);
    mVideoThumb.getLayoutParams().height = (int) (AppStatusUtils.getScreenWidth(view.getContext()) * 0.47);
    loadResultIcons();
  }


  private void updateSubjectResult(Data.Subject subject, Data.ExamInfo examInfo, boolean isLast) {
    // Resets to defaults on every call so state from an earlier subject doesn't carry over:
    // comment and result visible, requirement hidden, green text, track name visible.
    mSubjectComment.setVisibility(View.VISIBLE);
    mSubjectResult.setVisibility(View.VISIBLE);
    mExamDesc.setVisibility(View.GONE);
    mSubjectResult.setTextColor(Color.parseColor("#52d865"));
    mTrackName.setVisibility(View.VISIBLE);
    // Status 3 shows the requirement in place of the result. Any status other than 3 or 4 keeps
    // the defaults set above.
    switch (examInfo.status) {
      case 3:
        mSubjectComment.setVisibility(View.GONE);
        mSubjectResult.setVisibility(View.GONE);
        mExamDesc.setVisibility(View.VISIBLE);
        mTrackName.setVisibility(View.VISIBLE);
        break;
      case 4:
        int result = examInfo.result.result;
        // Exam-level result codes 1 to 4 show the requirement. The break leaves the outer switch,
        // so the per-subject branch below is skipped.
        if (result == 1 || result == 2 || result == 3 || result == 4) {
          mSubjectComment.setVisibility(View.GONE);
          mSubjectResult.setVisibility(View.GONE);
          mExamDesc.setVisibility(View.VISIBLE);
          break;
        }
        mTrackName.setVisibility(View.GONE);
        // The last item hides its result line. Codes 5 to 8 don't touch visibility, so it stays
        // hidden for them.
        if (isLast) {
          //隐藏最后一个item的最终结果
          mSubjectResult.setVisibility(View.GONE);
        }
        // Subject codes 1 to 4 fall back to the requirement view. Codes 5 to 7 get the pass icon
        // in green, and code 8 gets the fail icon in red. Any other code keeps the defaults.
        switch (subject.result) {
          case 1:
          case 2:
          case 3:
          case 4:
            mSubjectComment.setVisibility(View.GONE);
            mSubjectResult.setVisibility(View.GONE);
            mExamDesc.setVisibility(View.VISIBLE);
            mTrackName.setVisibility(View.VISIBLE);
            break;
          case 5:
            // The title becomes name and track joined by a hyphen. For example, name "A" and track
            // "B" give "A-B", replacing the plain name set in showSubject.
            mRecordTitle.setText(subject.name + "-" + subject.trackName);
            mSubjectResult.setText(R.string.TxtStatusPassVideo);
            mSubjectResult.setText(subject.resultDesc);
            mSubjectResult.setCompoundDrawables(passIcon, null, null, null);
            break;
          case 6:
            mRecordTitle.setText(subject.name + "-" + subject.trackName);
            mSubjectResult.setText(R.string.TxtStatusPassGoodVideo);
            mSubjectResult.setText(subject.resultDesc);
            mSubjectResult.setCompoundDrawables(passIcon, null, null, null);
            break;
          case 7:
            mRecordTitle.setText(subject.name + "-" + subject.trackName);
            mSubjectResult.setText(R.string.TxtStatusPassGreatVideo);
            mSubjectResult.setText(subject.resultDesc);
            mSubjectResult.setCompoundDrawables(passIcon, null, null, null);
            break;
          case 8:
            mRecordTitle.setText(subject.name + "-" + subject.trackName);
            mSubjectResult.setText(R.string.TxtStatusFailVideo);
            // Replaces the green color set at the top of this method.
            mSubjectResult.setTextColor(Color.parseColor("#ff6a6c"));
            mSubjectResult.setCompoundDrawables(failIcon, null, null, null);
            break;
        }
        break;
    }
  }

  private void loadResultIcons() {
    // Only passIcon is checked, because failIcon is always assigned in the same block.
    if (passIcon == null) {
      passIcon = getContext().getResources().getDrawable(R.drawable.ic_jieguo_card_tongguo);
      failIcon = getContext().getResources().getDrawable(R.drawable.ic_jieguo_card_weitongguo);
      // setCompoundDrawables draws each icon at its own bounds. Without these calls the icons
      // would have zero size and not show.
      passIcon.setBounds(0, 0, passIcon.getIntrinsicWidth(), passIcon.getIntrinsicHeight());
      failIcon.setBounds(0, 0, failIcon.getIntrinsicWidth(), failIcon.getIntrinsicHeight());
    }
  }

  public void showSubject(Data.Subject subject, Data.ExamInfo examInfo, boolean isLast) {
    mRecordTitle.setText(subject.name);
    mTrackName.setText(getContext().getString(R.string.TxtResultTrackNamePrefix, subject.trackName));
    mExamDesc.setText(subject.requirement);
    loadImage(subject.snapshot, mVideoThumb);
    mSubjectComment.setText(subject.comment);

    // Must run after the texts are set, because it may overwrite the title and result text and it
    // decides which of the texts just set are visible.
    updateSubjectResult(subject, examInfo, isLast);

    // The tag carries the subject's commit URL to the shared play listener.
    mPlayBtn.setTag(subject.commitURL);
    mPlayBtn.setOnClickListener(playClickListener);
    // mVideoLayout is set on every call, so a view reused for another subject shows it again
    // when that exam allows video.
    if (!examInfo.isCheckVideo) {
      mVideoLayout.setVisibility(View.GONE);
    } else {
      mVideoLayout.setVisibility(View.VISIBLE);
    }
  }
}
