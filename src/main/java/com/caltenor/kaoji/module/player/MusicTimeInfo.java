/*
 * Mutable holder of playback timing values; all fields are public and start at zero.
 */
package com.caltenor.kaoji.module.player;

/**
 * 音乐播放信息，包括总时长和当前播放时长，以及进度条百分比，
 * 同时包含倒计时的时间
 */
public class MusicTimeInfo {
    public int mProgress = 0;
    public int mTotalSeconds = 0;
    public int mCountDownSeconds = 0;
    public int mCurentPosition = 0;
}
