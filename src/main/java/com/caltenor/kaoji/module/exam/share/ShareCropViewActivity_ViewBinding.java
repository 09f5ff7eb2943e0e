/*
 * Binds the share-crop activity's views. The constructor looks up the pass view and the handler
 * view in source, stores the pass view on the target, and sends handler clicks to
 * target.onClick(). unbind() undoes both steps and may run only once per binding.
 */
package com.caltenor.kaoji.module.exam.share;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.view.result.ShareExamPassView;

public class ShareCropViewActivity_ViewBinding<T extends ShareCropViewActivity> implements Unbinder {
  protected T target;

  private View handlerView;

  public ShareCropViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if sharePassView is missing from source or is not a
    // ShareExamPassView, so a broken layout fails here at bind time rather than later.
    target.mSharePassView = Utils.findRequiredViewAsType(source, R.id.sharePassView, "field 'mSharePassView'", ShareExamPassView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.handler, "method 'onClick'");
    handlerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSharePassView = null;

    handlerView.setOnClickListener(null);
    handlerView = null;

    this.target = null;
  }
}
