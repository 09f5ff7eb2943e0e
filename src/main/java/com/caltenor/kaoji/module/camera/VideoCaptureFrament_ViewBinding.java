/*
 * Binds the video capture fragment's camera view, timer, sample image and five buttons into its
 * fields, and routes taps on the five buttons to its onClick. Each button is found, cast into its
 * typed field and kept here as a raw view so that unbind can later detach the listener. unbind
 * nulls all eight fragment fields, detaches the five listeners, drops their views and then clears
 * target; calling it twice throws.
 */
package com.caltenor.kaoji.module.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.renvotra.camerakit.CameraView;

public class VideoCaptureFrament_ViewBinding<T extends VideoCaptureFrament> implements Unbinder {
  protected T target;

  /**
   * Raw views of the clickable buttons, held only for removing their listeners in unbind.
   */
  private View viewVideocapture_recordbtn_iv;

  private View viewSwitchBtn;

  private View viewFlashBtn;

  private View viewBackBtn;

  private View viewRotationBtn;

  public VideoCaptureFrament_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The camera, timer and sample image are bound without listeners, so taps on them do not reach
    // onClick.
    target.mCamera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCamera'", CameraView.class);
    view = Utils.findRequiredView(source, R.id.switchBtn, "field 'mSwitchBtn' and method 'onClick'");
    target.mSwitchBtn = Utils.castView(view, R.id.switchBtn, "field 'mSwitchBtn'", ImageView.class);
    viewSwitchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five buttons share onClick and pass the tapped view, so onClick must branch on that
        // view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flashBtn, "field 'mFlashBtn' and method 'onClick'");
    target.mFlashBtn = Utils.castView(view, R.id.flashBtn, "field 'mFlashBtn'", ImageView.class);
    viewFlashBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVideocaptureTimerTv = Utils.findRequiredViewAsType(source, R.id.videocapture_timer_tv, "field 'mVideocaptureTimerTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.videocapture_recordbtn_iv, "field 'mVideocaptureRecordbtnIv' and method 'onClick'");
    // This view is cast to TextView, so the layout's record button and the fragment field must
    // both be TextView types.
    target.mVideocaptureRecordbtnIv = Utils.castView(view, R.id.videocapture_recordbtn_iv, "field 'mVideocaptureRecordbtnIv'", TextView.class);
    viewVideocapture_recordbtn_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'mBackBtn' and method 'onClick'");
    target.mBackBtn = Utils.castView(view, R.id.backBtn, "field 'mBackBtn'", ImageView.class);
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rotationBtn, "field 'mRotationView' and method 'onClick'");
    // The rotationBtn id fills the field mRotationView; the description strings name the field, so
    // a binding error points at it.
    target.mRotationView = Utils.castView(view, R.id.rotationBtn, "field 'mRotationView'", ImageView.class);
    viewRotationBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSampleImg = Utils.findRequiredViewAsType(source, R.id.sampleImg, "field 'mSampleImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these lines the fragment keeps no reference to any bound view.
    target.mCamera = null;
    target.mSwitchBtn = null;
    target.mFlashBtn = null;
    target.mVideocaptureTimerTv = null;
    target.mVideocaptureRecordbtnIv = null;
    target.mBackBtn = null;
    target.mRotationView = null;
    target.mSampleImg = null;

    viewVideocapture_recordbtn_iv.setOnClickListener(null);
    viewVideocapture_recordbtn_iv = null;
    viewSwitchBtn.setOnClickListener(null);
    viewSwitchBtn = null;
    viewFlashBtn.setOnClickListener(null);
    viewFlashBtn = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewRotationBtn.setOnClickListener(null);
    viewRotationBtn = null;

    // Cleared last; the null check above relies on it to reject a second unbind.
    this.target = null;
  }
}
