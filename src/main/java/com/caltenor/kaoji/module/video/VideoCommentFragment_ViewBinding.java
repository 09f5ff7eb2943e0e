/*
 * Binds VideoCommentFragment's view fields by id and routes clicks on the back and play buttons to
 * its onClick. It keeps those two buttons so unbind can detach their listeners. Each lookup is
 * required, so a layout missing any of the ids fails at bind time, and the quoted field name
 * appears in the error.
 */
package com.caltenor.kaoji.module.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.ijk.widget.media.IjkVideoView;
import com.caltenor.kaoji.R;

public class VideoCommentFragment_ViewBinding<T extends VideoCommentFragment> implements Unbinder {
    protected T target;
    private View backBtnView;
    private View playBtnView;

    public VideoCommentFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.mIjkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'mIjkVideoView'", IjkVideoView.class);
        // One lookup serves both the field and the click listener, so the view is fetched once and
        // then cast.
        View view = Utils.findRequiredView(source, R.id.backBtn, "field 'mBackBtn' and method 'onClick'");
        target.mBackBtn = Utils.castView(view, R.id.backBtn, "field 'mBackBtn'", ImageView.class);
        backBtnView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // first, so a double tap on back or play acts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.playBtn, "field 'mPlayBtn' and method 'onClick'");
        target.mPlayBtn = Utils.castView(view1, R.id.playBtn, "field 'mPlayBtn'", ImageView.class);
        playBtnView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mPlayingTime = Utils.findRequiredViewAsType(source, R.id.playing_time, "field 'mPlayingTime'", TextView.class);
        target.mTotalDuration = Utils.findRequiredViewAsType(source, R.id.total_duration, "field 'mTotalDuration'", TextView.class);

        target.mPalySeek = Utils.findRequiredViewAsType(source, R.id.paly_seek, "field 'mPalySeek'", SeekBar.class);
        target.mCommentListView = Utils.findRequiredViewAsType(source, R.id.commentListView, "field 'mCommentListView'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A second unbind fails loudly instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mIjkVideoView = null;
        target.mBackBtn = null;
        target.mPlayBtn = null;
        target.mPlayingTime = null;
        target.mTotalDuration = null;
        target.mPalySeek = null;
        target.mCommentListView = null;
        // Listeners are removed before the references are dropped, so the buttons stop calling
        // into the fragment after unbind.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        playBtnView.setOnClickListener(null);
        playBtnView = null;
        this.target = null;
    }
}
