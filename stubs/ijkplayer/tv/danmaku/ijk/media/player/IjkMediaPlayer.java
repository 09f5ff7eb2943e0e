// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), written from the project's calls only.
// This machine has no native decoder: the player decodes nothing, but it keeps the play state
// and a position clock and reports each step to the listeners, as the real player would.
package tv.danmaku.ijk.media.player;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int SDL_FCC_RV32 = 0x32335652;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Long> options = new HashMap<>();
    private Object source;
    private long duration;
    private long position;
    private long startedAt;
    private boolean playing;
    private boolean released;
    private boolean renderingReported;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            position = duration;
            playing = false;
            if (onCompletionListener != null) onCompletionListener.onCompletion(IjkMediaPlayer.this);
        }
    };

    public IjkMediaPlayer() {
    }

    /**
     * Loads nothing here; the library loads its native libraries through the given loader, or the
     * system loader when it is null.
     */
    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    /**
     * Options are only stored and never read, so they change nothing here, while the library hands
     * them on to its native player.
     */
    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    @Override
    public void setDataSource(String path) throws IOException {
        if (path == null || path.isEmpty()) throw new IOException("empty data source");
        source = path;
        duration = readDuration(path);
    }

    @Override
    public void setDataSource(IMediaDataSource mediaDataSource) {
        source = mediaDataSource;
        duration = 0;
    }

    /** Reads the length from the file's metadata when the platform can; 0 means unknown. */
    private static long readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("/")) {
                retriever.setDataSource(path);
            } else {
                retriever.setDataSource(path, new HashMap<String, String>());
            }
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    /**
     * Reports prepared at once on the main thread and then buffering at 100 percent, without
     * reading the source, since nothing is decoded.
     */
    @Override
    public void prepareAsync() {
        if (released) throw new IllegalStateException("released");
        final Object preparing = source;
        handler.post(() -> {
            if (released || preparing != source) return;
            if (preparing == null) {
                if (onErrorListener != null) onErrorListener.onError(this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                return;
            }
            position = 0;
            renderingReported = false;
            if (onPreparedListener != null) onPreparedListener.onPrepared(this);
            if (onBufferingUpdateListener != null) onBufferingUpdateListener.onBufferingUpdate(this, 100);
        });
    }

    @Override
    public void start() {
        if (released || source == null) throw new IllegalStateException("not prepared");
        if (playing) return;
        if (duration > 0 && position >= duration) position = 0;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        if (duration > 0) handler.postDelayed(completion, duration - position);
        if (!renderingReported) {
            renderingReported = true;
            if (onInfoListener != null) onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    }

    @Override
    public void pause() {
        if (!playing) return;
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(completion);
    }

    @Override
    public void stop() {
        pause();
        position = 0;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void seekTo(long msec) {
        boolean wasPlaying = playing;
        pause();
        position = Math.max(0, duration > 0 ? Math.min(msec, duration) : msec);
        if (wasPlaying) start();
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) return position;
        long now = position + SystemClock.uptimeMillis() - startedAt;
        return duration > 0 ? Math.min(now, duration) : now;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void release() {
        stop();
        released = true;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void reset() {
        stop();
        handler.removeCallbacksAndMessages(null);
        source = null;
        duration = 0;
    }

    /**
     * The surface is ignored and no frames are drawn, unlike the library, which renders the
     * decoded video onto it.
     */
    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        // Stored but never called, as no video is decoded here; the library reports the width and
        // height once it knows them.
        onVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }
}
