/*
 * Callbacks that a UI implements to react to playback, track skips, toggle and seek.
 */
package com.caltenor.kaoji.module.player;

/**
 * 播放器触发的UI事件回调
 */
public interface PlayerEventListener {
    void onPlayStart();

    void onPlayStop();

    void onPreTrack();

    void onNextTrack();

    void togglePlay();

    void onSeek();
}
