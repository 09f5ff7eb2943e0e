/*
 * Wraps an IjkMediaPlayer with its own status field, so control calls reach the player only in
 * states where they apply, and forwards player events to one MediaPlayerStateListener. The
 * expected order is init(), then openRemoteFile or openAssetFile, then prepare(). onPrepared then
 * marks the player prepared and starts playback without a further call. Pause, resume, stop and
 * toggle move between the started, paused and stopped states. An error drops back to idle. reset()
 * rebuilds the player and onDestroy releases it.
 */
package com.valnofen.landscapevideocapture.play;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

/**
 * 媒体播放器类
 */

public class MediaPlayerWrapper implements IMediaPlayer.OnPreparedListener {
  /**
   * Values for mStatus. Each control method checks it first: prepare() runs only from IDLE or
   * STOPPED, and start() only from PAUSED, PREPARED or COMPLETED.
   */
  private static final int STATUS_IDLE = 0;
  private static final int STATUS_PREPARING = 1;
  private static final int STATUS_PREPARED = 2;
  private static final int STATUS_STARTED = 3;
  private static final int STATUS_PAUSED = 4;
  private static final int STATUS_STOPPED = 5;
  private static final int STATUS_COMPLETED = 6;

  private int mStatus = STATUS_IDLE;
  protected IMediaPlayer mPlayer;
  private MediaPlayerStateListener mMediaPlayerStateListener;
  private IMediaPlayer.OnPreparedListener mPreparedListener;
  /**
   * Last percent from the buffering callback. Completion and error set it back to 0, and
   * getBufferSizePercent reports it only while playing.
   */
  private int mCurrentBufferPercentage = 0;

  /**
   * Set true when playback starts and false on completion; while false, seekTo does nothing.
   */
  private boolean canSeek = false; // 用于是否能够seekTo

  /**
   * Set by openRemoteFile and passed to the completion, error and info callbacks.
   */
  private String mPlayingUrl;

  /**
   * Returns this so the call can be chained.
   */
  public MediaPlayerWrapper setMediaPlayerStateListener(MediaPlayerStateListener mediaPlayerStateListener) {
    this.mMediaPlayerStateListener = mediaPlayerStateListener;
    return this;
  }

  /**
   * Must run before any other call. It creates a fresh player, hooks every callback onto it and
   * resets the status to idle, which is also how reset() rebuilds.
   */
  public void init() {
    mStatus = STATUS_IDLE;
    mPlayer = new IjkMediaPlayer();
    mPlayer.setOnPreparedListener(this);
    mPlayer.setOnBufferingUpdateListener((mp, percent) -> {
      mCurrentBufferPercentage = percent;
      if (mMediaPlayerStateListener != null) {
        mMediaPlayerStateListener.onBuffering(percent);
      }
    });
    // Leaves status COMPLETED, so start() can replay without preparing again.
    mPlayer.setOnCompletionListener(mp -> {
      mStatus = STATUS_COMPLETED;
      mCurrentBufferPercentage = 0;
      canSeek = false;
      if (mMediaPlayerStateListener != null) {
        mMediaPlayerStateListener.onPlayCompleted(mPlayingUrl);
      }
    });
    // Back to idle so prepare() is accepted again. Returning true marks the error handled, so no
    // completion callback follows.
    mPlayer.setOnErrorListener((mp, what, extra) -> {
      mStatus = STATUS_IDLE;
      mCurrentBufferPercentage = 0;
      if (mMediaPlayerStateListener != null) {
        mMediaPlayerStateListener.onPlayError(mPlayingUrl);
      }
      return true;
    });
    mPlayer.setOnVideoSizeChangedListener((mp, width, height, sar_num, sar_den) -> {
      if (mMediaPlayerStateListener != null) {
        mMediaPlayerStateListener.onVideoSizeChanged(width, height);
      }
    });
    mPlayer.setOnInfoListener((mp, what, extra) -> {
      if (mMediaPlayerStateListener != null) {
        mMediaPlayerStateListener.onInfo(mPlayingUrl, what, extra);
      }
      // Returning false leaves the info event unconsumed for the player.
      return false;
    });
    // Options are set here, on the new player, before any source is opened or prepared.
    enableHardwareDecoding();
  }

