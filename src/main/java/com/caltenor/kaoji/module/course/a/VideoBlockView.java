/*
 * Drives the inline video player found in a given parent. Setup registers this object as the
 * player's callback and state listener, selects the Ijk player implementation, hides the back
 * button, installs a centre-cropped thumbnail, takes over start-button clicks and turns off touch
 * gestures. bindMedia loads a media URL, tags the start button with a play action and icon, sets
 * the cover and shows or hides the bottom controls and fullscreen button. A start tap either
 * resumes a playing video or dispatches the tagged action. onStateChanged shows the start button
 * in the normal state and hides it while playing. Callers pause, start or release through the
 * other public methods.
 */
package com.caltenor.kaoji.module.course.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.action.ActionDispatcher;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.MediaBean;
import com.caltenor.kaoji.bean.PlayBean;
import com.caltenor.kaoji.module.course.presenter.CourseDetailPresenter;
import com.caltenor.kaoji.module.course.widget.MyStandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.lang.ref.WeakReference;

public class VideoBlockView extends GSYSampleCallBack implements View.OnClickListener, MyStandardGSYVideoPlayer.OnStateListener {

    private WeakReference<Context> contextRef;
    private WeakReference<CourseDetailPresenter> actionHandlerRef;
    private ViewGroup parent;
    private MyStandardGSYVideoPlayer player;

    private ImageView thumbView;

    public VideoBlockView(Context context, ViewGroup parent, CourseDetailPresenter presenter) {
        this.contextRef = new WeakReference<>(context);
        this.actionHandlerRef = new WeakReference<>(presenter);
        this.parent = parent;
        initPlayer();
    }

    private void initPlayer() {
        player = parent.findViewById(R.id.videoPlayer);

        player.setVideoAllCallBack(this);
        // register the player implementation class
        PlayerFactory.setPlayManager(IjkPlayerManager.class);

        //隐藏返回键
        player.getBackButton().setVisibility(View.GONE);

        // The thumbnail is created once here and reused by each bindMedia call for the cover
        // image.
        thumbView = new ImageView(contextRef.get());
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        player.setThumbImageView(thumbView);

        // This replaces the player's own start-button listener, so every start tap goes through
        // onClick here.
        player.getStartButton().setOnClickListener(this);

        player.setIsTouchWiget(false);

        player.setOnStateListener(this);
    }

    public void pausePlayer() {
        if (player != null) {
            player.onVideoPause();
        }
    }

    @Override
    public void onStateChanged(int state) {
        com.orhanobut.logger.Logger.d("==== onState " + state);
        // Any other state, such as pause, leaves the start button's visibility as it was.
        switch (state) {
            case GSYVideoView.CURRENT_STATE_NORMAL:
                player.getStartButton().setVisibility(View.VISIBLE);
                break;
            case GSYVideoView.CURRENT_STATE_PLAYING:
                player.getStartButton().setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // When the player reports a playing state, the tap resumes it. Otherwise the tap does not
        // start playback itself; it dispatches the play action tagged in bindMedia, keyed by the
        // presenter's hash code.
        if (player.isInPlayingState()) {
            player.onVideoResume();
        } else {
            // With no play block bound the button carries no tag, so the tap does nothing.
            if (v.getTag(R.id.tag_key) == null) return;
            ActionBean actionBean = (ActionBean) v.getTag(R.id.tag_key);
            ActionDispatcher.dispatchAction(actionBean, actionHandlerRef.get().hashCode());
        }
    }

    /**
     * Starts the bound media, as the play report asks.
     */
    public void playVideo() {
        if (player != null) {
            player.startPlayLogic();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
        }
    }

    /**
     * Unlike release, this clears every video held by the shared GSYVideoManager, not only this
     * player.
     */
    public void releaseAll() {
        GSYVideoManager.releaseAllVideos();
    }

    public void bindMedia(MediaBean data) {
        if (data == null) return;
        player.setVisibility(View.VISIBLE);
        // The true flag makes the player cache the stream while it plays, and the title is left
        // empty.
        player.setUp(data.getMediaUrl(), true, "");
        PlayBean playBean = data.getPlay();
        if (playBean != null) {
            // Tag and icon are set only when the media has a play block; otherwise the tag from an
            // earlier bind remains.
            View startBtn = player.getStartButton();
            if (startBtn != null) {
                startBtn.setTag(R.id.tag_key, playBean.getAction());
                // This loads the play icon into the start button, which is read here as an
                // ImageView.
                ImageLoader.loadDefault((ImageView) startBtn, playBean.getIcon());
            }
        }

        // The cover is reloaded on each bind even when no play block is present.
        ImageLoader.loadDefault(thumbView, data.getBgCover());

        ViewGroup bottomContainer = player.getBottomContainer();
        if (bottomContainer != null) {
            // The fullscreen button is only adjusted when controls are shown. For example,
            // showController false hides the bottom bar and ignores the zoom flag entirely.
            if (data.isShowController()) {
                bottomContainer.setVisibility(View.VISIBLE);
                ImageView fullBtn = player.getFullscreenButton();
                if (fullBtn != null) {
                    if (data.isShowZoomBtn()) {
                        fullBtn.setVisibility(View.VISIBLE);
                    } else {
                        fullBtn.setVisibility(View.GONE);
                    }
                }
            } else {
                bottomContainer.setVisibility(View.GONE);
            }
        }
    }
}
