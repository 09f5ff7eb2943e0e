/*
 * Wires the sample fragment's views by id and routes both button clicks to its onClick. The
 * constructor fills the target's fields and keeps the two clickable views so that unbind can later
 * detach their listeners and null every reference.
 */
package com.caltenor.kaoji.module.exam.sample;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class RecordSampleFragment_ViewBinding<T extends RecordSampleFragment> implements Unbinder {
  protected T target;

  private View viewPlayBtn;

  private View viewActionBtn;

  public RecordSampleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mUploadingTxt = Utils.findRequiredViewAsType(source, R.id.uploadingTxt, "field 'mUploadingTxt'", TextView.class);
    target.mVideoThumb = Utils.findRequiredViewAsType(source, R.id.videoThumb, "field 'mVideoThumb'", ImageView.class);
    // A single lookup serves both the field and the click listener, so the message names both for
    // the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.playBtn, "field 'mPlayBtn' and method 'onClick'");
    target.mPlayBtn = Utils.castView(view, R.id.playBtn, "field 'mPlayBtn'", ImageView.class);
    viewPlayBtn = view;
    // The debouncing listener drops rapid repeat taps, so a double tap cannot call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDescContainer = Utils.findRequiredViewAsType(source, R.id.descContainer, "field 'mDescContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.actionBtn, "field 'mActionBtn' and method 'onClick'");
    target.mActionBtn = Utils.castView(view, R.id.actionBtn, "field 'mActionBtn'", TextView.class);
    viewActionBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUploadingTxt = null;
    target.mVideoThumb = null;
    target.mPlayBtn = null;
    target.mDescContainer = null;
    target.mActionBtn = null;

    // Listeners are removed before the references are dropped, so a view that outlives the
    // fragment cannot call back into it.
    viewPlayBtn.setOnClickListener(null);
    viewPlayBtn = null;
    viewActionBtn.setOnClickListener(null);
    viewActionBtn = null;

    this.target = null;
  }
}
