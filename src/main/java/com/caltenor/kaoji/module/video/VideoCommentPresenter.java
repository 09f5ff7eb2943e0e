/*
 * Plays a student video in an IjkVideoView alongside each danmaku's own media, played by a
 * separate IjkVideoPlayer, and keeps the view's play button, seek bar and time labels in step.
 * Construction registers this presenter as the video's listener, builds a danmaku player and calls
 * fetchGifts. The gifts go into giftMap, then onGiftsLoaded builds or fetches the danmaku list and
 * shows it, and hideLoading starts playback. While the video plays, progressTicker pushes the
 * position to the view every second. Choosing a danmaku pauses the video and plays, pauses or
 * resumes that danmaku's media; when that media finishes, an unfinished video resumes.
 */
package com.caltenor.kaoji.module.video;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import app.action.IjkVideoPlayer;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.GiftApiManager;
import com.caltenor.base.module.api.manager.TaskApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.ijk.widget.media.IjkVideoView;
import com.caltenor.proto.Data;
import com.caltenor.kaoji.utils.CommentDemoUtil;
import com.caltenor.proto.Gift;
import com.caltenor.proto.Task;
import com.valnofen.landscapevideocapture.play.MediaPlayerStateListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Drives the video together with a separate danmaku player. All play, pause and seek calls are
 * gated by ready, which hideLoading sets once the danmaku are shown (at once for videoId 0).
 */
public class VideoCommentPresenter extends BasePresenter<VideoCommentView> implements IMediaPlayer.OnCompletionListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener {
    private int videoId;
    private IjkVideoView videoView;
    /**
     * Empty until the first start; once set, later starts resume without setting the URI again.
     */
    private String videoUrl;
    /**
     * The demo's path, copied into videoUrl on the first togglePlayback that starts playback.
     */
    private String videoPath;
    private Handler handler;
    private boolean seekable;
    private boolean ready;
    /**
     * The danmaku last passed to playDanmaku, compared by reference to tell a repeat tap from a
     * new one.
     */
    private Data.Danmaku currentDanmaku;
    private IjkVideoPlayer danmakuController;
    /**
     * Keyed by giftId; a later duplicate id replaces the earlier gift.
     */
    private Map<Integer, Gift.Gifts> giftMap;
    private Runnable progressTicker;
    private ApiRequestHandler giftRequest;
    /**
     * Set by onCompletion and cleared by each start, so danmaku callbacks do not restart a video
     * that has reached its end.
     */
    private boolean playbackCompleted;

    public VideoCommentPresenter(Context context, VideoCommentView view, int videoId, IjkVideoView ijkVideoView, String videoPath) {
        super(context, view);
        handler = new Handler();
        seekable = true;
        ready = false;
        danmakuController = new IjkVideoPlayer();
        giftMap = new HashMap<>();
        // Ticks once a second while the video plays and pushes the position through
        // updateProgress.
        progressTicker = new Runnable() {
            @Override
            public void run() {
                // Removing itself first leaves at most one pending tick. It reschedules only while
                // the video is playing, so a pause ends the loop at the next tick.
                handler.removeCallbacks(this);
                if (videoView.isPlaying()) {
                    int position = videoView.getCurrentPosition();
                    updateProgress(position);
                    handler.postDelayed(this, 1000);
                }
            }
        };

        this.videoId = videoId;
        this.videoView = ijkVideoView;
        this.videoPath = videoPath;
        // Fields must be assigned before fetchGifts, because videoId 0 starts playback from inside
        // it.
        initPlayer();
        resetDanmakuController();
        fetchGifts();
    }

    private void releaseVideoView() {
        // Listeners are detached before stopping, so no player callbacks reach the presenter after
        // release.
        if (videoView != null) {
            videoView.setOnCompletionListener(null);
            videoView.setOnInfoListener(null);
            videoView.setOnErrorListener(null);
            videoView.setOnPreparedListener(null);
            videoView.stopPlayback();
        }
    }