  private void enableHardwareDecoding() {
    //开启硬解码
    if (mPlayer instanceof IjkMediaPlayer) {
      // The instanceof check guards the cast if a subclass assigns another IMediaPlayer to the
      // protected field.
      IjkMediaPlayer ijkMediaPlayer = (IjkMediaPlayer) mPlayer;
      ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
      ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
      ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
      // 设置丢帧
      ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 60);
      ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-fps", 0);
      ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);
    }
  }

  /**
   * An IOException is only printed, so the caller gets no signal and may still call prepare().
   */
  public void openRemoteFile(String source) {
    try {
      mPlayingUrl = source;
      mPlayer.setDataSource(source);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Plays an app asset through an IMediaDataSource reading the asset stream, rather than through a
   * path.
   */
  public void openAssetFile(Context context, String filepath) {
    try {
      AssetManager am = context.getResources().getAssets();
      final InputStream is = am.open(filepath);
      // available() is taken as the asset's full size, and the mark lets reset() return to the
      // start from any read position.
      final long assetSize = is.available();
      is.mark(Integer.MAX_VALUE);
      // The stream stays open until the player closes this source. readAt goes back to the start
      // and skips to position when it is not where the last read ended, and getSize reports the
      // asset's whole size. mPlayingUrl is left unchanged.
      mPlayer.setDataSource(new IMediaDataSource() {
        private long mPosition = 0;

        @Override
        public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
          // Example: after 4096 bytes read from 0, mPosition is 4096, so a read at 4096 goes
          // straight on; a read at 1000 resets to 0 and skips 1000.
          if (position != mPosition) {
            is.reset();
            skipFully(is, position);
            mPosition = position;
          }
          // read may return fewer than size bytes, or -1 at the end; only positive counts advance
          // mPosition.
          int ret = is.read(buffer, offset, size);
          if (ret > 0) {
            mPosition += ret;
          }
          return ret;
        }

        @Override
        public long getSize() throws IOException {
          return assetSize;
        }

        @Override
        public void close() throws IOException {
          is.close();
        }
      });
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * skip may cover fewer bytes than asked, so it loops. If skip returns 0 or less, it stops early
   * and leaves the stream short of count.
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
   * Null after onDestroy until reset() builds a new player.
   */
  public IMediaPlayer getPlayer() {
    return mPlayer;
  }

  public void prepare() {
    if (mPlayer != null) {
      // Calls in any other state are ignored, so a second prepare() while preparing does nothing.
      if (mStatus == STATUS_IDLE || mStatus == STATUS_STOPPED) {
        mPlayer.prepareAsync();
        mStatus = STATUS_PREPARING;
      }
    }
  }

  public void stop() {
    if (mPlayer != null) {
      if (mStatus == STATUS_STARTED || mStatus == STATUS_PAUSED) {
        mPlayer.stop();
        mStatus = STATUS_STOPPED;
        if (mMediaPlayerStateListener != null) { // 停止播放
          mMediaPlayerStateListener.onPlayStop();
        }
      }
    }
  }

  public void pause() {
    if (mPlayer != null) {
      // Needs both the player reporting playing and status STARTED; otherwise nothing happens and
      // no callback fires.
      if (mPlayer.isPlaying() && mStatus == STATUS_STARTED) {
        mPlayer.pause();
        mStatus = STATUS_PAUSED;
        if (mMediaPlayerStateListener != null) { // 暂停播放
          mMediaPlayerStateListener.onPlayPause();
        }
      }
    }
  }

  public void resume() {
    start();
  }

  public void start() {
    if (mPlayer != null) {
      // PAUSED resumes, PREPARED plays for the first time, and COMPLETED replays. IDLE, PREPARING,
      // STARTED and STOPPED are ignored, so a stopped player needs prepare() first.
      switch (mStatus) {
        case STATUS_PAUSED:
        case STATUS_PREPARED:
        case STATUS_COMPLETED:
          mPlayer.start();
          mStatus = STATUS_STARTED;
          canSeek = true;
          if (mMediaPlayerStateListener != null) { // 开始播放
            mMediaPlayerStateListener.onPlayStart();
          }
          break;
        default:
          break;
      }
    }
  }

  public int getCurrentPosistion() {
    // Returns 0 whenever the player is not playing, paused included.
    return mPlayer.isPlaying() ? (int) mPlayer.getCurrentPosition() : 0;
  }

  public long getDuration() {
    return isPlaying() ? mPlayer.getDuration() : 0;
  }

  public boolean isPlaying() {
    return mPlayer.isPlaying() && mStatus == STATUS_STARTED;
  }

  public void seekTo(long position) {
    if (canSeek) {
      mPlayer.seekTo(position);
    }
  }

  public int getBufferSizePercent() {
    return isPlaying() ? mCurrentBufferPercentage : 0;
  }

  /**
   * When not playing, this always calls start(), which acts only from PAUSED, PREPARED or
   * COMPLETED.
   */
  public void toggle() {
    if (isPlaying()) {
      pause();
    } else {
      resume();
    }
  }

  /**
   * Called once prepareAsync finishes. start() runs first, so onPlayStart fires before either
   * onPrepared callback.
   */
  @Override
  public void onPrepared(IMediaPlayer mp) {
    mStatus = STATUS_PREPARED;
    start();
    canSeek = true;
    if (mPreparedListener != null) {
      mPreparedListener.onPrepared(mp);
    }
    if (mMediaPlayerStateListener != null) {
      mMediaPlayerStateListener.onPrepared(mp);
    }
  }

  public void onPause() {
    pause();
  }

  public void onResume() {
    resume();
  }

  public void onDestroy() {
    // The listener is cleared first, so the stop() below fires no onPlayStop. The surface is
    // detached before release.
    mMediaPlayerStateListener = null;
    stop();
    if (mPlayer != null) {
      mPlayer.setSurface(null);
      mPlayer.release();
    }
    mPlayer = null;
  }
  /**
   * Releases the current player and builds a new one in IDLE with the same listener. Any source
   * must be opened again.
   */
  public void reset() {
    if(mPlayer != null){
      mPlayer.reset();
      mPlayer.release();
      mPlayer = null;
    }
    init();
  }

  public void release() {
  }
}
