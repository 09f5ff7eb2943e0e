// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from the project's calls only.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * A view that plays one url through the chosen player manager and keeps the play state:
 * normal, preparing, playing, paused, completed or error. Each change goes through setStateAndUi.
 */
public abstract class GSYVideoView extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    /**
     * Nothing here ever sets this state, as no info listener is attached; the library enters it
     * when the player reports that buffering has started.
     */
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mTitle;
    protected VideoAllCallBack mVideoAllCallBack;
    private IMediaPlayer mediaPlayer;

    public GSYVideoView(Context context) {
        this(context, null);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract int getLayoutId();

    /**
     * The cacheWithPlay flag is ignored here, while the library uses it to cache the stream to
     * disk as it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (isInPlayingState() && url != null && url.equals(mUrl)) {
            return false;
        }
        release();
        mUrl = url;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isInPlayingState() {
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
    }

    /** Prepares the url and plays it once prepared. */
    public void startPlayLogic() {
        release();
        if (mUrl == null || mUrl.isEmpty()) {
            onError();
            return;
        }
        IPlayerManager manager = PlayerFactory.getPlayManager();
        manager.initVideoPlayer(getContext());
        // No surface is ever given to this player, so no frames are shown, unlike the library,
        // which renders onto a texture surface inside the view.
        final IMediaPlayer player = manager.getMediaPlayer();
        mediaPlayer = player;
        GSYVideoManager.setCurrent(this);
        player.setOnPreparedListener(mp -> {
            if (mp != mediaPlayer) return;
            mp.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
            if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        });
        player.setOnCompletionListener(mp -> {
            if (mp != mediaPlayer) return;
            setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
            if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mediaPlayer) onError();
            return true;
        });
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        try {
            player.setDataSource(mUrl);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            onError();
        }
    }

    private void onError() {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
    }

    public void onVideoPause() {
        if (mediaPlayer != null && mCurrentState == CURRENT_STATE_PLAYING) {
            mediaPlayer.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mediaPlayer != null && mCurrentState == CURRENT_STATE_PAUSE) {
            mediaPlayer.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
        }
    }

    /** Stops and frees the player; the view goes back to the normal state. */
    public void release() {
        IMediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player != null) {
            player.release();
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
    }
}
