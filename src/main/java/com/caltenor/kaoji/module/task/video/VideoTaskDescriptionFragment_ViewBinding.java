/*
 * Binds the task-description stub and task-name text on the target and also reads the px_40
 * dimension into it at bind time. Unbind clears only the two view fields, since the stored pixel
 * size holds no view.
 */
package com.caltenor.kaoji.module.task.video;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class VideoTaskDescriptionFragment_ViewBinding<T extends VideoTaskDescriptionFragment> implements Unbinder {
  protected T target;

  public VideoTaskDescriptionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTaskDescStub = Utils.findRequiredViewAsType(source, R.id.taskDescStub, "field 'mTaskDescStub'", ViewStub.class);
    target.mTaskName = Utils.findRequiredViewAsType(source, R.id.taskName, "field 'mTaskName'", TextView.class);

    Resources res = source.getResources();
    // getDimensionPixelSize converts the dimension for the current display and rounds it to whole
    // pixels.
    target.px40 = res.getDimensionPixelSize(R.dimen.px_40);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTaskDescStub = null;
    target.mTaskName = null;

    this.target = null;
  }
}
