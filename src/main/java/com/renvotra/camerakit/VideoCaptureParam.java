/*
 * Holds recording settings as public, mutable fields for a caller to fill in, and is Serializable
 * so an instance can be written out as a whole. Defaults are set where the fields are declared:
 * quality 5, class id 8, a 10-second minimum, and 1280x720 frames at 5,000,000 bits per second.
 * Maximum duration and size both default to -1. Two nested enums pair each constant with a string
 * label.
 */
package com.renvotra.camerakit;

import java.io.Serializable;

/**
 * 视频录制参数
 *
 */
public class VideoCaptureParam implements Serializable {
    /**
     * 开始录制时是否检测权限
     */
    public boolean startCheckPermission;
    /**
     * 停止录制时是否检测权限
     */
    public boolean stopCheckPermission;
    /**
     * 视频录制的质量
     */
    public int mVideoQuality = 5;
    /**
     * 录制的最大时长，单位：秒
     */
    public int mMaxDurationSecond = -1;
    /**
     * 班级id
     */
    public int mClassId = 8;
    /**
     * 录制的最大大小
     */
    public int mMaxSize = -1;
    /**
     * 考试id
     */
    public int examId;
    /**
     * 科目key
     */
    public int subjectKey;
    /**
     * 文件名称
     */
    public String fileName;
    /**
     * 是否需要取消按钮 true 表示出取消按钮
     */
    public boolean needCancelBtn;
    /**
     * 是否显示录制时长提示
     */
    public boolean showTimer;
    /**
     * 最小录制时间，单位：秒，默认：10秒
     */
    public int mMinRecordSecond = 10;
    /**
     * 引导图片
     */
    public String[] guideImgs;
    /**
     * Has no default, so it stays null until a caller assigns it.
     */
    public String baseLocalFilePath;
    /**
     * 视频帧的宽度，默认：1280
     */
    public int videoFrameWidth = 1280;
    /**
     * 视频帧的高度，默认：720
     */
    public int videoFrameHeight = 720;
    /**
     * 比特率，默认：5M
     */
    public int videoBitRate = 5 * 1000 * 1000;
    /**
     * 分辨率
     */
    public enum Resolution {
        /**
         * Each label is a resolution name; for example, MEDIUM.getValue() gives "720P".
         */
        LOW("480P"), MEDIUM("720P"), HIGH("1080P");
        String value;

        Resolution(String v) {
            this.value = v;
        }

        public String getValue() {
            return value;
        }
    }

    public void init(CaptureQuality quality) {
        switch (quality) {
            case LOW:
                break;
            case MEDIUM:
                break;
            default:
                break;
        }
    }

    public enum CaptureQuality{
        /**
         * Each label matches the constant's own name, so getValue() returns the same string as
         * name().
         */
        LOW("LOW"), MEDIUM("MEDIUM"), HIGH("HIGH");

        String value;
        CaptureQuality(String v) {
            this.value = v;
        }

        public String getValue() {
            return value;
        }
    }
}
