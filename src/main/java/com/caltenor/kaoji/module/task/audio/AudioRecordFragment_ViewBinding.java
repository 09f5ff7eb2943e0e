/*
 * Looks up the fragment's three view stubs, the task-name text and the main layout in the root
 * view. It stores them in the fragment's fields along with the px_40 dimension in pixels. unbind
 * clears the view fields again and may be called once.
 */
package com.caltenor.kaoji.module.task.audio;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class AudioRecordFragment_ViewBinding<T extends AudioRecordFragment> implements Unbinder {
    protected T target;

    @UiThread
    public AudioRecordFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if the id is absent or the
        // view has another type.
        target.mRecordingStub = Utils.findRequiredViewAsType(source, R.id.recordingStub, "field 'mRecordingStub'", ViewStub.class);
        target.mRecordRewardStub = Utils.findRequiredViewAsType(source, R.id.recordRewardStub, "field 'mRecordRewardStub'", ViewStub.class);
        target.mTaskDescStub = Utils.findRequiredViewAsType(source, R.id.taskDescStub, "field 'mTaskDescStub'", ViewStub.class);
        target.mTaskName = Utils.findRequiredViewAsType(source, R.id.taskName, "field 'mTaskName'", TextView.class);
        target.mMainLayout = Utils.findRequiredView(source, R.id.mainLayout, "field 'mMainLayout'");

        Resources res=source.getResources();
        // getDimensionPixelSize rounds the dimension to whole pixels; px40 is left alone in unbind
        // because it holds no view.
        target.px40=res.getDimensionPixelSize(R.dimen.px_40);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecordingStub = null;
        target.mRecordRewardStub = null;
        target.mTaskDescStub = null;
        target.mTaskName = null;
        target.mMainLayout = null;

        this.target = null;
    }
}
