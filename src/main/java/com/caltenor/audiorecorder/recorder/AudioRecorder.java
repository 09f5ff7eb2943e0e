/*
 * Records audio through MediaRecorder into a timestamped file in the public Music directory, using
 * the source, format, encoder and limits from RecorderConfiguration, and reports progress through
 * AudioRecodCallback. startRecord and resumeRecord each build, configure, prepare and start a
 * fresh MediaRecorder, then post two self-repeating Handler tasks: one samples amplitude every 100
 * ms and sorts it into valid and silent windows, the other counts seconds. stopRecord, the limits
 * in onInfo, and onError all remove every posted task and stop and release the recorder.
 * startRecord zeroes the counters first while resumeRecord keeps them, though each resume writes a
 * new file.
 */
package com.caltenor.audiorecorder.recorder;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;

import java.io.IOException;

public class AudioRecorder implements MediaRecorder.OnInfoListener, MediaRecorder.OnErrorListener {
    //录音相关
    private boolean mRecording = false;
    private MediaRecorder mRecorder;
    private AudioFile mAudioFile;
    private RecorderConfiguration mRecorderConfiguration;
    private AudioRecodCallback mAudioRecodCallback;
    /**
     * Built without a Looper argument, so it uses the constructing thread's Looper, and the
     * amplitude and timer tasks, with their callbacks, run on that thread.
     */
    private Handler mHandler = new Handler();
    private Context mContext;
    /***************************************/
    private int mRecordTime = 0;
    /**
     * 有效时长相关
     */
    private int mValidTime = 0;
    /**
     * Samples taken in the current averaging window; it returns to zero each time it reaches
     * mSampleAmpMaxTime.
     */
    private int mSampleAmpTimes = 0;
    private int mSampleSum = 0;
    /**
     * Consecutive silent windows, cleared by any window with enough sound; mTotalSilenceTime
     * counts all silent windows since startRecord.
     */
    private int mSilenceTime=0;
    private int mTotalSilenceTime=0;
    private int mSampleAmpMaxTime = 0;

    private static final int DEFAULT_PARSE_AMP_DURATION = 100;
    private static final int DEFAULT_TIME_CHECK_DURATION = 1000;
    /**
     * Silent windows in a row needed before onSilenceTimeChanged fires; the next constant is the
     * lowest window average, on getAmp's 0 to 100 scale, that counts as sound.
     */
    private final int DEFAULT_NOTICE_SILENCE_TIME_DURATION = 3;
    private final int DEFAULT_MIN_VALIDE_AMP_VALUE = 4;
    /***************************************/

    public AudioRecorder(AudioRecodCallback captureCallback, RecorderConfiguration captureConfiguration, Context context) {
        mRecorderConfiguration = captureConfiguration;
        mAudioRecodCallback = captureCallback;
        mContext = context;
        // 100 / 10 = 10 samples per window, so with one sample every 100 ms a window spans about
        // one second.
        mSampleAmpMaxTime = DEFAULT_PARSE_AMP_DURATION/10;
    }

    /***
     * 开始录音
     */
    public void startRecord() {
        mRecording = false;
        mRecordTime = 0;
        //重置有效时间
        resetValideTimeParser();
        boolean create;
        try {
            create = createRecorder();
        } catch (Exception e) {
            e.printStackTrace();
            if (mAudioRecodCallback != null) {
                mAudioRecodCallback.onRecordFailure();
            }
            return;
        }
        if (create) {
            // Set before start() so isRecording is already true when onRecordStart fires; reset
            // below if start() throws.
            mRecording = true;
            try {
                getMediaRecorder().start();
                if (mAudioRecodCallback != null) {
                    mAudioRecodCallback.onRecordStart();
                }
                // Clears tasks left from an earlier session before both loops are posted again.
                stopHandleTask();
                startAmpParser();
                startTimer();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                mRecording = false;
                if (mAudioRecodCallback != null) {
                    mAudioRecodCallback.onRecordFailure();
                }
            }
        } else {
            if (mAudioRecodCallback != null) {
                mAudioRecodCallback.onRecordFailure();
            }
        }
    }

    /***
     * 停止录音
     */
    public void stopRecord() {
        mRecording = false;
        stopHandleTask();
        releaseMediaRecorder();
        if (mAudioRecodCallback != null) {
            mAudioRecodCallback.onRecordStop();
        }
    }

