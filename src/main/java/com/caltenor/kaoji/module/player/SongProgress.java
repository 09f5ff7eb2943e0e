/*
 * Playback length and position sent with UPDATE_PLAY_SONG_INFO events.
 */
package com.caltenor.kaoji.module.player;

/**
 * 播放进度封装
 */

public class SongProgress {
    public int max = 0;
    public int progress = 0;
}
