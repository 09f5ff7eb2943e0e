/*
 * Connects VideoPreviewFragment's annotated fields to views found in the inflated layout, and
 * sends clicks on the play, accept and decline buttons to the fragment's onClick. The constructor
 * looks up every view and fails if one is missing or has the wrong type. It keeps the three
 * clickable views so unbind can detach their listeners. unbind then clears every field and may be
 * called only once.
 */
package com.caltenor.kaoji.module.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.ijk.widget.media.IjkVideoView;
import com.caltenor.kaoji.R;

public class VideoPreviewFragment_ViewBinding<T extends VideoPreviewFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, where null marks the bindings as already
   * released.
   */
  protected T target;

  /**
   * Kept so unbind can remove this view's click listener after the fragment's own field has been
   * cleared.
   */
  private View playBtnView;

  private View acceptBtnView;

  private View declineBtnView;

  public VideoPreviewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each description string names its field, so a missing or mistyped view reports which binding
    // failed.
    target.mIjkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'mIjkVideoView'", IjkVideoView.class);
    target.mVideocapturePreviewIv = Utils.findRequiredViewAsType(source, R.id.videocapture_preview_iv, "field 'mVideocapturePreviewIv'", ImageView.class);
    target.mPlayingTime = Utils.findRequiredViewAsType(source, R.id.playing_time, "field 'mPlayingTime'", TextView.class);
    target.mTotalDuration = Utils.findRequiredViewAsType(source, R.id.total_duration, "field 'mTotalDuration'", TextView.class);
    target.mPalySeek = Utils.findRequiredViewAsType(source, R.id.paly_seek, "field 'mPalySeek'", SeekBar.class);
    target.mMediaController = Utils.findRequiredViewAsType(source, R.id.mediaController, "field 'mMediaController'", RelativeLayout.class);
    // Views that also take a click handler are found untyped first, so the same view can be cast
    // for the field and then given a listener.
    view = Utils.findRequiredView(source, R.id.videocapture_playbtn, "field 'mVideocapturePlaybtn' and method 'onClick'");
    target.mVideocapturePlaybtn = Utils.castView(view, R.id.videocapture_playbtn, "field 'mVideocapturePlaybtn'", TextView.class);
    playBtnView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not
    // reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.videocapture_acceptbtn_iv, "field 'mVideocaptureAcceptbtnIv' and method 'onClick'");
    target.mVideocaptureAcceptbtnIv = Utils.castView(view, R.id.videocapture_acceptbtn_iv, "field 'mVideocaptureAcceptbtnIv'", TextView.class);
    acceptBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.videocapture_declinebtn_iv, "field 'mVideocaptureDeclinebtnIv' and method 'onClick'");
    target.mVideocaptureDeclinebtnIv = Utils.castView(view, R.id.videocapture_declinebtn_iv, "field 'mVideocaptureDeclinebtnIv'", TextView.class);
    declineBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBottomParent = Utils.findRequiredViewAsType(source, R.id.bottomParent, "field 'mBottomParent'", RelativeLayout.class);
    target.mVideocaptureContainerRl = Utils.findRequiredViewAsType(source, R.id.videocapture_container_rl, "field 'mVideocaptureContainerRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment drop its references to views that belong to a torn-down
    // layout.
    target.mIjkVideoView = null;
    target.mVideocapturePreviewIv = null;
    target.mPlayingTime = null;
    target.mTotalDuration = null;
    target.mPalySeek = null;
    target.mMediaController = null;
    target.mVideocapturePlaybtn = null;
    target.mVideocaptureAcceptbtnIv = null;
    target.mVideocaptureDeclinebtnIv = null;
    target.mBottomParent = null;
    target.mVideocaptureContainerRl = null;

    // Removing the listeners stops the kept views from holding a reference back to the fragment.
    playBtnView.setOnClickListener(null);
    playBtnView = null;
    acceptBtnView.setOnClickListener(null);
    acceptBtnView = null;
    declineBtnView.setOnClickListener(null);
    declineBtnView = null;

    this.target = null;
  }
}
