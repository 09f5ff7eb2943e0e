/*
 * Plays one video URI through an IjkMediaPlayer and draws it on a TextureView that fills the
 * frame. Two fields track playback: mCurrentState is what the player is doing, and mTargetState is
 * what the caller last asked for. start, pause and seekTo called before preparation finishes only
 * record the request, and the prepared callback carries it out. setRender supplies the surface and
 * setVideoURI creates the player, in either order, since both paths hand the surface to the player
 * once both exist. Private listeners update the two states and then pass each event on to the
 * listener the caller set, if any.
 */
package com.caltenor.ijk.widget.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 视频播放视图：一个 IjkMediaPlayer 加上渲染它的 TextureView。
 * start 在准备完成前调用时，准备完成后自动开始播放
 */
public class IjkVideoView extends FrameLayout {

    /**
     * The only value setRender accepts.
     */
    private static final int RENDER_TEXTURE_VIEW = 2;

    /**
     * Values for both mCurrentState and mTargetState.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    private Uri mUri;
    /**
     * Null until openVideo runs and again after release.
     */
    private IMediaPlayer mMediaPlayer;
    private int mCurrentState = STATE_IDLE;
    private int mTargetState = STATE_IDLE;
    /**
     * A seek asked for before the player is prepared is made once it is.
     */
    private int mSeekWhenPrepared;
    private TextureView mRenderView;
    /**
     * Non-null only between the texture becoming available and being destroyed.
     */
    private Surface mSurface;

    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the texture view renders; any other value leaves the video undrawn.
     */
    public void setRender(int render) {
        // Drops the previous render view first, so repeated calls never stack views.
        if (mRenderView != null) {
            removeView(mRenderView);
            mRenderView = null;
        }
        if (render != RENDER_TEXTURE_VIEW) {
            return;
        }
        mRenderView = new TextureView(getContext());
        mRenderView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                // The texture may arrive before or after the player; openVideo handles the other
                // order.
                mSurface = new Surface(surfaceTexture);
                if (mMediaPlayer != null) {
                    mMediaPlayer.setSurface(mSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // The player is detached before the surface is released, and returning true lets
                // the TextureView release the SurfaceTexture itself.
                if (mMediaPlayer != null) {
                    mMediaPlayer.setSurface(null);
                }
                if (mSurface != null) {
                    mSurface.release();
                }
                mSurface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
        addView(mRenderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setVideoURI(Uri uri) {
        mUri = uri;
        // A seek pending for the previous video is dropped.
        mSeekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    private void openVideo() {
        if (mUri == null) {
            return;
        }
        // false keeps mTargetState, so a start asked for earlier still runs once the new player is
        // prepared.
        release(false);
        try {
            mMediaPlayer = new IjkMediaPlayer();
            mMediaPlayer.setOnPreparedListener(mPreparedListener);
            mMediaPlayer.setOnCompletionListener(mCompletionListener);
            mMediaPlayer.setOnErrorListener(mErrorListener);
            mMediaPlayer.setOnInfoListener(mInfoListener);
            String scheme = mUri.getScheme();
            mMediaPlayer.setDataSource(scheme == null || "file".equals(scheme) ? mUri.getPath() : mUri.toString());
            // Without a surface yet, the texture callback attaches it later.
            if (mSurface != null) {
                mMediaPlayer.setSurface(mSurface);
            }
            mMediaPlayer.prepareAsync();
            mCurrentState = STATE_PREPARING;
        } catch (IOException | IllegalArgumentException e) {
            // Both states go to error and the internal listener runs, so the caller's error
            // listener hears of the failure too.
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            mErrorListener.onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private final IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // PREPARED is set first so that seekTo and start below pass isInPlaybackState; the
            // pending seek runs before playback starts.
            mCurrentState = STATE_PREPARED;
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mMediaPlayer);
            }
            if (mSeekWhenPrepared != 0) {
                seekTo(mSeekWhenPrepared);
            }
            if (mTargetState == STATE_PLAYING) {
                start();
            }
        }
    };

    private final IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            // The target is set too, so nothing restarts on its own.
            mTargetState = STATE_PLAYBACK_COMPLETED;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mMediaPlayer);
            }
        }
    };

    private final IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            // Reports the error as handled only when the caller's listener exists and returns
            // true.
            return mOnErrorListener != null && mOnErrorListener.onError(mMediaPlayer, what, extra);
        }
    };

    private final IMediaPlayer.OnInfoListener mInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            return mOnInfoListener != null && mOnInfoListener.onInfo(mp, what, extra);
        }
    };

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    public void start() {
        // The target is recorded even when the player is not ready: start() while preparing only
        // sets it, and onPrepared calls start() again, which then plays.
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        mTargetState = STATE_PLAYING;
    }

    public void pause() {
        // Setting the target to PAUSED also cancels a pending auto-start, because onPrepared
        // starts only when the target is PLAYING.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
    }

    /**
     * A video still preparing but asked to start counts as playing, so a second tap pauses it.
     */
    public boolean isPlaying() {
        if (isInPlaybackState()) {
            return mMediaPlayer.isPlaying();
        }
        return mCurrentState == STATE_PREPARING && mTargetState == STATE_PLAYING;
    }

    public void seekTo(int msec) {
        // seekTo(5000) while preparing stores 5000 for onPrepared; a stored 0 counts as no pending
        // seek.
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    public int getCurrentPosition() {
        // Reports 0 until the player is prepared or after it has been released.
        if (isInPlaybackState()) {
            return (int) mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public void stopPlayback() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        // true clears the target as well, so no earlier start request survives.
        release(true);
    }

    public void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            // Does nothing when there is no player; otherwise it resets and frees it and returns
            // the view to idle.
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            if (clearTargetState) {
                mTargetState = STATE_IDLE;
            }
        }
    }

    private boolean isInPlaybackState() {
        // True for PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED, the states in which the
        // player accepts start, pause, seek and position calls.
        return mMediaPlayer != null
                && mCurrentState != STATE_ERROR
                && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }
}
