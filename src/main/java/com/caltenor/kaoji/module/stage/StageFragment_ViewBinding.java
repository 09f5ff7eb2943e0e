/*
 * Looks up the fragment's two view stubs by id in the given root view and stores them in its
 * fields; unbind clears both fields and the target. Each lookup fails with its field description
 * if the id is absent or has another type, and a second unbind throws IllegalStateException.
 */
package com.caltenor.kaoji.module.stage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class StageFragment_ViewBinding<T extends StageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StageFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mStageTitleStub = Utils.findRequiredViewAsType(source, R.id.stageTitleStub, "field 'mStageTitleStub'", ViewStub.class);
    target.mStageBottomStub = Utils.findRequiredViewAsType(source, R.id.stageBottomStub, "field 'mStageBottomStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStageTitleStub = null;
    target.mStageBottomStub = null;

    this.target = null;
  }
}
