/*
 * Generic event carrying a song, an event type and optional extra data. toString builds a log line
 * from the type plus whichever of song and data are non-null, so the type must be set before it is
 * called.
 */
package com.caltenor.kaoji.module.player;

/**
 * play status event
 * 携带当前播放的歌曲、事件类型以及附加数据
 */


public class PlayEvent<T> {
    public T mPlayInfo;//当前歌曲
    public PlayerEventType mEventType;//事件类型
    //事件附加数据
    public Object data;


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(mEventType.toString());
        if (mPlayInfo != null) {
            sb.append(" song info: " + mPlayInfo.toString());
        }
        if (data != null) {
            sb.append(" data: " + data.toString());
        }
        return sb.toString();
    }
}
