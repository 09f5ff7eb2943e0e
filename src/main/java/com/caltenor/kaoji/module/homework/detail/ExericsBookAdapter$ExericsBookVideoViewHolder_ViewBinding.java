/*
 * Attaches the assignment-row holder to its layout and sends its button taps back to it. The
 * constructor fills each holder field from the source view. For five clickable views it also keeps
 * the view in a private field and installs a debouncing listener that forwards to one of the
 * holder's two onClick methods. unbind undoes both steps: it nulls the holder fields, detaches
 * each listener through the kept view and then drops the target, so it can succeed only once.
 */
package com.caltenor.kaoji.module.homework.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.caltenor.kaoji.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExericsBookAdapter$ExericsBookVideoViewHolder_ViewBinding<T extends ExericsBookAdapter.ExericsBookVideoViewHolder> implements Unbinder {
  /**
   * The holder being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these five fields holds one clickable view found in the constructor, kept only so
   * unbind can remove its listener without another lookup.
   */
  private View view2131755524;

  private View view2131755354;

  private View view2131755553;

  private View view2131755909;

  private View view2131755617;

  /**
   * target is final because the anonymous listeners below capture it, so they call back into the
   * holder passed here rather than reading this.target.
   */
  @UiThread
  public ExericsBookAdapter$ExericsBookVideoViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopTimeLine = Utils.findRequiredView(source, R.id.topTimeLine, "field 'mTopTimeLine'");
    target.mExericsImg = Utils.findRequiredViewAsType(source, R.id.exericsImg, "field 'mExericsImg'", CircleImageView.class);
    target.mRewardEnerge = Utils.findRequiredViewAsType(source, R.id.rewardEnerge, "field 'mRewardEnerge'", TextView.class);
    target.mRewardCoin = Utils.findRequiredViewAsType(source, R.id.rewardCoin, "field 'mRewardCoin'", TextView.class);
    target.mTimeLineParent = Utils.findRequiredViewAsType(source, R.id.timeLineParent, "field 'mTimeLineParent'", LinearLayout.class);
    target.mEBookTitle = Utils.findRequiredViewAsType(source, R.id.eBookTitle, "field 'mEBookTitle'", TextView.class);
    target.mEBookType = Utils.findRequiredViewAsType(source, R.id.eBookType, "field 'mEBookType'", TextView.class);
    target.mEBookComment = Utils.findRequiredViewAsType(source, R.id.eBookComment, "field 'mEBookComment'", TextView.class);
    target.mEBookDeadline = Utils.findRequiredViewAsType(source, R.id.eBookDeadline, "field 'mEBookDeadline'", TextView.class);
    target.mEBookStatus = Utils.findRequiredViewAsType(source, R.id.eBookStatus, "field 'mEBookStatus'", TextView.class);
    target.mTeacherGiftLevel = Utils.findRequiredViewAsType(source, R.id.teacherGiftLevel, "field 'mTeacherGiftLevel'", ImageView.class);
    target.mTeacherGiftLayout = Utils.findRequiredViewAsType(source, R.id.teacherGiftLayout, "field 'mTeacherGiftLayout'", LinearLayout.class);
    // For views with a click handler, the lookup and the cast are separate steps. The uncast view
    // can then be kept for unbind and given a listener, and the description names both the field
    // and the method for the error text.
    view = Utils.findRequiredView(source, R.id.videoBtn, "field 'mVideoBtn' and method 'onClick'");
    target.mVideoBtn = Utils.castView(view, R.id.videoBtn, "field 'mVideoBtn'", TextView.class);
    view2131755524 = view;
    // A videoBtn tap goes to the holder's no-argument onClick, which reports a take request; the
    // debouncing listener ignores further taps on any debounced view until clicks are re-enabled
    // after the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mVideoThumb = Utils.findRequiredViewAsType(source, R.id.videoThumb, "field 'mVideoThumb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.playBtn, "field 'mPlayBtn' and method 'onClick'");
    target.mPlayBtn = Utils.castView(view, R.id.playBtn, "field 'mPlayBtn'", ImageView.class);
    view2131755354 = view;
    // playBtn, uploadBtn, reTakeBtn and submitBtn all pass the tapped view to onClick(View), which
    // tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVideoDesc = Utils.findRequiredViewAsType(source, R.id.videoDesc, "field 'mVideoDesc'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", RoundCornerProgressBar.class);
    view = Utils.findRequiredView(source, R.id.uploadBtn, "field 'mUploadBtn' and method 'onClick'");
    target.mUploadBtn = Utils.castView(view, R.id.uploadBtn, "field 'mUploadBtn'", TextView.class);
    view2131755553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mUploadSuccess = Utils.findRequiredViewAsType(source, R.id.uploadSuccess, "field 'mUploadSuccess'", TextView.class);
    target.mUploadingTxt = Utils.findRequiredViewAsType(source, R.id.uploadingTxt, "field 'mUploadingTxt'", TextView.class);
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'mVideoLayout'", LinearLayout.class);
    target.mEbookTime = Utils.findRequiredViewAsType(source, R.id.ebookTime, "field 'mEbookTime'", TextView.class);
    target.mAudioPlayIndicator = Utils.findRequiredViewAsType(source, R.id.audioPlayIndicator, "field 'mAudioPlayIndicator'", ImageView.class);
    target.mAudioPlayStateDesc = Utils.findRequiredViewAsType(source, R.id.audioPlayStateDesc, "field 'mAudioPlayStateDesc'", TextView.class);
    target.mAudioBtn = Utils.findRequiredViewAsType(source, R.id.audioBtn, "field 'mAudioBtn'", ImageView.class);
    target.mAudioLayout = Utils.findRequiredViewAsType(source, R.id.audioLayout, "field 'mAudioLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.reTakeBtn, "field 'mReTakeBtn' and method 'onClick'");
    target.mReTakeBtn = Utils.castView(view, R.id.reTakeBtn, "field 'mReTakeBtn'", TextView.class);
    view2131755909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'mSubmitBtn' and method 'onClick'");
    target.mSubmitBtn = Utils.castView(view, R.id.submitBtn, "field 'mSubmitBtn'", TextView.class);
    view2131755617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSubmintLayout = Utils.findRequiredViewAsType(source, R.id.submintLayout, "field 'mSubmintLayout'", LinearLayout.class);
    target.mEbookTimeBottom = Utils.findRequiredViewAsType(source, R.id.ebookTimeBottom, "field 'mEbookTimeBottom'", TextView.class);
    target.mBottomDateLayout = Utils.findRequiredViewAsType(source, R.id.bottomDateLayout, "field 'mBottomDateLayout'", FrameLayout.class);
  }

  /**
   * Must be called at most once; afterwards the holder's view fields are null and its buttons no
   * longer respond.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already released, and the exception keeps the listener
    // cleanup below from running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopTimeLine = null;
    target.mExericsImg = null;
    target.mRewardEnerge = null;
    target.mRewardCoin = null;
    target.mTimeLineParent = null;
    target.mEBookTitle = null;
    target.mEBookType = null;
    target.mEBookComment = null;
    target.mEBookDeadline = null;
    target.mEBookStatus = null;
    target.mTeacherGiftLevel = null;
    target.mTeacherGiftLayout = null;
    target.mVideoBtn = null;
    target.mVideoThumb = null;
    target.mPlayBtn = null;
    target.mVideoDesc = null;
    target.mProgressBar = null;
    target.mUploadBtn = null;
    target.mUploadSuccess = null;
    target.mUploadingTxt = null;
    target.mVideoLayout = null;
    target.mEbookTime = null;
    target.mAudioPlayIndicator = null;
    target.mAudioPlayStateDesc = null;
    target.mAudioBtn = null;
    target.mAudioLayout = null;
    target.mReTakeBtn = null;
    target.mSubmitBtn = null;
    target.mSubmintLayout = null;
    target.mEbookTimeBottom = null;
    target.mBottomDateLayout = null;

    // Listeners are removed through the kept views because the holder fields were nulled just
    // above. Without this, each view would keep its listener, and through it the holder,
    // reachable.
    view2131755524.setOnClickListener(null);
    view2131755524 = null;
    view2131755354.setOnClickListener(null);
    view2131755354 = null;
    view2131755553.setOnClickListener(null);
    view2131755553 = null;
    view2131755909.setOnClickListener(null);
    view2131755909 = null;
    view2131755617.setOnClickListener(null);
    view2131755617 = null;

    // Cleared last so that a second unbind hits the guard.
    this.target = null;
  }
}
