/*
 * Binds ExamTestIntroVideoView's seven fields to views found by id under the given root. unbind
 * sets them to null so the holder no longer references the layout.
 */
package com.caltenor.kaoji.module.exam.testintro.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.ijk.widget.media.IjkVideoView;
import com.caltenor.kaoji.R;

public class ExamTestIntroVideoView_ViewBinding<T extends ExamTestIntroVideoView> implements Unbinder {
  protected T target;

  public ExamTestIntroVideoView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source view or the view has a different
    // type; the quoted field name goes into that error message.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'ijkVideoView'", IjkVideoView.class);
    target.iv_thumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'iv_thumbnail'", ImageView.class);
    // Looked up without a type check because the mask field is a plain View.
    target.iv_mask = Utils.findRequiredView(source, R.id.iv_mask, "field 'iv_mask'");
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call ends by clearing
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.constraintLayout = null;
    target.tvTitle = null;
    target.ijkVideoView = null;
    target.iv_thumbnail = null;
    target.iv_mask = null;
    target.iv_play = null;
    target.iv_screen = null;

    this.target = null;
  }
}