    /**
     * 继续录音
     */
    public void resumeRecord() {
        // Unlike startRecord, mRecording turns true only after start() succeeds, and mRecordTime
        // and the valid and silence counters are kept, so reported times continue.
        mRecording = false;
        boolean create = false;
        try {
            create = createRecorder();
        } catch (Exception e) {
            e.printStackTrace();
            if (mAudioRecodCallback != null) {
                mAudioRecodCallback.onRecordFailure();
            }
            return;
        }
        if (create) {
            try {
                getMediaRecorder().start();
                if (mAudioRecodCallback != null) {
                    mAudioRecodCallback.onRecordStart();
                }
                stopHandleTask();
                startAmpParser();
                startTimer();
                mRecording = true;
            } catch (IllegalStateException e) {
                e.printStackTrace();
                if (mAudioRecodCallback != null) {
                    mAudioRecodCallback.onRecordFailure();
                }
            }
        } else {
            if (mAudioRecodCallback != null) {
                mAudioRecodCallback.onRecordFailure();
            }
        }
    }

    public boolean isRecording() {
        return mRecording;
    }

    /***
     * 销毁录音
     */
    public void destroy() {
        // No onRecordStop is sent here, unlike stopRecord, and the cleared callback silences any
        // later notice.
        releaseMediaRecorder();
        mAudioRecodCallback = null;
        stopHandleTask();
    }

    /***
     * 获取音量
     */
    public synchronized int getAmp() {
        // getMaxAmplitude gives the peak since its previous call, so each sample covers the
        // interval since the last one; a peak of 4096 scales to 409600 / 8191 = 50, and 8191 or
        // more reaches 100 or above and is clamped.
        int ratio = Math.abs(getMediaRecorder().getMaxAmplitude() * 100 / 8191);
        if (ratio > 100) ratio = 100;
        return ratio;
    }

    /**
     * 获取有效录音时间
     */
    public int getValidTime() {
        return mValidTime;
    }

    /**
     * 获取总静音时间
     */
    public int getTotalSilenceTime() {
        return mTotalSilenceTime;
    }


