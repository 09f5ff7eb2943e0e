/*
 * Drives one video card on the exam test intro screen. initView wires the player and two tap
 * targets once, then bindData fills the title, thumbnail, margins and overlay visibility from a
 * VideoBean. Both the play icon and the screen icon dispatch the bean's full-play action against
 * the current activity; neither starts playback in place. As the IjkVideoView's completion
 * listener, the presenter hides the video surface when playback ends and restores the thumbnail,
 * mask and play overlays. releasePlayer stops and frees the player.
 */
package com.caltenor.kaoji.module.exam.testintro.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ExamTestIntroData;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;
import com.caltenor.kaoji.module.exam.testintro.ExamTestIntroPresenter;
import com.caltenor.kaoji.module.exam.testintro.view.ExamTestIntroVideoView;

import app.action.ActionDispatcher;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class ExamTestIntroVideoPresenter extends BaseSignPresenter<ExamTestIntroVideoView, ExamTestIntroData.VideoBean, ExamTestIntroPresenter> implements IMediaPlayer.OnCompletionListener {

    /**
     * Single margins object for the card container; each bindData call with a non-null bean
     * rewrites all four of its margins.
     */
    private LinearLayout.LayoutParams layoutParams;

    @Override
    public void onCompletion(IMediaPlayer mp) {
        resetPlayerViews();
    }

    public ExamTestIntroVideoPresenter(Context context, ExamTestIntroPresenter parent, ExamTestIntroVideoView view) {
        super(context, parent, view);
    }

    @Override
    protected void initView(ExamTestIntroVideoView view) {
        // Loads the ijkplayer native libraries before the video view gets its listener; the null
        // argument selects the library's default loader.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        this.view.ijkVideoView.setOnCompletionListener(this);
        // Starts with an empty bean so the click handlers have a bean to read before any data is
        // bound; bindData later copies the video path and thumbnail into it.
        data = new ExamTestIntroData.VideoBean();
        // Created here, so bindData must not run before initView.
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.view.iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is dispatched with the current activity's hash code; if no activity
                // is tracked, the tap does nothing.
                Activity activity = CurrentActivity.getInstance().getActivity();
                if (activity != null) {
                    ActionDispatcher.dispatchAction(data.getFullPlayAction(), activity.hashCode());
                }
            }
        });
        this.view.iv_screen.setOnClickListener(v -> enterFullScreen(v));
    }

    /*全屏播放*/
    private void enterFullScreen(View v) {
        Activity activity = CurrentActivity.getInstance().getActivity();
        if (activity != null) {
            ActionDispatcher.dispatchAction(data.getFullPlayAction(), activity.hashCode());
        }
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public void bindData(ExamTestIntroData.VideoBean data) {
        super.bindData(data);
        // A null bean returns here, after super.bindData has already received the null, and leaves
        // the previous title, overlays and margins as they were.
        if (data == null) {
            return;
        }

        // All four margins come from the same px_40 dimension, so the card gets equal spacing on
        // every side.
        layoutParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.px_40);
        layoutParams.bottomMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.px_40);
        layoutParams.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.px_40);
        layoutParams.rightMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.px_40);
        view.constraintLayout.setLayoutParams(layoutParams);
        view.tvTitle.setText(data.getTitle());
        // The mask shows only when a thumbnail URL is present; an empty or null string removes it
        // from layout.
        if (TextUtils.isEmpty(data.getThumbnail())) {
            view.iv_mask.setVisibility(View.GONE);
        } else {
            view.iv_mask.setVisibility(View.VISIBLE);
        }
        // The parameter shadows the field here, so only the video path and the thumbnail are
        // copied into the presenter's own bean.
        this.data.setVideopath(data.getVideopath());
        if (TextUtils.isEmpty(data.getVideopath())) {
            view.iv_play.setVisibility(View.GONE);
        } else {
            view.iv_play.setVisibility(View.VISIBLE);
        }
        this.data.setThumbnail(data.getThumbnail());
        // icon_screen is passed as the placeholder for the full-screen icon.
        ImageLoader.loadWithPlaceholder(view.iv_screen, data.getFullPlayIcon(), R.drawable.icon_screen);
        ImageLoader.loadCircle(view.iv_thumbnail, data.getThumbnail(), 0, ImageLoader.getDefaultCornerRadius());
        data.isAutoPlay();

    }


    /*重置播放器*/
    private void resetPlayerViews() {
        // INVISIBLE hides the video surface but keeps its layout space, and the cover overlays
        // come back so the card looks as it did before playback.
        view.ijkVideoView.setVisibility(View.INVISIBLE);
        view.iv_mask.setVisibility(View.VISIBLE);
        view.iv_play.setVisibility(View.VISIBLE);
        view.iv_thumbnail.setVisibility(View.VISIBLE);
    }

    public void releasePlayer() {
        // Stops playback only when the player is running; release(true) then runs in every case.
        if (view.ijkVideoView.isPlaying()) {
            view.ijkVideoView.stopPlayback();
        }
        view.ijkVideoView.release(true);
    }
}
