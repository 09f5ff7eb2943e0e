/*
 * ButterKnife binding for ColumnVideoIntroView. It fills the thumbnail and parent layout fields
 * and attaches a debouncing click listener to playBtn that calls onMPlayBtnClicked. playBtn has no
 * field of its own, so the view is held in playView for unbind to detach and release.
 */
package com.caltenor.kaoji.module.column.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class ColumnVideoIntroView_ViewBinding<T extends ColumnVideoIntroView> implements Unbinder {
  protected T target;

  private View playView;

  public ColumnVideoIntroView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mVideoThumb = Utils.findRequiredViewAsType(source, R.id.videoThumb, "field 'mVideoThumb'", ImageView.class);
    target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'mParentLayout'", LinearLayout.class);
    // The description mentions only the method because no field is bound to playBtn.
    view = Utils.findRequiredView(source, R.id.playBtn, "method 'onMPlayBtnClicked'");
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMPlayBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVideoThumb = null;
    target.mParentLayout = null;

    playView.setOnClickListener(null);
    playView = null;

    this.target = null;
  }
}
