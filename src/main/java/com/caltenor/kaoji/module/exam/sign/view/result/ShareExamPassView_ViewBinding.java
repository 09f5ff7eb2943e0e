/*
 * Binds ShareExamPassView's seven views to its fields and wires the close button, through a
 * debounced listener, to the view's no-argument onClick. It also reads the bottom sheet height
 * dimension into the view. unbind nulls the views, detaches the listener and drops the target; a
 * second call throws IllegalStateException.
 */
package com.caltenor.kaoji.module.exam.sign.view.result;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.afdl.views.AutoBgImageView;
import com.caltenor.kaoji.R;

public class ShareExamPassView_ViewBinding<T extends ShareExamPassView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the close listener after the target's field has been nulled.
   */
  private View closeBtnView;

  public ShareExamPassView_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.mAvatarImage = Utils.findRequiredViewAsType(source, R.id.avatarImage, "field 'mAvatarImage'", ImageView.class);
    target.mQrCodeImg = Utils.findRequiredViewAsType(source, R.id.qrCodeImg, "field 'mQrCodeImg'", ImageView.class);
    target.mStudentName = Utils.findRequiredViewAsType(source, R.id.studentName, "field 'mStudentName'", TextView.class);
    target.mExamDesc = Utils.findRequiredViewAsType(source, R.id.examDesc, "field 'mExamDesc'", TextView.class);
    target.mShareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'mShareBtn'", TextView.class);
    target.mBottomParent = Utils.findRequiredViewAsType(source, R.id.bottomParent, "field 'mBottomParent'", RelativeLayout.class);
    // Fetched untyped so one reference serves both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.closeBtn, "field 'mCloseBtn' and method 'onClick'");
    target.mCloseBtn = Utils.castView(view, R.id.closeBtn, "field 'mCloseBtn'", AutoBgImageView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the view's no-argument handler, so the clicked view isn't passed on.
        target.onClick();
      }
    });
    Resources res = source.getResources();
    // This is where the @BindDimen field gets its value. initView reads it right after bind to
    // compute the avatar margin.
    target.mBottomSheetHeght = res.getDimensionPixelSize(R.dimen.px_310);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatarImage = null;
    target.mQrCodeImg = null;
    target.mStudentName = null;
    target.mExamDesc = null;
    target.mShareBtn = null;
    target.mBottomParent = null;
    target.mCloseBtn = null;

    // Removes the listener, which captures target, so the close button can't call into the view
    // after unbind.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;

    this.target = null;
  }
}
