/*
 * Public-field serializable holder for an audio task's counts, raw task bytes and a flag, with no
 * behaviour.
 */
package com.caltenor.kaoji.module.task.audio;

import java.io.Serializable;

public class CaptureAudioTaskInfo implements Serializable{
    public int mValidTime;
    public int mStarLevel;
    public int mRewardCoin;
    public int mRewardEnerge;
    public byte[] mTaskInfoBytes;
    public boolean isPunchClocked;
}
