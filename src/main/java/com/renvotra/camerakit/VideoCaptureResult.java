package com.renvotra.camerakit;

import java.io.Serializable;

/**
 * 录制视频结果
 *
 */
public class VideoCaptureResult implements Serializable {
    /**
     * 视频录制的路径
     */
    public String mVideoPath;
    /**
     * 录制总时长
     */
    public int mTotalTime;
    /**
     * 确定按钮
     */
    public String mAcceptName;
    /**
     * 取消 按钮
     */
    public String mDeclineName;
    /**
     * 取消按钮的资源
     */
    public int mDeclineBtnRes = -1;
    /**
     * 是否需要取消按钮 true 表示出取消按钮
     */
    public boolean needCancelBtn;
}
