package com.caltenor.kaoji.module.player;

/**
 * @Description 播放器事件类型
 */

public enum PlayerEventType {
    //准备播放
    PLAYER_EVENT_TYPE_PREPAREING,
    //开始播放
    PLAYER_EVENT_TYPE_START,
    //暂停播放
    PLAYER_EVENT_TYPE_PAUSE,
    //继续播放
    PLAYER_EVENT_TYPE_RESUME,
    //停止播放
    PLAYER_EVENT_TYPE_STOP,
    //播放错误
    PLAYER_EVENT_TYPE_ERROR,
    //更新缓冲进度
    PLAYER_EVENT_TYPE_UPDATE_BUFFERRING_INFO,
    //播放完成
    PLAYER_EVENT_TYPE_PLAY_FINISH,
    //列表所有的歌曲播放完毕
    PLAYER_EVENT_TYPE_LIST_PLAY_FINISH,
    //拖动进度条播放结束
    PLAYER_EVENT_TYPE_SEEK_PROGRESS_COMPLETED,
    //更新歌曲时长与播放当前时长
    PLAYER_EVENT_TYPE_UPDATE_PLAY_SONG_INFO,
}