    /**
     * The danmaku follow the gifts they may name. The demo video's danmaku are made here; any
     * other video's come from task/get-danmaku. Playback is ready once they are shown.
     */
    private void onGiftsLoaded() {
        if (videoId == CommentDemoUtil.FAKE_DEMO_VIDEO_ID) {
            getView().showDanmakuList(CommentDemoUtil.getInstance().createFakeCommentedDanmaku());
            hideLoading();
            return;
        }
        addRequestHandler(TaskApiManager.getInstance().fetchDanmakuList(videoId).setApiRequestCallback(new ApiCallback<Task.FetchTaskDanmakuResp>() {
            @Override
            public void onSuccess(Task.FetchTaskDanmakuResp param) {
                // Arrays.asList wraps the response array as a fixed-size list.
                getView().showDanmakuList(Arrays.asList(param.danmaku));
                hideLoading();
            }

            @Override
            public void onFailure(int statusCode, String errMsg) {
                // On failure only a warning is shown; hideLoading is not called, so ready stays
                // false and play and seek presses do nothing.
                showWarning(errMsg);
            }
        }).go());
    }

    private void fetchGifts() {
        // videoId 0 starts playback directly instead of loading the gift list
        if (videoId == 0) {
            hideLoading();
            return;
        }
        // The handler is built once and resent on later calls. Both outcomes continue to
        // onGiftsLoaded, so a failed gift fetch still loads the danmaku.
        if (giftRequest == null) {
            addRequestHandler(giftRequest = GiftApiManager.getInstance().fetchGiftList().setApiRequestCallback(new ApiCallback<Gift.fetchGiftListResp>() {
                @Override
                public void onSuccess(Gift.fetchGiftListResp param) {
                    // Duplicate giftIds keep the last entry.
                    for (Gift.Gifts gift : param.giftList) {
                        giftMap.put(gift.giftId, gift);
                    }
                    onGiftsLoaded();
                }

                @Override
                public void onFailure(int statusCode, String errMsg) {
                    onGiftsLoaded();
                }
            }));
        }
        showLoading();
        giftRequest.go();
    }

    /**
     * Example: 3725000 ms is 3725 s, that is 1 h, 2 min and 5 s, which formats as 01:02:05. 65000
     * ms gives 01:05, because the hour part is dropped when it is zero.
     */
    private String formatTime(int milliseconds) {
        int totalSeconds = milliseconds / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds)
                : String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Stops, resets and releases the old player before replacing it, so every danmaku source gets
     * a new player wired to danmakuListener.
     */
    private void resetDanmakuController() {
        if (danmakuController != null) {
            danmakuController.stop();
            danmakuController.reset();
            danmakuController.release();
        }
        danmakuController = new IjkVideoPlayer();
        danmakuController.init();
        danmakuController.setListener(danmakuListener);
    }

    /**
     * Rerun on every togglePlayback, which registers this presenter again each time.
     */
    private void initPlayer() {
        videoView.setOnCompletionListener(this);
        videoView.setOnInfoListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnPreparedListener(this);
    }

    /**
     * For the same danmaku again, a playing clip pauses, a prepared one toggles, and a getState()
     * of 1 returns without change; anything else reloads it. A different danmaku stops the current
     * player and loads the new one.
     */
    private void playDanmaku(Data.Danmaku data) {
        if (currentDanmaku == data) {
            if (danmakuController.isPlaying()) {
                pauseDanmaku();
                return;
            }
            if (danmakuController.isPrepared()) {
                danmakuController.togglePlayPause();
                return;
            }
            if (danmakuController.getState() == 1) {
                return;
            }
        } else {
            currentDanmaku = data;
            danmakuController.stop();
        }
        // The danmaku's msg is used as the player's data source.
        showDanmakuText(data.msg, data);
    }

    private void pauseDanmaku() {
        if (danmakuController.isPlaying()) {
            danmakuController.pause();
        }
    }

    private void showDanmakuText(String url, Data.Danmaku data) {
        resetDanmakuController();
        danmakuController.setDataSource(url);
        // The view highlights the danmaku right after the source is set.
        getView().showDanmaku(data);
    }

    @Override
    public void hideLoading() {
        // Ends the loading fetchGifts started. ready must be set first, or togglePlayback returns
        // at once.
        super.hideLoading();
        ready = true;
        togglePlayback();
    }

