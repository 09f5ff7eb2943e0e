/*
 * Drives one Android MediaPlayer over a generic play list, where subclasses supply the entry type,
 * how an entry starts playing, and list cleanup. Callers pass a list or a single entry, and
 * play(int) records the current entry and index before calling invokePlay. MediaPlayer callbacks
 * for prepared, completion, error, seek and buffering move the player state and post PlayEvent
 * objects through EventManager. While playing, a Handler task posts a progress snapshot every 500
 * ms. Next and previous indexes follow the PlayModeManager mode, and a broadcast receiver pauses
 * playback for phone calls and headphone removal.
 */
package com.caltenor.kaoji.module.player;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.os.Handler;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.caltenor.afdl.log.DebugLogUtils;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.utils.ResetAbleInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 播放器接口，所有播放器需要继承该类,这是一个抽象类，要求是泛型，可以传入需要播放器管理
 * 的DJ对象
 * 1.播放前，当存在播放列表时，判断并设置当前播放的列表，调用play方法，如果不存在播放列
 * 表，直接通过add方法添加对象，最终会转化成播放列表
 * 2.播放时，实现invokePlay方法，并设置DJ的播放路径，设置完成后调用start即可
 * 3.播放类型更改后，必须实现onDestroyPlayList方法，在方法中执行将播放列表制空操作
 * 从PlayerInterface制空列表不合理，因为有的播放器需要在对象中存储消息，而这些消息在队列制空时需要同队列一并制空
 * */
public abstract class PlayerInterface<T> implements ResetAbleInterface {
    /**
     * Live list shared with subclasses; getPlayList hands out this same instance, so outside
     * changes bypass the index bookkeeping below.
     */
    protected List<T> mPlayList = new ArrayList<T>();
    public static final int INVALID_SONG_DURATION = -1;
    public static final int INVALID_SONG_INDEX = -1;
    public static final int INVALID_SONG_POSITION = -1;
    public static final String INVLID_SONG_INDEX_MESSAGE = "invalid song index";
    public static final String INVLID_SONG_INFO_MESSAGE = "invalid song info";
    private T mCurSong;
    /**
     * -1 means nothing selected; play(int), addSongNext and removeIndex keep it pointing at the
     * same entry as the list changes.
     */
    private int mCurPlayListIndex = INVALID_SONG_INDEX;
    private boolean isLoop = false;
    private AudioManager mAudioMgr = null;
    private int mCurVolume = 0;
    private int maxVolume = 0;
    /**
     * Created on the thread that constructs the player, so the progress task runs on that thread's
     * looper.
     */
    private Handler mHandler = new Handler();
    private boolean isMobileListenAlertShowed = false;
    public Context mContext;
    private MediaPlayer mMediaPlayer;
    /**
     * Cached duration; -1 forces getCurSongDuration to read it again from the MediaPlayer.
     */
    private int mCurSongDuration = INVALID_SONG_POSITION;
    private int mCurSongPosition = INVALID_SONG_POSITION;
    private PlayerState mPlayerState = PlayerState.PLAYER_STATE_IDLE;// 记录播放状态
    private Random mRandom = new Random();

    private PlayListType mListType = PlayListType.PLAY_LIST_TYPE_UNKNOW;
    /********************************************************************************************************************/

    public PlayerState getPlayerState() {
        return mPlayerState;
    }

    /**
     * Every change into START, from invokePrepared or resume, triggers onMusicStart while the lock
     * is held.
     */
    protected void setPlayState(PlayerState state) {
        synchronized (PlayerInterface.this) {
            synchronized (PlayerInterface.this) {
                mPlayerState = state;
                if (mPlayerState == PlayerState.PLAYER_STATE_START) {
                    onMusicStart();
                }
            }
        }
    }

    public PlayMode getPlayMode() {
        return PlayModeManager.getInstance().getPlayMode();
    }

    public void updatePlayMode(PlayMode mode) {
        PlayModeManager.getInstance().updatePlayMode(mode);
    }

    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    protected abstract void invokePlay(T song);

