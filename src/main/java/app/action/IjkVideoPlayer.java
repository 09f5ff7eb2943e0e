/*
 * Wraps an IjkMediaPlayer with a hand-kept state number that gates each control call, and forwards
 * player events to an optional MediaPlayerStateListener. The expected order is init(), then
 * setDataSource(path), which prepares asynchronously; onPrepared then starts playback by itself.
 * pause, start and stop each act only from certain states and report the change to the listener.
 * The completion and error callbacks move the state to completed or idle. reset() rebuilds the
 * native player, and release() stops and frees it, leaving player null until init() runs again.
 */
package app.action;

import com.valnofen.landscapevideocapture.play.MediaPlayerStateListener;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 基于 IjkMediaPlayer 的视频播放器
 */
public class IjkVideoPlayer implements IMediaPlayer.OnPreparedListener {
    /**
     * Created by init() and set to null by reset() and release(). pause, prepare, start and stop
     * return early when it is null; setDataSource and isPlaying need it non-null.
     */
    protected IMediaPlayer player;
    private IMediaPlayer.OnPreparedListener preparedListener;
    // 播放事件回调
    private MediaPlayerStateListener listener;
    /**
     * Holds one of the STATE_ constants below and is checked before each native call, so only the
     * allowed transitions reach the player.
     */
    private int state = 0;// 手动记录的播放状态
    /**
     * Transitions: idle or stopped to preparing in prepare(); to prepared in onPrepared; prepared,
     * paused or completed to playing in start(); playing to paused in pause(); playing or paused
     * to stopped in stop(); any state to completed on completion and to idle on error.
     */
    private final static int STATE_IDLE = 0;
    private final static int STATE_PREPARING = 1;
    private final static int STATE_PREPARED = 2;
    private final static int STATE_PLAYING = 3;
    private final static int STATE_PASUED = 4;
    private final static int STATE_STOPPED = 5;
    private final static int STATE_COMPLETED = 6;

    private String dataSource;
    /**
     * Set when onPrepared fires and cleared only by reset(); unlike state, it stays true after
     * stop, completion or error.
     */
    private boolean prepared = false;

    /**
     * init() calls this right after creating the player, before any data source is set; players of
     * other types get no options.
     */
    private void setPlayerOptions() {
        if (player instanceof IjkMediaPlayer) {
            IjkMediaPlayer ijkMediaPlayer = (IjkMediaPlayer) player;
            // 硬解
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "mediacodec", 1);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "mediacodec-auto-rotate", 1);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
            // 跳帧
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "framedrop", 60);
            // 最大帧率
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "max-fps", 0);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC,
                    "skip_loop_filter", 48);
        }
    }

    private void onBufferingUpdate(IMediaPlayer mp, int percent) {
        if (listener != null) {
            listener.onBuffering(percent);
        }
    }

    private void onCompletion(IMediaPlayer mp) {
        state = STATE_COMPLETED;
        if (listener != null) {
            listener.onPlayCompleted(dataSource);
        }
    }

    /**
     * Returning true marks the error as handled for the player.
     */
    private boolean onError(IMediaPlayer mp, int what, int extra) {
        state = STATE_IDLE;
        if (listener != null) {
            listener.onPlayError(dataSource);
        }
        return true;
    }

    private void onVideoSizeChanged(IMediaPlayer mp,
                                    int width, int height, int sarNum, int sarDen) {
        if (listener != null) {
            listener.onVideoSizeChanged(width, height);
        }
    }

    private boolean onInfo(IMediaPlayer mp, int what, int extra) {
        if (listener != null) {
            listener.onInfo(dataSource, what, extra);
        }
        return false;
    }

    public int getState() {
        return state;
    }

    /**
     * Must run before setDataSource. reset() calls it again to get a fresh player. Each callback
     * goes through a private handler that reads the listener field, so setListener can swap the
     * listener at any time.
     */
    public void init() {
        state = STATE_IDLE;
        player = new tv.danmaku.ijk.media.player.IjkMediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnBufferingUpdateListener((mp, percent) -> onBufferingUpdate(mp, percent));
        player.setOnCompletionListener(mp -> onCompletion(mp));
        player.setOnErrorListener((mp, what, extra) -> onError(mp, what, extra));
        player.setOnVideoSizeChangedListener((mp, width, height, sarNum, sarDen) -> onVideoSizeChanged(mp, width, height, sarNum, sarDen));
        player.setOnInfoListener((mp, what, extra) -> onInfo(mp, what, extra));
        setPlayerOptions();
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Needs both the native player and the tracked state to agree, so a player the native side
     * reports as running while state says paused counts as not playing.
     */
    public boolean isPlaying() {
        return player.isPlaying() && state == STATE_PLAYING;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        state = STATE_PREPARED;
        prepared = true;
        start();
        if (preparedListener != null) {
            preparedListener.onPrepared(iMediaPlayer);
        }

        if (listener != null) {
            listener.onPrepared(iMediaPlayer);
        }
    }

    /**
     * Clears the listener before stop(), so no onPlayStop reaches it during release.
     */
    public void release() {
        listener = null;
        stop();
        if (player != null) {
            player.setSurface(null);
            player.release();
        }
        player = null;
    }

    /**
     * Setting a source also starts async preparation, which only happens from idle or stopped. An
     * IOException is logged and told to the listener, and the state is left as it was.
     */
    public void setDataSource(String path) {
        try {
            dataSource = path;
            player.setDataSource(path);
            prepare();
        } catch (IOException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onPlayError(path);
            }
        }
    }

    public void pause() {
        if (player == null) {
            return;
        }
        if (player.isPlaying() && state == STATE_PLAYING) {
            player.pause();
            state = STATE_PASUED;
            if (listener != null) {
                listener.onPlayPause();
            }
        }
    }

    /**
     * Acts only from idle or stopped; a second call while preparing, or any call after
     * preparation, does nothing.
     */
    public void prepare() {
        if (player == null) {
            return;
        }
        if (state == STATE_IDLE || state == STATE_STOPPED) {
            player.prepareAsync();
            state = STATE_PREPARING;
        }
    }

    /**
     * Throws away the native player and builds a new one through init(), which returns state to
     * idle; the listener is kept, so setDataSource can follow directly.
     */
    public void reset() {
        prepared = false;
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
        init();
    }

    public void play() {
        start();
    }

    public IjkVideoPlayer setListener(MediaPlayerStateListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Calls from idle, preparing or stopped are ignored, so after stop() the source must be
     * prepared again before playback can resume.
     */
    public void start() {
        if (player == null) {
            return;
        }
        if (state == STATE_PREPARED
                || state == STATE_PASUED
                || state == STATE_COMPLETED) {
            player.start();
            state = STATE_PLAYING;
            if (listener != null) {
                listener.onPlayStart();
            }
        }
    }

    /**
     * Acts only from playing or paused.
     */
    public void stop() {
        if (player == null) {
            return;
        }
        if (state == STATE_PLAYING || state == STATE_PASUED) {
            player.stop();
            state = STATE_STOPPED;
            if (listener != null) {
                listener.onPlayStop();
            }
        }
    }

    /**
     * Uses isPlaying's combined check; in any other state it calls start(), which does nothing
     * unless the state is prepared, paused or completed.
     */
    public void togglePlayPause() {
        if (isPlaying()) {
            pause();
        } else {
            play();
        }
    }
}