    private void startProgressUpdates() {
        getView().onPlaying();
        // Removing first keeps a single ticker running even when start is pressed repeatedly.
        handler.removeCallbacks(progressTicker);
        handler.post(progressTicker);
    }

    private void stopProgressUpdates() {
        handler.removeCallbacks(progressTicker);
    }

    private void updateProgress(int position) {
        getView().setPlayingTime(formatTime(position));
        getView().setProgress(position);
    }

    private void setDuration(int duration) {
        getView().setTotalDuration(formatTime(duration));
        // The max is the duration in ms, so seek bar progress maps one to one to seekTo positions.
        getView().setMaxProgress(duration);
    }

    private void releaseDanmakuController() {
        if (danmakuController != null) {
            danmakuController.release();
        }
    }

    public void pausePlayback() {
        // onPaused is reported even when the video was not playing.
        getView().onPaused();
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    public void togglePlayback() {
        if (!ready) {
            return;
        }
        initPlayer();
        if (videoView.isPlaying()) {
            pausePlayback();
            getView().onPaused();
            stopProgressUpdates();
        } else {
            // On the first start the demo path becomes the URI; later presses resume the source
            // already set.
            if (TextUtils.isEmpty(videoUrl)) {
                videoUrl = videoPath;
                videoView.setRender(2);
                videoView.setVideoURI(Uri.parse(videoUrl));
            }
            videoView.start();
            // Clearing the flag lets a finished danmaku resume the video again.
            playbackCompleted = false;
            startProgressUpdates();
        }
    }

    private MediaPlayerStateListener danmakuListener = new MediaPlayerStateListener() {
        @Override
        public void onBuffered() {
        }

        @Override
        public void onPlayError(String message) {
            getView().showDanmaku(null);
        }

        @Override
        public void onBuffering(int percentage) {

        }

        @Override
        public void onPlayStart() {
        }

        @Override
        public void onInfo(String source, int current, int total) {
        }

        @Override
        public void onVideoSizeChanged(int current, int total) {

        }

        @Override
        public void onPlayPause() {
            getView().showDanmaku(null);
        }

        @Override
        public void onPlayCompleted(String source) {
            getView().showDanmaku(null);
            // A finished danmaku restarts the video only if the video is not playing and has not
            // reached its end, for example after sendDanmaku paused it.
            if (!playbackCompleted && !videoView.isPlaying()) {
                togglePlayback();
            }
        }

        @Override
        public void onPlayStop() {
            getView().showDanmaku(null);
        }

        @Override
        public void onPrepared(IMediaPlayer arg0) {
        }
    };

    public void sendDanmaku(Data.Danmaku danmaku) {
        // Pauses a playing video so the danmaku plays alone; a finished video is left as it is.
        if (!playbackCompleted && videoView.isPlaying()) {
            togglePlayback();
        }
        playDanmaku(danmaku);
    }

    public void seekTo(int progress) {
        if (!ready) {
            return;
        }
        if (!seekable) {
            return;
        }
        videoView.seekTo(progress);
    }

    public void seekToSecond(int second) {
        // Example: second 12 becomes 12000 ms. The labels and seek bar update even when seekTo
        // returns early because playback is not ready.
        int miniSecond = second * 1000;
        seekTo(miniSecond);
        getView().setPlayingTime(formatTime(miniSecond));
        getView().setProgress(miniSecond);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // The flag stops danmaku completion from restarting the video, and the bar and button
        // return to zero.
        playbackCompleted = true;
        updateProgress(0);
        getView().resetPlayback();
    }

    @Override
    public void onDestroy() {
        // Stops the video, the progress ticker and the danmaku player together, so no tick is
        // posted after the screen is gone.
        super.onDestroy();
        releaseVideoView();
        stopProgressUpdates();
        releaseDanmakuController();
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        updateProgress(0);
        getView().resetPlayback();
        // Resets the bar and button the same way a completion does.
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
        return false;
    }

    @Override
    public void onPause() {
        pausePlayback();
        // Leaving the screen pauses both the video and any playing danmaku; onResume starts
        // neither again.
        pauseDanmaku();
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // The duration arrives as a long; the int cast holds up to about 24 days of milliseconds.
        setDuration((int) iMediaPlayer.getDuration());
    }

    @Override
    public void onStop() {

    }
}
