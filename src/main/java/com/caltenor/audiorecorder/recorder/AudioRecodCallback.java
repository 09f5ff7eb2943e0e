package com.caltenor.audiorecorder.recorder;

/**
 * 录音回调
 */
public interface AudioRecodCallback {

    /**
     * 录音开始
     */
    void onRecordStart();

    /**
     * 录音停止
     */
    void onRecordStop();

    /**
     * 录音完成
     */
    void onRecordFinish();

    /**
     * 录音失败
     */
    void onRecordFailure();

    /**
     * 录音时间已经达到最大时长
     */
    void onMaxDurationReached();

    /**
     * 录音文件已经达到最大大小
     */
    void onMaxFileSizeReached();

    /**
     * 录音时长改变
     */
    void onRecordTimeChanged(int time);

    /**
     * 能量改变
     */
    void onRecordAmpChanged(int amp);

    /**
     * 有效录音时长改变
     */
    void onValidRecordTimeChanged(int time);

    /**
     * 静音时长改变
     */
    void onSilenceTimeChanged(int time);
}
