/*
 * Wraps an IjkMediaPlayer and keeps its own status code beside it, so prepare, start, pause and
 * stop reach the player only when that status allows them. init must run first, because it creates
 * the player and registers the callbacks. Those callbacks update the status and pass events to an
 * optional state listener. openRemoteFile sets a URL and calls prepare, while openAssetFile only
 * sets a stream-backed data source, so prepare must follow it. When asynchronous preparation
 * finishes, onPrepared marks the player prepared and starts playback at once. reset rebuilds the
 * player through init, while onDestroy releases it and leaves it null.
 */
package com.caltenor.kaoji.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.valnofen.landscapevideocapture.play.MediaPlayerStateListener;

import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class MediaPlayerWrapper implements IMediaPlayer.OnPreparedListener {

    /**
     * Status codes held in mStatus; they change only inside this class's methods and player
     * callbacks, never by asking the player for its state.
     */
    public static final int STATUS_IDLE         = 0;
    public static final int STATUS_PREPARING    = 1;
    public static final int STATUS_PREPARED     = 2;
    public static final int STATUS_STARTED      = 3;
    public static final int STATUS_PAUSED       = 4;
    public static final int STATUS_STOPPED      = 5;
    public static final int STATUS_COMPLETED    = 6;

    /**
     * Null before init and after onDestroy; the position, duration, playing, seek and toggle
     * methods call it without a null check, so init must have run.
     */
    protected IMediaPlayer mPlayer;
    //发生错误时重置状态
    private int mStatus = STATUS_IDLE;
    /**
     * Optional; every callback checks it for null before forwarding, and onDestroy clears it.
     */
    private MediaPlayerStateListener mMediaPlayerStateListener;

    private IMediaPlayer.OnPreparedListener mPreparedListener;
    /**
     * Last value from the buffering callback; completion and error set it back to 0.
     */
    private int mCurrentBufferPercentage = 0;
    /**
     * Set only by openRemoteFile and passed to the completion, error and info callbacks.
     */
    private String mPlayingUrl;
    //判断是否可以seek状态
    private boolean canSeek = false;

    /**
     * Set true in onPrepared and never cleared, not even by reset.
     */
    private boolean isParepared = false;

    public MediaPlayerWrapper setMediaPlayerStateListener(MediaPlayerStateListener listener) {
        mMediaPlayerStateListener = listener;
        return this;
    }

    /**
     * Makes a fresh player and sets the status to idle, but leaves canSeek, the buffer percentage
     * and isParepared as they were.
     */
    public void init() {
        mStatus = STATUS_IDLE;
        mPlayer = new IjkMediaPlayer();

        // This object is the prepared listener, so onPrepared below runs when prepareAsync
        // finishes.
        mPlayer.setOnPreparedListener(this);

        mPlayer.setOnBufferingUpdateListener((iMediaPlayer, percent) -> {
            mCurrentBufferPercentage = percent;
            if (mMediaPlayerStateListener != null) {
                mMediaPlayerStateListener.onBuffering(percent);
            }
        });

        // COMPLETED lets start replay the media; seeking stays off until start runs again.
        mPlayer.setOnCompletionListener(iMediaPlayer -> {
            mStatus = STATUS_COMPLETED;
            mCurrentBufferPercentage = 0;
            canSeek = false;
            if (mMediaPlayerStateListener != null) {
                mMediaPlayerStateListener.onPlayCompleted(mPlayingUrl);
            }
        });

        // On error the status returns to idle and the buffer percentage to zero, but canSeek keeps
        // its value. Returning true marks the error handled, so no completion callback follows.
        mPlayer.setOnErrorListener((iMediaPlayer, what, extra) -> {
            mStatus = STATUS_IDLE;
            mCurrentBufferPercentage = 0;
            if (mMediaPlayerStateListener != null) {
                mMediaPlayerStateListener.onPlayError(mPlayingUrl);
            }
            return true;
        });

        // Only width and height go to the listener; the sample aspect ratio values are dropped.
        mPlayer.setOnVideoSizeChangedListener((iMediaPlayer, width, height, sarNum, sarDen) -> {
            if (mMediaPlayerStateListener != null) {
                mMediaPlayerStateListener.onVideoSizeChanged(width, height);
            }
        });

        mPlayer.setOnInfoListener((iMediaPlayer, what, extra) -> {
            if (mMediaPlayerStateListener != null) {
                mMediaPlayerStateListener.onInfo(mPlayingUrl, what, extra);
            }
            return false;
        });

        // Options are applied right after creation, before any data source is opened.
        enableHardwareDecoding();
    }

    /**
     * 硬件优化, 开启硬件解码
     */
    private void enableHardwareDecoding(){
        // When called from init the check passes, since init has just assigned an IjkMediaPlayer.
        if (mPlayer instanceof IjkMediaPlayer) {
            IjkMediaPlayer ijkMediaPlayer = (IjkMediaPlayer) mPlayer;
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
            //开启跳帧优化
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 60);//开启帧丢弃 加快追赶实时
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-fps",    0); //这里我们限制的是解码的帧率
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC,  "skip_loop_filter", 48);//开启跳过渲染优化 加快解码速度
        }
    }

    public void openRemoteFile(String url) {
        try {
            // The URL is stored before the data source is set, so every callback reports it. On
            // IOException the error is printed, the listener is told and prepare is skipped.
            mPlayingUrl = url;
            mPlayer.setDataSource(url);
            prepare();
        } catch (IOException e) {
            e.printStackTrace();
            if (mMediaPlayerStateListener != null) {
                mMediaPlayerStateListener.onPlayError(url);
            }
        }
    }

    /**
     * Serves an asset to the player through an IMediaDataSource that reads a stream. The stream is
     * closed by the data source's close, or here on failure.
     */
    public void openAssetFile(Context context, String url) {
        InputStream opened = null;
        try {
            AssetManager am = context.getResources().getAssets();
            // opened keeps a reference outside the try so the catch block can close the stream.
            final InputStream inputStream = opened = am.open(url);
            // The size reported to the player is whatever available() returns when the asset is
            // opened.
            final long assetSize = inputStream.available();
            // A mark with the largest limit lets reset() rewind to the start from any offset,
            // which readAt needs for random access.
            inputStream.mark(Integer.MAX_VALUE);
            mPlayer.setDataSource(new IMediaDataSource()
            {
                // Offset of the stream's next byte, so sequential reads skip the rewind.
                private long mPosition = 0;

                @Override
                public int readAt(long position, byte[] buffer, int offset, int size) throws IOException
                {
                    // Example: after reading 4096 bytes from 0, mPosition is 4096. A request at
                    // 4096 reads straight on, while a request at 1000 resets to 0 and skips 1000
                    // bytes first.
                    if (position != mPosition) {
                        inputStream.reset();
                        skipFully(inputStream, position);
                        mPosition = position;
                    }
                    // read may return -1 at the end; only positive counts move mPosition.
                    int ret = inputStream.read(buffer, offset, size);
                    if (ret > 0) {
                        mPosition += ret;
                    }
                    return ret;
                }

                @Override
                public long getSize() throws IOException
                {
                    return assetSize;
                }

                @Override
                public void close() throws IOException
                {
                    inputStream.close();
                }

            });
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            e.printStackTrace();
            if (opened != null) {
                try {
                    opened.close();
                } catch (IOException ignored) {
                }
            }
            if (mMediaPlayerStateListener != null) {
                mMediaPlayerStateListener.onPlayError(url);
            }
        }
    }

    /**
     * Loops because skip may skip fewer bytes than asked. It stops when skip returns 0 or less,
     * for example past the end, and leaves the stream wherever it reached.
     */
    private static void skipFully(InputStream in, long count) throws IOException {
        while (count > 0) {
            long skipped = in.skip(count);
            if (skipped <= 0) {
                break;
            }
            count -= skipped;
        }
    }

    /**
     * Calls made directly on the returned player bypass the status tracking here.
     */
    public IMediaPlayer getPlayer() {
        return mPlayer;
    }

    /**
     * Acts only in idle or stopped status, so repeated calls while preparing do nothing. The
     * status becomes PREPARING after prepareAsync is issued.
     */
    public void prepare() {
        if (mPlayer != null) {
            if (mStatus == STATUS_IDLE || mStatus == STATUS_STOPPED) {
                mPlayer.prepareAsync();
                mStatus = STATUS_PREPARING;
            }
        }
    }

    /**
     * Only from started or paused; the stopped status then lets prepare run again.
     */
    public void stop() {
        if (mPlayer != null) {
            if (mStatus == STATUS_STARTED || mStatus == STATUS_PAUSED) {
                mPlayer.stop();
                mStatus = STATUS_STOPPED;
                if (mMediaPlayerStateListener != null) {
                    mMediaPlayerStateListener.onPlayStop();
                }
            }
        }
    }

    /**
     * Needs both the player to report playing and the status to be STARTED.
     */
    public void pause() {
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                if (mStatus == STATUS_STARTED) {
                    mPlayer.pause();
                    mStatus = STATUS_PAUSED;
                    if (mMediaPlayerStateListener != null) {
                        mMediaPlayerStateListener.onPlayPause();
                    }
                }
            }
        }
    }

    public void resume() {
        start();
    }

    /**
     * Acts from prepared, paused or completed status; from completed it replays. In any other
     * status, such as preparing, the call is ignored, and playback starts from onPrepared instead.
     */
    public void start() {
        if (mPlayer != null) {
            switch (mStatus) {
                case STATUS_PREPARED:
                case STATUS_PAUSED:
                case STATUS_COMPLETED:
                    mPlayer.start();
                    mStatus = STATUS_STARTED;
                    canSeek = true;
                    if (mMediaPlayerStateListener != null) {
                        mMediaPlayerStateListener.onPlayStart();
                    }
                    break;
            }
        }
    }

    /**
     * Returns 0 whenever the player is not playing, including while paused.
     */
    public int getCurrentPosistion() {
        return mPlayer.isPlaying() ? (int) mPlayer.getCurrentPosition() : 0;
    }

    /**
     * Goes through isPlaying, so a paused or stopped player reports a duration of 0.
     */
    public long getDuration() {
        return isPlaying() ? mPlayer.getDuration() : 0;
    }

    public boolean isPlaying() {
        return mPlayer.isPlaying() && mStatus == STATUS_STARTED;
    }

    /**
     * Ignored until start has run; completion turns seeking off again.
     */
    public void seekTo(long pos) {
        if (canSeek) {
            mPlayer.seekTo(pos);
        }
    }

    public int getBufferSizePercent() {
        return isPlaying() ? mCurrentBufferPercentage : 0;
    }

    /**
     * From idle or preparing status neither branch acts, because start ignores those statuses.
     */
    public void toggle() {
        if (isPlaying()) {
            pause();
        } else {
            resume();
        }
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        mStatus = STATUS_PREPARED;
        isParepared = true;
        start();
        canSeek = true;
        if (mPreparedListener != null) {
            mPreparedListener.onPrepared(iMediaPlayer);
        }
        if (mMediaPlayerStateListener != null) {
            mMediaPlayerStateListener.onPrepared(iMediaPlayer);
        }
    }

    public int getStatus() {
        return mStatus;
    }

    public void onPause() {
        pause();
    }

    public void onResume() {
        resume();
    }

    /**
     * Releases the current player and builds a new one through init, back in idle status; the
     * state listener is kept.
     */
    public void reset() {
        if (mPlayer != null) {
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
        }
        init();
    }

    public void release() {

    }

    public boolean isParepared() {
        return isParepared;
    }

    /**
     * The listener is cleared first, so the stop call below does not fire onPlayStop. After this,
     * init must run before the wrapper is used again.
     */
    public void onDestroy() {
        mMediaPlayerStateListener = null;
        stop();
        if (mPlayer != null) {
            mPlayer.setSurface(null);
            mPlayer.release();
        }
        mPlayer = null;
    }

}
