/*
 * Plays column terms on the app-wide player and keeps the background play service in step with it.
 * loadSong reports the play, records history and prepares a media player from a proxied URL,
 * posting a PREPAREING or ERROR event. Starting playback starts the service if it is not running,
 * and clearing the list or resetting stops it.
 */
package com.caltenor.kaoji.module.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.caltenor.base.module.api.manager.StudentColumnApiManager;

import com.caltenor.config.MApplication;
import com.caltenor.kaoji.module.service.PlayService;
import com.caltenor.proto.StuColumn.StuColumnTermList;

import java.io.IOException;

/**
 * @Description 全局播放管理器
 */

public class PlayerController extends BasePlayer<StuColumnTermList> {

    public PlayerController(Context context) {
        super(context);
    }

    @Override
    public void onPlaylistCleared() {
        // An empty play list leaves nothing to play, so the service is stopped along with it.
        stopPlayService();
    }

    /**
     * 开始播放时 播放服务未启动则启动
     */
    @Override
    public void onPlaybackStarted() {
        // releasePlayer only asks MApplication to start the play service, so the service is
        // started lazily on the first playback.
        if (!MApplication.getInstance().isPlayServiceStarted()) {
            releasePlayer();
        }
    }

    /**
     * Reports the play and keeps it in the history, then prepares the audio through the cache
     * proxy; playback starts once it is prepared.
     */
    @Override
    protected void loadSong(StuColumnTermList song) {
        StudentColumnApiManager.getInstance().playedAudio(song.id).go();
        PlayHistoryManager.getInstance().insertHistory(song);
        // The media player is created before the data source is set, because getMediaPlayer must
        // return the new instance for this term.
        createMediaPlayer();
        try {
            String url = MApplication.getInstance().getProxy().getProxyUrl(song.audio);
            getMediaPlayer().setDataSource(context, Uri.parse(url));
            // State and event are set before prepareAsync, so listeners see PREPAREING before any
            // later prepared or error callback for this term.
            setState(PlayerState.PLAYER_STATE_PREPAREING);
            postEvent(song, PlayerEventType.PLAYER_EVENT_TYPE_PREPAREING, null);
            getMediaPlayer().prepareAsync();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            postEvent(song, PlayerEventType.PLAYER_EVENT_TYPE_ERROR, e);
        }
    }

    public void releasePlayer() {
        MApplication.getInstance().startPlayService();
    }

    public void stopPlayService() {
        Intent musicService = new Intent(context, PlayService.class);
        context.stopService(musicService);
    }

    /**
     * 重置播放
     * 停止播放服务
     */
    @Override
    public void reset() {
        // The base reset runs first so the player is reset before the service hosting it is
        // stopped.
        super.reset();
        stopPlayService();
    }
}
