/*
 * Writes the six views of a VideoTaskSmapleStubView from a source view into its fields, and clears
 * them on unbind. Each lookup is required, so a missing id or wrong view class fails during
 * construction. unbind may be called once, after which the target is released and a second call
 * throws IllegalStateException.
 */
package com.caltenor.kaoji.module.task.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoTaskSmapleStubView_ViewBinding<T extends VideoTaskSmapleStubView> implements Unbinder {
    protected T target;

    @UiThread
    public VideoTaskSmapleStubView_ViewBinding(T target, View source) {
        this.target = target;

        // Both avatar ids must resolve to CircleImageView instances, not plain ImageView.
        target.mTeacherAvatar1 = Utils.findRequiredViewAsType(source, R.id.teacherAvatar1, "field 'mTeacherAvatar1'", CircleImageView.class);
        target.mTeacherAvatar2 = Utils.findRequiredViewAsType(source, R.id.teacherAvatar2, "field 'mTeacherAvatar2'", CircleImageView.class);
        target.mVideoThumb = Utils.findRequiredViewAsType(source, R.id.videoThumb, "field 'mVideoThumb'", ImageView.class);
        target.mVideoBtn = Utils.findRequiredViewAsType(source, R.id.videoBtn, "field 'mVideoBtn'", FrameLayout.class);
        target.mVideoSampleLayout = Utils.findRequiredViewAsType(source, R.id.videoSampleLayout, "field 'mVideoSampleLayout'", RelativeLayout.class);
        target.mRequirment = Utils.findRequiredViewAsType(source, R.id.requirment, "field 'mRequirment'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target field doubles as the bound-state flag.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTeacherAvatar1 = null;
        target.mTeacherAvatar2 = null;
        target.mVideoThumb = null;
        target.mVideoBtn = null;
        target.mVideoSampleLayout = null;
        target.mRequirment = null;

        // Cleared last so that a later unbind hits the check above.
        this.target = null;
    }
}
