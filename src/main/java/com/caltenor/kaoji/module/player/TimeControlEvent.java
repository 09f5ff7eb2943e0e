/*
 * Event payload holding the remaining time for the audio player's timer.
 */
package com.caltenor.kaoji.module.player;

/**
 * 音频播放器计时事件
 * */

public class TimeControlEvent {
	public int mLeftTime;// 剩余时间
}
