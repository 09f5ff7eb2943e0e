/*
 * Holds the settings AudioRecorder applies to each MediaRecorder: platform-default source, encoder
 * and output format, which have no setters, plus a duration limit in milliseconds and a file size
 * limit in bytes. Both limits stay -1, meaning no limit, unless the two-argument constructor sets
 * them.
 */
package com.caltenor.audiorecorder.recorder;

import android.media.MediaRecorder;

public class RecorderConfiguration {
    /**
     * 采样频率
     */
    public static final int SAMPLE_BITRATE = 16000;

    /**
     * 编码 bitrate，影响编码后音频的质量和音频的大小
     */
    public static final int ENCODE_BITRATE = 10000000;

    /**不设置最大时长*/
    public static final int NO_DURATION_LIMIT = -1;
    /**不设置最大文件尺寸*/
    public static final int NO_FILESIZE_LIMIT = -1;
    /**Mb -> byte exchange ration*/
    private static final int MBYTE_TO_BYTE = 1024 * 1024;
    /**sec -> ms*/
    private static final int MSEC_TO_SEC = 1000;

    private int AUDIO_SOURCE = MediaRecorder.AudioSource.DEFAULT; //默认音频源
    private int AUDIO_ENCODER = MediaRecorder.AudioEncoder.DEFAULT; //默认编码
    private int mMaxDurationMs = NO_DURATION_LIMIT;//最长录制时间
    private int mMaxFilesizeBytes = NO_FILESIZE_LIMIT;//最大文件大小
    private int OUTPUT_FORMAT = MediaRecorder.OutputFormat.DEFAULT;//输出文件格式

    public RecorderConfiguration() {
    }

    /**
     * Converts units: (60, 5) gives 60000 ms and 5 × 1048576 = 5242880 bytes; 2048 MB overflows
     * int to -2147483648.
     */
    public RecorderConfiguration(int maxDurationSecs, int maxFilesizeMb) {
        this.mMaxDurationMs = maxDurationSecs * MSEC_TO_SEC;
        this.mMaxFilesizeBytes = maxFilesizeMb * MBYTE_TO_BYTE;
    }

    public int getAudioSource() {
        return AUDIO_SOURCE;
    }

    public int getAudioEncoder() {
        return AUDIO_ENCODER;
    }

    public int getOutputFormat() {
        return OUTPUT_FORMAT;
    }

    public int getMaxCaptureDuration() {
        return mMaxDurationMs;
    }

    public int getMaxCaptureFileSize() {
        return mMaxFilesizeBytes;
    }

    /**
     * Keeps this duration but drops the size limit; the round trip through whole seconds
     * truncates, so 1500 ms becomes 1000 ms.
     */
    public RecorderConfiguration creatDefault() {
        // the constructor takes seconds, the field holds milliseconds
        RecorderConfiguration copy = new RecorderConfiguration(mMaxDurationMs / MSEC_TO_SEC, 0);
        copy.mMaxFilesizeBytes = NO_FILESIZE_LIMIT;
        return copy;
    }
}
