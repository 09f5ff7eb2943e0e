/*
 * Binds the six video-card views of RecordVideoView by id and clears them on unbind. A missing id
 * or wrong view type makes the constructor throw an IllegalStateException that names the field.
 */
package com.caltenor.kaoji.module.exam.sign.view.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.caltenor.kaoji.R;

public class RecordVideoView_ViewBinding<T extends RecordVideoView> implements Unbinder {
    protected T target;

    public RecordVideoView_ViewBinding(T target, View source) {
        this.target = target;
        target.mVideoThumb = Utils.findRequiredViewAsType(source, R.id.videoThumb, "field 'mVideoThumb'", ImageView.class);
        // The layout must declare RoundCornerProgressBar, or a subclass of it, at this id, or the
        // type check fails.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", RoundCornerProgressBar.class);
        target.mUploadBtn = Utils.findRequiredViewAsType(source, R.id.uploadBtn, "field 'mUploadBtn'", TextView.class);
        target.mUploadingTxt = Utils.findRequiredViewAsType(source, R.id.uploadingTxt, "field 'mUploadingTxt'", TextView.class);
        target.mPlayBtn = Utils.findRequiredViewAsType(source, R.id.playBtn, "field 'mPlayBtn'", ImageView.class);
        target.mUploadSuccess = Utils.findRequiredViewAsType(source, R.id.uploadSuccess, "field 'mUploadSuccess'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind. The target is nulled below only after all its fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Clearing drops the references to every view, including the thumbnail whose height
        // RecordVideoView set.
        target.mVideoThumb = null;
        target.mProgressBar = null;
        target.mUploadBtn = null;
        target.mUploadingTxt = null;
        target.mPlayBtn = null;
        target.mUploadSuccess = null;

        this.target = null;
    }
}
