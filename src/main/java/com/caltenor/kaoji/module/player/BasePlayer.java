/*
 * Plays an ordered list of items of type T through one Android MediaPlayer, and leaves the loading
 * of each item to subclasses through loadSong. Playback moves through PlayerState values. playAt
 * hands an item to loadSong, the prepared callback starts playback and a 500 ms repeating progress
 * task, and the completion callback stops the player and picks the next index from the shared play
 * mode. Each change is reported as a PlayerEvent on the EventBus singleton. A broadcast receiver
 * registered at construction pauses playback on calls and when audio becomes noisy.
 */
package com.caltenor.kaoji.module.player;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.caltenor.afdl.log.Logger;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.base.util.Resettable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class BasePlayer<T> implements Resettable {
    /**
     * Protected so subclasses can read it; setPlayList copies the caller's items into this list
     * rather than keeping the caller's list, and clearPlaylist empties it.
     */
    protected List<T> playList = new ArrayList<>();
    public Context context;
    /**
     * Index into playList of the current item; -1 means none, which playAt turns into an error
     * event. clearPlaylist sets it back to -1.
     */
    private int currentIndex = -1;
    /**
     * Set by playAt and cleared by clearPlaylist; most posted events carry it as their songInfo.
     */
    private T currentSong;
    /**
     * Only createMediaPlayer assigns a new instance, and stop sets it to null, so code that runs
     * after a stop finds no player until createMediaPlayer is called again.
     */
    private MediaPlayer mediaPlayer;
    private AudioManager audioManager = null;
    /**
     * Created without a Looper argument, so it is bound to the looper of the thread that
     * constructs the player, and progressTask runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Cached duration in milliseconds, where -1 means not read yet; handlePrepared resets it so
     * getDuration queries each newly prepared item once.
     */
    private int duration = -1;
    private PlayerState playerState = PlayerState.PLAYER_STATE_IDLE;
    private PlayListType playListType = PlayListType.PLAY_LIST_TYPE_UNKNOW;
    private Random random = new Random();
    private BasePlayer<T>.MediaEventReceiver receiver;

    /**
     * Order matters here: the media player exists before any broadcast can trigger pause. The
     * receiver is registered on the context passed in.
     */
    public BasePlayer(Context context) {
        // Assigned first because createMediaPlayer passes context to setWakeMode.
        this.context = context;
        createMediaPlayer();
        setupAudioManager(context);
        registerPhoneReceiver(context);
    }

    /**
     * Builds a new event on each call. data is untyped and depends on the event type: a
     * SongProgress for progress, an Integer percent for buffering, the error extra or an error
     * string for errors, and null otherwise.
     */
    public PlayerEvent<T> createEvent(T songInfo, PlayerEventType eventtype, Object data) {
        PlayerEvent<T> event = new PlayerEvent();
        event.type = eventtype;
        event.songInfo = songInfo;
        event.data = data;
        return event;
    }

    /**
     * 播放结束
     */
    private void onCompletion(MediaPlayer mp) {
        handleCompletion(mp);
    }

    /**
     * 播放准备完毕
     */
    private void onPrepared(MediaPlayer mp) {
        handlePrepared(mp);
    }

    /**
     * 加载中
     */
    private void onBufferingUpdate(MediaPlayer mp, int percent) {
        dispatchBufferingUpdate(mp, percent);
    }

    /**
     * 查找下一首
     */
    private int nextIndex() {
        // size holds the last valid index, not the count. In both repeat modes the index steps
        // forward and wraps: with 3 items and currentIndex 2, size is 2 and the result is 0. Other
        // modes pick a random index from 0 to size, which can be the current one. An empty list
        // gives -1.
        PlayMode mode = getPlayMode();
        int size = playList.size() - 1;
        switch (mode) {
            case PLAY_MODE_REPEAT_LIST:
            case PLAY_MODE_REPEAT_SONG:
                if (currentIndex != size)
                    return currentIndex + 1;
                return size >= 0 ? 0 : -1;
            default:
                if (size >= 0)
                    return size == 0 ? 0 : random.nextInt(size + 1);
        }
        return -1;
    }

    /**
     * 查找上一首
     */
    private int previousIndex() {
        // In the repeat modes the index steps back by one. From index 0 the switch breaks and size
        // is returned, which wraps to the last item: with 3 items, 0 goes to 2. Other modes return
        // a random index below size, 0 for a single item and -1 for an empty list.
        PlayMode mode = getPlayMode();
        int size = playList.size() - 1;
        switch (mode) {
            case PLAY_MODE_REPEAT_LIST:
            case PLAY_MODE_REPEAT_SONG:
                if (currentIndex != 0)
                    return currentIndex - 1;
                break;
            default:
                // 单曲或空列表时没有可随机的范围
                if (size <= 0)
                    return size == 0 ? 0 : -1;
                return random.nextInt(size);
        }
        return size;
    }

    /**
     * Reports duration and position together in one SongProgress; both are -1 when no media player
     * exists.
     */
    private void notifyProgress() {
        SongProgress songProgress = new SongProgress();
        songProgress.max = getDuration();
        songProgress.progress = getCurrentPosition();
        if (songProgress.max != 0) {
        }
        postEvent(getCurrentSong(), PlayerEventType.PLAYER_EVENT_TYPE_UPDATE_PLAY_SONG_INFO, songProgress);
    }

    /**
     * The first report comes 500 ms after the call; progressTask then posts itself again every 500
     * ms until stopProgressUpdates removes it.
     */
    private void startProgressUpdates() {
        handler.postDelayed(progressTask, 500);
    }

    /**
     * removeCallbacks drops every pending post of progressTask at once, so one call ends the
     * updates however many were scheduled.
     */
    private void stopProgressUpdates() {
        handler.removeCallbacks(progressTask);
    }

    /**
     * Each run posts itself again, so the updates continue until stopProgressUpdates is called.
     */
    private Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            notifyProgress();
            handler.postDelayed(this, 500);
        }
    };

    /**
     * Called at the end of clearPlaylist, after the list is empty and playback has stopped.
     */
    public abstract void onPlaylistCleared();

    /**
     * Called from setState inside the lock each time the state becomes START, which happens in
     * handlePrepared and in resume from PAUSE.
     */
    public abstract void onPlaybackStarted();

    /**
     * 音量与媒体按键
     */
    private void setupAudioManager(Context context) {
        // Registers MediaButtonReceiver in this app's package as the target for hardware media
        // button events.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        ComponentName componentName = new ComponentName(context.getPackageName(), MediaButtonReceiver.class.getName());
        audioManager.registerMediaButtonEventReceiver(componentName);
    }

    /**
     * 电话监听
     */
    private void registerPhoneReceiver(Context context) {
        // A single receiver listens for outgoing calls, call state changes, audio becoming noisy,
        // headset plug and media button intents, on the context given to the constructor.
        IntentFilter intentFilter = new IntentFilter();
        receiver = new MediaEventReceiver();
        intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        intentFilter.addAction(Intent.ACTION_MEDIA_BUTTON);
        context.registerReceiver(receiver, intentFilter);
    }

    /**
     * 抛出加载更新事件
     */
    private void dispatchBufferingUpdate(MediaPlayer mp, int percent) {
        // percent comes straight from the MediaPlayer buffering callback and becomes the event
        // data.
        postEvent(getCurrentSong(), PlayerEventType.PLAYER_EVENT_TYPE_UPDATE_BUFFERRING_INFO, percent);
    }

    /**
     * 抛出跳跃事件
     */
    private void dispatchSeekComplete(MediaPlayer mp) {
        // Posted with null data and the current item.
        postEvent(getCurrentSong(), PlayerEventType.PLAYER_EVENT_TYPE_SEEK_PROGRESS_COMPLETED, null);
    }

    /**
     * 播放结束
     */
    private void handleCompletion(MediaPlayer mp) {
        // Progress updates stop before the last report, so no timed report follows the finish
        // event. stop then releases the player before the next item is loaded. REPEAT_SONG
        // replays the same index; other modes go through nextIndex.
        stopProgressUpdates();
        notifyProgress();
        // getCurrentSong still returns the finished item here, because the next item is chosen
        // only below.
        postEvent(getCurrentSong(), PlayerEventType.PLAYER_EVENT_TYPE_LIST_PLAY_FINISH, null);
        stop();
        PlayMode mode = getPlayMode();
        if (mode == PlayMode.PLAY_MODE_REPEAT_SONG)
            playCurrent();
        else
            playNext();
    }

    /**
     * 开始播放
     */
    private void handlePrepared(MediaPlayer mp) {
        // The state becomes START before the event is posted, so listeners that read getState see
        // START; setState also triggers onPlaybackStarted.
        setState(PlayerState.PLAYER_STATE_START);
        postEvent(getCurrentSong(), PlayerEventType.PLAYER_EVENT_TYPE_START, null);
        // Clearing the cache makes the next getDuration call read the length of the item just
        // prepared.
        duration = -1;
        getMediaPlayer().start();
        startProgressUpdates();
    }

    /**
     * 播放进度跳转通知
     */
    private void onSeekComplete(MediaPlayer mp) {
        dispatchSeekComplete(mp);
    }

    /**
     * 播放错误处理
     */
    private boolean handleError(MediaPlayer mp, int what, int extra) {
        // The MediaPlayer extra code is the event data. Returning true marks the error as handled,
        // so MediaPlayer does not go on to call the completion listener and no next item is
        // loaded.
        postEvent(getCurrentSong(), PlayerEventType.PLAYER_EVENT_TYPE_ERROR, extra);
        stop();
        return true;
    }

    /**
     * Only START and PREPAREING count as playing. From any other state pause only forces IDLE, so
     * pausing a paused player moves it to IDLE, and a later resume then reloads the item through
     * playCurrent instead of continuing.
     */
    public void pause() {
        if (isPlaying()) {
            setState(PlayerState.PLAYER_STATE_PAUSE);
            postEvent(getCurrentSong(), PlayerEventType.PLAYER_EVENT_TYPE_PAUSE, null);
            getMediaPlayer().pause();
            stopProgressUpdates();
        } else {
            setState(PlayerState.PLAYER_STATE_IDLE);
        }
    }

    /**
     * Reloads the item at currentIndex from the start; with currentIndex -1 it posts an error
     * event instead.
     */
    public void playCurrent() {
        playAt(currentIndex);
    }

    public void playAt(int position) {
        // Only -1 is rejected here; any other index outside the list reaches playList.get, which
        // throws IndexOutOfBoundsException.
        if (position != -1) {
            currentSong = playList.get(position);
            loadSong(currentSong);
            // currentIndex changes only after loadSong returns, so during loadSong getCurrentSong
            // is already the new item while currentIndex still holds the old one.
            currentIndex = position;
        } else
            postEvent(getCurrentSong(), PlayerEventType.PLAYER_EVENT_TYPE_ERROR, "invalid song index");
    }

    /**
     * A null or empty list is ignored, and the current list and playback stay as they are.
     * Otherwise the old list is cleared, which stops playback, and the new items are copied in. An
     * index of -1 or one past the end starts at 0: index 5 with 3 items plays item 0.
     */
    public void setPlayList(List<T> playList, int index) {
        if (playList == null || playList.size() == 0)
            return;
        clearPlaylist();
        this.playList.addAll(playList);
        if (index == -1 || index >= this.playList.size())
            currentIndex = 0;
        else
            currentIndex = index;
        playAt(currentIndex);
    }


    /**
     * 播放下一首
     */
    public void playNext() {
        // When nextIndex returns a valid index, that item becomes current and is loaded. With -1,
        // an error is posted only if currentIndex is below the last index.
        int index = nextIndex();
        if (index != -1) {
            currentIndex = index;
            playCurrent();
        } else if (currentIndex < playList.size() - 1)
            postEvent(getCurrentSong(), PlayerEventType.PLAYER_EVENT_TYPE_ERROR, "invalid song index");
    }

    /**
     * 播放上一首
     */
    public void playPrevious() {
        // Mirrors playNext with previousIndex; with -1, an error is posted only if currentIndex is
        // 0.
        int index = previousIndex();
        if (index != -1) {
            currentIndex = index;
            playCurrent();
        } else if (currentIndex == 0)
            postEvent(getCurrentSong(), PlayerEventType.PLAYER_EVENT_TYPE_ERROR, "invalid song index");
    }

    /**
     * All player notifications go through here to the EventBus singleton; because it is public,
     * subclasses can post their own events the same way.
     */
    public void postEvent(T songInfo, PlayerEventType eventtype, Object obj) {
        PlayerEvent<T> event = createEvent(songInfo, eventtype, obj);
        EventBus.getInstance().post(event);
    }

    public void resume() {
        // From PAUSE the existing media player continues where it stopped. From IDLE with a
        // current item, such as after a stop or an error, that item is reloaded from the start.
        // Any other state does nothing.
        if (getState() == PlayerState.PLAYER_STATE_PAUSE) {

            setState(PlayerState.PLAYER_STATE_START);
            postEvent(getCurrentSong(), PlayerEventType.PLAYER_EVENT_TYPE_RESUME, null);
            getMediaPlayer().start();
            startProgressUpdates();
        } else if (getState() == PlayerState.PLAYER_STATE_IDLE && -1 != currentIndex) {
            playCurrent();
        }
    }

    /**
     * The position goes to MediaPlayer.seekTo in milliseconds. The seek-complete callback reports
     * when the seek finishes, not this method, and it returns silently when there is no media
     * player.
     */
    public void seekTo(int postiontion) {
        if (mediaPlayer == null)
            return;
        try {
            mediaPlayer.seekTo(postiontion);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onPlaybackStarted runs while this player's monitor is held, so an override that blocks also
     * holds up other setState calls.
     */
    protected synchronized void setState(PlayerState state) {
        synchronized (this) {
            this.playerState = state;
            if (playerState == PlayerState.PLAYER_STATE_START)
                onPlaybackStarted();
        }
    }

    /**
     * Releases the media player rather than only stopping it, so getMediaPlayer returns null
     * afterwards. If stopping throws, the error is printed and release still runs, and mediaPlayer
     * ends as null on every path.
     */
    public void stop() {
        setState(PlayerState.PLAYER_STATE_IDLE);
        postEvent(getCurrentSong(), PlayerEventType.PLAYER_EVENT_TYPE_STOP, null);
        stopProgressUpdates();
        try {
            try {
                if (getMediaPlayer() != null)
                    getMediaPlayer().stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (getMediaPlayer() != null)
                getMediaPlayer().release();
            mediaPlayer = null;
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer = null;
        }
    }

    /**
     * Goes by isPlaying, so a player in PREPAREING is paused rather than resumed.
     */
    public void togglePlayPause() {
        if (isPlaying()) {
            pause();
        } else {
            resume();
        }
    }

    public T getCurrentSong() {
        return currentSong;
    }

    /**
     * Returns -1 when there is no media player or when the query throws.
     */
    public int getCurrentPosition() {
        try {
            if (null != mediaPlayer) {
                return mediaPlayer.getCurrentPosition();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Reads the duration once per prepared item and caches it, and returns -1 without a media
     * player. If the read throws, the cached -1 is returned and the next call tries again.
     */
    public int getDuration() {
        if (null != mediaPlayer) {
            try {
                if (duration == -1)
                    duration = mediaPlayer.getDuration();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return duration;
        }
        return -1;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Returns the internal list itself, so changes the caller makes alter what nextIndex and
     * playAt see.
     */
    public List<T> getPlayList() {
        return playList;
    }

    public void clearPlaylist() {
        // Stopping before the index and song are reset lets the STOP event still carry the old
        // song; onPlaylistCleared runs last, when everything is already reset.
        playList.clear();
        stop();
        currentIndex = -1;
        currentSong = null;
        onPlaylistCleared();
    }

    public PlayMode getPlayMode() {
        // The mode comes from the PlayModeManager singleton, so it is read fresh at each next,
        // previous and completion.
        return PlayModeManager.getInstance().getPlayMode();
    }

    public PlayerState getState() {
        return playerState;
    }

    public boolean isPlaying() {
        switch (getState()) {
            case PLAYER_STATE_START:
            case PLAYER_STATE_PREPAREING:
                return true;
            default:
                return false;
        }
    }

    /**
     * Releases any earlier player first, then builds a new one. If setWakeMode throws, that player
     * is released and replaced by one without a wake lock. The five listeners set below route the
     * player's callbacks back into this instance.
     */
    protected void createMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
        } catch (Exception e) {
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnSeekCompleteListener(mp -> onSeekComplete(mp));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            return handleError(mp, what, extra);
        });
        mediaPlayer.setOnCompletionListener(mp -> onCompletion(mp));
        mediaPlayer.setOnPreparedListener(mp -> onPrepared(mp));
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> onBufferingUpdate(mp, percent));
    }

    /**
     * Called by playAt with the item to play; playback begins only in the prepared callback, so
     * nothing plays until the media player reports prepared.
     */
    protected abstract void loadSong(T song);

    @Override
    public void reset() {
        // clearPlaylist calls stop again, so STOP is posted twice.
        stop();
        clearPlaylist();
    }

    /**
     * Outgoing calls, a ringing or off-hook call state and audio becoming noisy, such as a headset
     * unplugged, each lead to pause.
     */
    private class MediaEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_NEW_OUTGOING_CALL.equals(action)) {
                Logger.debug("outgoing call");
                pause();
            } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                if (intent.hasExtra("state")) {
                    if (intent.getIntExtra("state", 0) != 0) {
                        int state = intent.getIntExtra("state", 0);
                    }
                } else {
                    return;
                }
            } else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                pause();
                return;
            } else if (Intent.ACTION_MEDIA_BUTTON.equals(action)) {
                KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                if (event == null) {
                    return;
                }
                int keycode = event.getAction();
                return;
            } else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
                // The call state is read from TelephonyManager when the broadcast arrives, not
                // from the intent; an IDLE state leaves playback as it is and does not resume it.
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                switch (telephonyManager.getCallState()) {
                    case TelephonyManager.CALL_STATE_RINGING:
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        pause();
                        break;
                }
            }
        }
    }
}
