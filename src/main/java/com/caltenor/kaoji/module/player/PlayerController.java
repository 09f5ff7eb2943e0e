package com.caltenor.kaoji.module.player;

import android.content.Context;
import android.content.Intent;

import com.caltenor.config.MApplication;
import com.caltenor.kaoji.module.service.PlayService;
import com.caltenor.proto.StuColumn.StuColumnTermList;

/**
 * @Description 全局播放管理器
 */

public class PlayerController extends BasePlayer<StuColumnTermList> {

    public PlayerController(Context context) {
        super(context);
    }

    @Override
    public void onPlaylistCleared() {
        stopPlayService();
    }

    /**
     * 开始播放时 播放服务未启动则启动
     */
    @Override
    public void onPlaybackStarted() {
        // Starts the play service on first playback when it is not bound yet; releasePlayer starts
        // it.
        if (!MApplication.getInstance().isPlayServiceBound()) {
            releasePlayer();
        }
    }

    @Override
    protected void loadSong(StuColumnTermList song) {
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
        // Base reset runs first, then the service is stopped.
        super.reset();
        stopPlayService();
    }
}
