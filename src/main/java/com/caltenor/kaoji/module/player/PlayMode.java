package com.caltenor.kaoji.module.player;

/**
 * @Description 播放模式类型
 */

public enum PlayMode {
    /**
     * Declared first, so it holds ordinal 0.
     */
    PLAY_MODE_REPEAT_LIST,      //列表循环
    PLAY_MODE_REPEAT_SONG,      //单曲循环
    PLAY_MODE_REPEAT_OFF,       //顺序播放
    PLAY_MODE_RANDOM,           //随机播放
}
