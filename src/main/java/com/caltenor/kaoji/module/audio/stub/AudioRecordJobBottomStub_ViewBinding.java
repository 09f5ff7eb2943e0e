/*
 * Binds the two bottom buttons of the audio recording stub into its fields and sends their clicks
 * to onClick, then undoes both on unbind.
 */
package com.caltenor.kaoji.module.audio.stub;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

/**
 * Both buttons are kept as raw views so unbind can detach their listeners after the fields are
 * nulled.
 */
public class AudioRecordJobBottomStub_ViewBinding<T extends AudioRecordJobBottomStub> implements Unbinder {
  protected T target;

  private View startPracticeBtnClickView;

  private View videoJobBtnClickView;

  public AudioRecordJobBottomStub_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView fails if the id is missing; castView then fails if the view is not a
    // TextView.
    View view = Utils.findRequiredView(source, R.id.startPracticeBtn, "field 'mStartPracticeBtn' and method 'onClick'");
    target.mStartPracticeBtn = Utils.castView(view, R.id.startPracticeBtn, "field 'mStartPracticeBtn'", TextView.class);
    startPracticeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, so onClick can decide by it which of the two buttons was
        // pressed.
        target.onClick(p0);
      }
    });
    // The same local is reused; the first button is already kept in its own field.
    view = Utils.findRequiredView(source, R.id.videoJobBtn, "field 'mVideoJobBtn' and method 'onClick'");
    target.mVideoJobBtn = Utils.castView(view, R.id.videoJobBtn, "field 'mVideoJobBtn'", TextView.class);
    videoJobBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Binding is single use: after unbind has run, target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStartPracticeBtn = null;
    target.mVideoJobBtn = null;

    startPracticeBtnClickView.setOnClickListener(null);
    startPracticeBtnClickView = null;
    videoJobBtnClickView.setOnClickListener(null);
    videoJobBtnClickView = null;

    this.target = null;
  }
}
