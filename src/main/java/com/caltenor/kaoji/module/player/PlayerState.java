package com.caltenor.kaoji.module.player;

/**
 * @Description 播放器状态
 */

public enum PlayerState {
    //播放器空闲,未加载内容
    PLAYER_STATE_IDLE,
    //准备中
    PLAYER_STATE_PREPAREING,
    //正在播放中
    PLAYER_STATE_START,
    //播放暂停
    PLAYER_STATE_PAUSE,
}