    /**
     * 获取录音时长
     */
    public int getRecordedTime(){
        return mRecordTime;
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        switch (what) {
            case MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED: {
                // stopRecord runs first, so listeners get onRecordStop before the limit callback.
                stopRecord();
                if (mAudioRecodCallback != null) mAudioRecodCallback.onMaxDurationReached();
                break;
            }
            case MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED: {
                stopRecord();
                if (mAudioRecodCallback != null) mAudioRecodCallback.onMaxFileSizeReached();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onError(MediaRecorder mediaRecorder, int what, int extra) {
        // Likewise onRecordStop precedes onRecordFailure.
        stopRecord();
        if (mAudioRecodCallback != null) {
            mAudioRecodCallback.onRecordFailure();
        }
    }

    /***
     * 清空资源
     */
    private void releaseMediaRecorder() {
        try {
            MediaRecorder recorder = getMediaRecorder();
            if (recorder != null) {
                try {
                    // stop() can throw, for example when nothing was recorded; the finally still
                    // releases and clears the field before the RuntimeException is caught and
                    // printed.
                    recorder.stop();
                } finally {
                    recorder.release();
                    setMediaRecorder(null);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private boolean createRecorder() {
        initRecorder();
        if (prepareRecorder()) {
            return true;
        }
        // A failed prepare releases and drops the new recorder, so callers get false with no
        // recorder left behind.
        getMediaRecorder().release();
        setMediaRecorder(null);
        return false;
    }

    protected void setMediaRecorder(MediaRecorder recorder) {
        mRecorder = recorder;
    }

    protected MediaRecorder getMediaRecorder() {
        return mRecorder;
    }

    private boolean initRecorder() {
        // Any previous recorder is stopped and released first, so starting or resuming while
        // recording ends the old recorder before a new one is made.
        releaseMediaRecorder();
        setMediaRecorder(new MediaRecorder());
        configureMediaRecorder(getMediaRecorder());
        return true;
    }

    /***
     * 初始化配置
     */
    protected void configureMediaRecorder(MediaRecorder recorder) throws IllegalStateException, IllegalArgumentException {
        // The setters follow the order MediaRecorder requires: source, then output format, then
        // encoder, limits and output file, all before prepare; a -1 limit is non-positive, which
        // MediaRecorder takes as no limit.
        recorder.setAudioSource(mRecorderConfiguration.getAudioSource());
        recorder.setOutputFormat(mRecorderConfiguration.getOutputFormat());
        recorder.setAudioEncoder(mRecorderConfiguration.getAudioEncoder());
        recorder.setMaxDuration(mRecorderConfiguration.getMaxCaptureDuration());
        //创建创建输出文件
        mAudioFile = new AudioFile("", mContext);
        recorder.setOutputFile(mAudioFile.getFullPath());
        recorder.setMaxFileSize(mRecorderConfiguration.getMaxCaptureFileSize());
        recorder.setOnInfoListener(this);
        recorder.setOnErrorListener(this);
    }

    private boolean prepareRecorder() {
        boolean isSuccess = false;
        try {
            // Only IllegalStateException and IOException become false here; other runtime
            // exceptions reach the catch in startRecord or resumeRecord.
            getMediaRecorder().prepare();
            isSuccess = true;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    public AudioFile getAudioFile() {
        return mAudioFile;
    }

    /**
     * 开始解析音量
     */
    private void startAmpParser() {
        mHandler.post(parseAmpTask);
    }

    /***
     * 开始计时
     */
    private void startTimer(){
        mHandler.post(timeTask);
    }

    private Runnable parseAmpTask = new Runnable() {
        @Override
        public void run() {
            parseAmp();
        }
    };

    private Runnable timeTask = new Runnable() {
        @Override
        public void run() {
            parseTimeChange();
        }
    };

    private void parseAmp() {
        // Removing the pending copy before reposting keeps a single amplitude loop even if the
        // task was posted twice.
        mHandler.removeCallbacks(parseAmpTask);
        int ratio = getAmp();
        if (mAudioRecodCallback != null) {
            mAudioRecodCallback.onRecordAmpChanged(ratio);
        }
        mHandler.postDelayed(parseAmpTask, DEFAULT_PARSE_AMP_DURATION);
        //解析有效音量
        parseValidTime(ratio);
    }

    private void  parseTimeChange(){
        mHandler.removeCallbacks(timeTask);
        // The first run happens as soon as the task is posted, so callbacks report 1, 2, 3 at
        // roughly 0, 1 and 2 seconds after start.
        mRecordTime++;
        if (mAudioRecodCallback != null) {
            mAudioRecodCallback.onRecordTimeChanged(mRecordTime);
        }
        mHandler.postDelayed(timeTask, DEFAULT_TIME_CHECK_DURATION);
    }

    /**
     * 移除所有任务
     */
    private void stopHandleTask(){
        // A null token removes every callback and message on this Handler, ending both loops.
        mHandler.removeCallbacksAndMessages(null);
    };

    /**
     * 有效时间解析
     */
    private void parseValidTime(int amp){
        mSampleAmpTimes++;
        // With a window of 10, the sample that brings the count to 10 only closes the window and
        // is not added, so the sum holds the nine before it; nine samples of 5 give 45 / 10 = 4,
        // which meets the threshold and adds a valid window.
        if(mSampleAmpTimes==mSampleAmpMaxTime){
            //回调分贝范围  这里没处理
            mSampleAmpTimes = 0;
            if(mSampleSum / mSampleAmpMaxTime >= DEFAULT_MIN_VALIDE_AMP_VALUE){
                mValidTime++;
                mSilenceTime=0;
                if(mAudioRecodCallback!=null){
                    mAudioRecodCallback.onValidRecordTimeChanged(mValidTime);
                }
            }else{
                mTotalSilenceTime ++;
                mSilenceTime++;
                // Fires on the third silent window in a row and on each one after, reporting the
                // total silent count rather than the current run.
                if(mSilenceTime>=DEFAULT_NOTICE_SILENCE_TIME_DURATION){
                    if(mAudioRecodCallback!=null){
                        mAudioRecodCallback.onSilenceTimeChanged(mTotalSilenceTime);
                    }
                }
            }
            mSampleSum = 0;
        }else{
            mSampleSum += amp;
        }
    }

    private void resetValideTimeParser(){
        mSampleAmpTimes = 0;
        mSampleSum = 0;
        mValidTime = 0;
        mSilenceTime= 0;
        mTotalSilenceTime = 0;
    }
}