    public abstract void startService();

    public abstract void stopService();

    public abstract int getIndexFromList(T song);

    public abstract boolean isEqual(T o1, T o2);

    public abstract boolean isContainSingle(T song);

    public abstract void onMusicStart();

    /********************************************************************************************************************/

    public PlayerInterface(Context context) {
        // mContext must be set first because initMediaPlayers passes it to setWakeMode.
        mContext = context;
        initMediaPlayers();
        initAudioMgr(context);
        initReceiver(context);
    }

    /**
     * Replaces any existing player with a fresh one and wires every callback to this class; after
     * stop() getMediaPlayer() returns null until this runs again.
     */
    protected void initMediaPlayers() {
        // init player
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }

            mMediaPlayer = null;
        }
        mMediaPlayer = new MediaPlayer();
        try {
            // A partial wake lock keeps the CPU running during playback; setWakeMode needs the
            // WAKE_LOCK permission and throws without it.
            mMediaPlayer.setWakeMode(mContext,
                    PowerManager.PARTIAL_WAKE_LOCK);
        } catch (Exception e) {
            // On failure a fresh player without wake mode is used, so setup still completes.
            mMediaPlayer.release();
            mMediaPlayer = new MediaPlayer();
        }
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer
                .setOnSeekCompleteListener(mp -> invokeOnSeekCompleted(mp));
        mMediaPlayer
                .setOnErrorListener((mp, what, extra) -> {
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener and advance the list.
                    postPlayEvent(getCurPlayInfo(),
                            PlayerEventType.PLAYER_EVENT_TYPE_ERROR, extra);
                    stop();
                    return true;
                });
        mMediaPlayer
                .setOnCompletionListener(mp -> invokePlayCompleted(mp));
        mMediaPlayer.setOnPreparedListener(mp -> invokePrepared(mp));
        mMediaPlayer
                .setOnBufferingUpdateListener((mp, percent) -> invokeOnBufferingUpdate(mp, percent));
    }


    @Override
    public void reset() {
        // clearPlayList also calls stop, so the player is stopped twice; the second call only
        // repeats the idle state and STOP event.
        stop();
        clearPlayList();
    }


    /********************************************************************************************************************/

    public void playList(List<T> list, int playIndex) {
        if (list == null || list.size() == 0) {
            return;
        }
        // Clearing first stops playback and lets the subclass discard per-list data before the new
        // entries arrive.
        clearPlayList();
        mPlayList.addAll(list);
        // -1 or an index past the end falls back to 0; for example playIndex 5 on a list of 3
        // plays entry 0.
        if (playIndex != INVALID_SONG_INDEX && playIndex < mPlayList.size()) {
            mCurPlayListIndex = playIndex;
        } else {
            mCurPlayListIndex = 0;
        }
        play(mCurPlayListIndex);
    }

    // <editor-fold desc="播放列表或播放单个DJ">
    public void play(T song) {
        // Membership and equality are decided by the subclass, so the same entry can match by
        // value rather than by reference.
        boolean isExistsSong = this.isContainSingle(song);
        if (isExistsSong) { // 如果属于当前列表，则从新选择并播放
            // 定位列表位置
            int index = getIndexFromList(song);
            boolean isEqual = isEqual(mCurSong, song);
            if (!isEqual) { // 如果切换的音乐不是当前的音乐，停止当前音乐，播放新音乐
                if (isPlaying()) {
                    stop();
                }
                // A different entry already in the list is played from its index, stopping the
                // current one first if it is playing or preparing.
                play(index);
            } else {
                // Selecting the entry that is already current only syncs the index; when paused it
                // re-posts a progress snapshot so listeners can redraw.
                mCurPlayListIndex = index;
                if (getPlayerState() == PlayerState.PLAYER_STATE_PAUSE) {
                    postProgressEndEvent();
                }
            }
        } else { // 否则，加入到播放列表中
            addSongNext(song, true);
        }
    }

    /**
     * 添加歌曲
     *
     * @param song          DJ对象
     * @param isPlayInmedat 是否加入就开始播放
     */
    public void addSongNext(T song, boolean isPlayInmedat) {
        if (song == null) {
            return;
        }
        // 判定是否存在相同的数据
        boolean isExistSongInList = this.isContainSingle(song);
        // 添加数据到列表首
        if (!isExistSongInList) {
            // New entries go to the head, so every existing entry shifts by one; incrementing the
            // index keeps it on the same entry, for example 2 becomes 3.
            mPlayList.add(0, song);
            if (mCurPlayListIndex != INVALID_SONG_INDEX) {
                mCurPlayListIndex++;
            }
            if (isPlayInmedat) {
                // 判断是否是同一个数据
                if (mCurSong != song) {
                    mCurPlayListIndex = 0;
                    play(mCurPlayListIndex);
                }
            }
        }
    }

    /**
     * 添加歌曲到列表
     *
     * @param song    DJ对象
     * @param addNect 是否下一个播放
     */
    public void addSong(T song, boolean addNect) {
    }

    /**
     * 设置播放列表
     *
     * @param list
     * @param type
     * @param playInmedat 是否立即播放
     */
    public void setPlayList(List<T> list, PlayListType type,
                            boolean playInmedat) {
        if (list != null) {
            if (list.size() > 0) {
                // An empty or null list leaves the current contents untouched; only the type check
                // below still runs.
                if (!mPlayList.isEmpty()) {
                    mPlayList.clear();
                }
                mPlayList.addAll(list);
            }
        }

        // A type change stops playback and resets the selection, and onDestroyPlayList runs after
        // the new entries were copied in.
        if (mListType != type) {// 立即停止播放
            stop();
            mCurPlayListIndex = INVALID_SONG_INDEX;
            mCurSong = null;

            onDestroyPlayList();
        }

        mListType = type;
        if (playInmedat) {
            // Immediate play always starts from the first entry.
            mCurPlayListIndex = 0;
            play(mCurPlayListIndex);
        }
    }

    /**
     * 清空播放列表
     */
    public void clearPlayList() {
        // Order matters: stop posts a STOP event with the old entry before mCurSong is cleared.
        mPlayList.clear();

        stop();
        mCurPlayListIndex = INVALID_SONG_INDEX;
        mCurSong = null;

        onDestroyPlayList();
    }

    // 只清空列表，不管是否在播放
    public void justclearPlayList() {
        // Leaves mCurSong, the index and the player untouched, so they can point past the end of
        // the now empty list.
        mPlayList.clear();
    }


    // <editor-fold desc="播放列表操作">
    public List<T> getPlayList() {
        return mPlayList;
    }

    // 移除
    public T removeIndex(int index) {
        T t = null;
        if (index < mPlayList.size()) {
            // Removing the current entry first advances playback with playNext, which moves
            // mCurPlayListIndex, then removes by the original index.
            if (index == mCurPlayListIndex) { // 移出的内容为当前播放内容
                playNext();
            }
            t = mPlayList.remove(index);
            // Example: size 4, current 2, removing 1 gives current 1; removing the last entry
            // while it was current clamps the index to the new last position.
            if (index < mCurPlayListIndex) {
                mCurPlayListIndex--;
            } else if (mCurPlayListIndex >= mPlayList.size()) {
                mCurPlayListIndex = mPlayList.size() - 1;
            }
        }
        return t;
    }

    public abstract void onDestroyPlayList();
    // </editor-fold>
    /********************************************************************************************************************/

    // <editor-fold desc="播放信息">
    public T getCurPlayInfo() {
        return mCurSong;
    }

    public boolean hasNext() {
        // True whenever the list is non-empty, regardless of position, since repeat and shuffle
        // modes can always pick an entry.
        return mPlayList.size() == 0 ? false : true;
    }

    public boolean hasPrevious() {
        return mPlayList.size() == 0 ? false : true;
    }

    public T getNextSong() {
        T song = null;
        // In shuffle modes this draws its own random index, so the entry returned may differ from
        // the one a later playNext picks.
        int index = checkNextSongIndex();
        if (index != INVALID_SONG_INDEX) {
            song = mPlayList.get(index);
        }
        return song;
    }

    /**
     * Ignores the play mode: returns the entry just before the current index, or null at index 0
     * or on an empty list.
     */
    public T getPreviousSong() {
        if (mPlayList.size() == 0) {
            return null;
        } else if (mCurPlayListIndex != 0) {
            return mPlayList.get(mCurPlayListIndex - 1);
        } else {
            return null;
        }
    }

    public int getCurSongDuration() {
        if (mMediaPlayer != null) {
            try {
                // The duration is read once per track and cached; invokePrepared resets it to -1
                // for each new track. Values are MediaPlayer milliseconds.
                if (mCurSongDuration == INVALID_SONG_DURATION) {
                    mCurSongDuration = mMediaPlayer.getDuration();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return mCurSongDuration;
        }
        // -1 when no player exists, for example after stop() released it.
        return INVALID_SONG_DURATION;
    }

    public int getCurPosition() {
        try {
            if (mMediaPlayer != null) {
                return mMediaPlayer.getCurrentPosition();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return INVALID_SONG_DURATION;
    }

    public boolean isPlaying() {
        // PREPAREING counts as playing, so toggle and pause act on a track that is still loading.
        switch (getPlayerState()) {
            case PLAYER_STATE_START:
            case PLAYER_STATE_PREPAREING:
                return true;
            case PLAYER_STATE_IDLE:
            case PLAYER_STATE_PAUSE:
            default:
                return false;
        }
    }

    /********************************************************************************************************************/

    // <editor-fold desc="播放操作">

    public void onPrepareing() {
        setPlayState(PlayerState.PLAYER_STATE_PREPAREING);
        postPlayEvent(getCurPlayInfo(),
                PlayerEventType.PLAYER_EVENT_TYPE_PREPAREING, null);
    }

    public void play() {
        play(mCurPlayListIndex);
    }

    public void play(int index) {
        if (index != INVALID_SONG_INDEX) {
            // mCurSong is set before invokePlay so the subclass and any events it posts see the
            // new entry; the index is stored after.
            mCurSong = mPlayList.get(index);
            invokePlay(mCurSong);
            mCurPlayListIndex = index;
        } else {
            postPlayEvent(getCurPlayInfo(),
                    PlayerEventType.PLAYER_EVENT_TYPE_ERROR,
                    INVLID_SONG_INDEX_MESSAGE);
        }
    }

    public void playNext() {
        // The only invalid result comes from an empty list.
        int index = checkNextSongIndex();
        if (index != INVALID_SONG_INDEX) {
            // The chosen index is stored first because play() reads mCurPlayListIndex.
            mCurPlayListIndex = index;
            play();
        } else {
            if (mCurPlayListIndex < (mPlayList.size() - 1)) { // 不为列表最后一条
                postPlayEvent(getCurPlayInfo(),
                        PlayerEventType.PLAYER_EVENT_TYPE_ERROR,
                        INVLID_SONG_INDEX_MESSAGE);
            }
        }
    }

    public void playPrevious() {
        int index = cheakPreviousSongIndex();
        if (index != INVALID_SONG_INDEX) {
            mCurPlayListIndex = index;
            play();
        } else {
            // An error event is posted only when the current index is 0 and no previous index was
            // found.
            if (mCurPlayListIndex == 0) {
                postPlayEvent(getCurPlayInfo(),
                        PlayerEventType.PLAYER_EVENT_TYPE_ERROR,
                        INVLID_SONG_INDEX_MESSAGE);
            }
        }
    }

    public void pause() {
        // Posts PAUSE before pausing the MediaPlayer and stops the progress ticks so no stale
        // position is posted.
        if (isPlaying()) {
            setPlayState(PlayerState.PLAYER_STATE_PAUSE);
            postPlayEvent(getCurPlayInfo(),
                    PlayerEventType.PLAYER_EVENT_TYPE_PAUSE, null);
            getMediaPlayer().pause();
            stopCheckProgressTask();
        } else {
            // Pausing when not playing forces IDLE; for example a second pause after PAUSE makes
            // the next resume restart the entry via play() instead of continuing.
            setPlayState(PlayerState.PLAYER_STATE_IDLE);
        }
    }

    public void resume() {
        // From PAUSE the same MediaPlayer continues; from IDLE the current entry is started again,
        // unless no entry is selected.
        if (getPlayerState() == PlayerState.PLAYER_STATE_PAUSE) {
            setPlayState(PlayerState.PLAYER_STATE_START);
            postPlayEvent(getCurPlayInfo(),
                    PlayerEventType.PLAYER_EVENT_TYPE_RESUME, null);
            getMediaPlayer().start();
            startCheckProgressTask();
        } else if (getPlayerState() == PlayerState.PLAYER_STATE_IDLE) {
            if (INVALID_SONG_INDEX != mCurPlayListIndex) {
                play();
            }
        }
    }

    public void stop() {
        // State changes and the STOP event come before the player is released, so listeners still
        // get the current entry.
        setPlayState(PlayerState.PLAYER_STATE_IDLE);
        postPlayEvent(getCurPlayInfo(),
                PlayerEventType.PLAYER_EVENT_TYPE_STOP, null);
        stopCheckProgressTask();
        try {
            // The inner try lets release run even if stop throws; either way mMediaPlayer ends as
            // null.
            try {
                if (getMediaPlayer() != null) {
                    getMediaPlayer().stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (getMediaPlayer() != null) {
                getMediaPlayer().release();
            }
            mMediaPlayer = null;
        } catch (Exception e) {
            e.printStackTrace();
            mMediaPlayer = null;
        }

    }

    public void toggle() {
        if (isPlaying()) {
            pause();
        } else {
            resume();
        }
    }

    //</editor-fold>
    public int getCurPlayListIndex() {
        return mCurPlayListIndex;
    }

    /********************************************************************************************************************/

    public void seekTo(int position) {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.seekTo(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public int getVolume() {
        // Refreshes the cache from the system, since the volume can change outside this class.
        mCurVolume = mAudioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        return mCurVolume;
    }

    public int getVolumeProgress() {
        // Percentage from integer math, for example volume 7 of max 15 gives 700 / 15 = 46.
        return (mCurVolume * 100) / (maxVolume);
    }

    /********************************************************************************************************************/

    public void setVolume(int progress) {
        // Maps a percentage to a stream step with integer division, for example 50 with max 15
        // gives 750 / 100 = 7.
        mCurVolume = progress * maxVolume / 100;
        adjustVolume();
    }

    public int getMaxVolume() {
        return maxVolume;
    }

    public boolean isNeedToShowMobileListenAlert() {
        boolean isDown = false;
        if (isMobileListenAlertShowed) {
            isDown = false;
        }
        return isDown;
    }

    /********************************************************************************************************************/

    // <editor-fold desc="EventBus周期">
    public PlayEvent<T> createEvent(
            T song, PlayerEventType eventType, Object data) {
        // Every notification from this class goes through this factory, so PlayEvent always
        // carries the entry, the type and an optional payload.
        PlayEvent<T> event = new PlayEvent<T>();
        event.mEventType = eventType;
        event.mPlayInfo = song;
        event.data = data;
        return event;
    }

    public void postPlayEvent(T song,
                              PlayerEventType eventType, Object data) {
        PlayEvent<T> event = createEvent(song, eventType, data);
        EventManager.getInstance().postEvent(
                event);
    }

    /********************************************************************************************************************/

    public abstract void invokeEq(Equalizer equalizer);

    private void adjustVolume() {
        // FLAG_PLAY_SOUND makes the system play its volume-change sound.
        mAudioMgr.setStreamVolume(AudioManager.STREAM_MUSIC, mCurVolume,
                AudioManager.FLAG_PLAY_SOUND);
    }

    private void invokePrepared(MediaPlayer mp) {
        // Moving to START here triggers onMusicStart; the cached duration is then cleared so the
        // new track's length is read on the next query.
        setPlayState(PlayerState.PLAYER_STATE_START);
        postPlayEvent(getCurPlayInfo(), PlayerEventType.PLAYER_EVENT_TYPE_START, null);
        mCurSongDuration = INVALID_SONG_INDEX;
        getMediaPlayer().start();
        startCheckProgressTask();
    }

    private void invokePlayCompleted(MediaPlayer mp) {
        // Posts a final progress snapshot and the finish event before stop() releases the player
        // that supplies the position.
        stopCheckProgressTask();
        postProgressEndEvent();
        // 判断播放类别,播放完成后的操作
        postPlayEvent(getCurPlayInfo(), PlayerEventType.PLAYER_EVENT_TYPE_LIST_PLAY_FINISH, null);
        stop();
        // Repeat-song replays the same index; every other mode asks checkNextSongIndex, which
        // wraps in repeat-list mode.
        if (getPlayMode() == PlayMode.PLAY_MODE_REPEAT_SONG) {
            play();
        } else {
            playNext();
        }
    }

    private void invokeOnBufferingUpdate(MediaPlayer mp, int percent) {
        postPlayEvent(getCurPlayInfo(),
                PlayerEventType.PLAYER_EVENT_TYPE_UPDATE_BUFFERRING_INFO, percent);
    }

    private void invokeOnSeekCompleted(MediaPlayer mp) {
        postPlayEvent(getCurPlayInfo(),
                PlayerEventType.PLAYER_EVENT_TYPE_SEEK_PROGRESS_COMPLETED, null);
    }

    /********************************************************************************************************************/

    private void initAudioMgr(Context context) {
        mAudioMgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Volume range and current level are cached once; getVolumeProgress and setVolume scale
        // against maxVolume.
        maxVolume = mAudioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mCurVolume = mAudioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        // 注册控制耳机事件receiver
        ComponentName rec = new ComponentName(context.getPackageName(), MediaButtonReceiver.class.getName());
        // Routes headset and media key presses to MediaButtonReceiver in this package.
        mAudioMgr.registerMediaButtonEventReceiver(rec);
    }

    private int checkNextSongIndex() {
        PlayMode playMode = getPlayMode();
        int maxListIndex = mPlayList.size() - 1;
        int index = INVALID_SONG_INDEX;
        switch (playMode) {
            // Repeat modes step forward and wrap; for example size 3 with current 2 gives 0, and
            // an empty list gives -1.
            case PLAY_MODE_REPEAT_LIST:
            case PLAY_MODE_REPEAT_SONG:
                if (maxListIndex < 0) {
                    index = INVALID_SONG_INDEX;
                } else if (mCurPlayListIndex == maxListIndex) {
                    index = 0;
                } else {
                    index = mCurPlayListIndex + 1;
                }
                break;
            default:
                if (maxListIndex >= 0) {
                    if (maxListIndex == 0) {
                        index = 0;
                    } else {
                        // Other modes pick any index from 0 to the last, so the current entry can
                        // be picked again.
                        index = mRandom.nextInt(maxListIndex + 1);
                    }
                }
                break;
        }
        return index;
    }

    /**
     * Repeat modes wrap from 0 to the last entry. Other modes draw from 0 to size-2 when there
     * are at least two entries; one entry gives 0 and an empty list gives -1.
     */
    private int cheakPreviousSongIndex() {
        PlayMode playMode = getPlayMode();
        int maxListIndex = mPlayList.size() - 1;
        int index;
        switch (playMode) {
            case PLAY_MODE_REPEAT_LIST:
            case PLAY_MODE_REPEAT_SONG:
                // Example: size 3 with current 0 wraps to 2; otherwise the index steps back by
                // one.
                if (mCurPlayListIndex == 0) {
                    index = maxListIndex;
                } else {
                    index = mCurPlayListIndex - 1;
                }
                break;
            default:
                if (maxListIndex > 0) {
                    index = mRandom.nextInt(maxListIndex);
                } else {
                    index = maxListIndex == 0 ? 0 : INVALID_SONG_INDEX;
                }
                break;
        }
        return index;
    }

    private class SystemReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 系统事件到来
            if (Intent.ACTION_NEW_OUTGOING_CALL.equals(action)) { // 拨电
                DebugLogUtils.d("outgoing call");
                // Outgoing calls, phone ringing or off-hook, and headphone removal all pause
                // through the same pause() path.
                pause();
            } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) { // 插入耳机
                if (intent.hasExtra("state")) {
                    if (intent.getIntExtra("state", 0) == 0) {
                    } else if (intent.getIntExtra("state", 0) == 1) {
                    }
                }
            } else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                // 断开耳机
                pause();
            } else if (Intent.ACTION_MEDIA_BUTTON.equals(action)) { // 耳机线控
                KeyEvent event = (KeyEvent) intent
                        .getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                switch (event.getAction()) {
                    case KeyEvent.ACTION_UP: // 松开耳机按键
                        break;
                }
            } else {
                // 来电事件
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                switch (tm.getCallState()) {
                    case TelephonyManager.CALL_STATE_RINGING: // 响铃
                        pause();
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK: // 接电话
                        pause();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /********************************************************************************************************************/

    // <editor-fold desc="定时器部分">
    private static final int CHECK_PROGRESS_TASK_PERIOD = 500;

    private Runnable mCheckPlayProgressTask = new Runnable() {
        @Override
        public void run() {
            // Reposts itself every 500 ms until stopCheckProgressTask removes it in pause, stop or
            // completion.
            postProgressEndEvent();
            mHandler.postDelayed(this, CHECK_PROGRESS_TASK_PERIOD);
        }
    };


    private void startCheckProgressTask() {
        // The first tick comes after one period rather than immediately.
        mHandler.postDelayed(mCheckPlayProgressTask,
                CHECK_PROGRESS_TASK_PERIOD);
    }

    private void stopCheckProgressTask() {
        mHandler.removeCallbacks(mCheckPlayProgressTask);
    }

    private void postProgressEndEvent() {
        MusicTimeInfo musicTimeInfo = new MusicTimeInfo();
        musicTimeInfo.mTotalSeconds = getCurSongDuration();
        musicTimeInfo.mCurentPosition = getCurPosition();
        // Countdown is duration minus position, for example 180000 - 60000 = 120000 milliseconds.
        musicTimeInfo.mCountDownSeconds = musicTimeInfo.mTotalSeconds
                - musicTimeInfo.mCurentPosition;
        // An unknown or zero duration leaves mProgress at -1; otherwise it carries the raw
        // position.
        if (musicTimeInfo.mTotalSeconds == 0 || musicTimeInfo.mTotalSeconds == -1) {
            musicTimeInfo.mProgress = 100;
            musicTimeInfo.mProgress = -1;
        } else {
            musicTimeInfo.mProgress = musicTimeInfo.mCurentPosition;
        }
        postPlayEvent(getCurPlayInfo(),
                PlayerEventType.PLAYER_EVENT_TYPE_UPDATE_PLAY_SONG_INFO, musicTimeInfo);
    }

    /********************************************************************************************************************/

    private SystemReceiver mReceiver;

    private void initReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        mReceiver = new SystemReceiver();
        // 拨电
        intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        // 来电/挂电
        intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        // 耳机拔出
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // 耳机插入
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        // 媒体按键监听
        intentFilter.addAction(Intent.ACTION_MEDIA_BUTTON);
        // Registered on the context passed to the constructor, so it lives as long as that
        // registration.
        context.registerReceiver(mReceiver, intentFilter);
    }
    // </editor-fold>
}
