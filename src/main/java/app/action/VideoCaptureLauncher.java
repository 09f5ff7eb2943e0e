/*
 * Opens the video capture screen from an activity or a fragment and returns a handler that the
 * caller must feed its onActivityResult arguments. Both launchers fill a VideoCaptureParam, start
 * VideoCaptureActivity, and return a handler that claims only request code 2001. For that code it
 * reports success with the saved path and duration when the result is OK and the file exists.
 * Otherwise it reports failure with an empty path and zero. Other codes return false so the caller
 * can pass them on.
 */
package app.action;

import android.app.Activity;
import android.content.Intent;
import android.media.CamcorderProfile;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.caltenor.kaoji.bean.TakeVideoBean;
import com.caltenor.kaoji.module.camera.VideoCaptureActivity;
import com.renvotra.camerakit.VideoCaptureParam;
import com.renvotra.camerakit.VideoCaptureResult;

import java.io.File;

/**
 * 录像辅助类
 */
public class VideoCaptureLauncher {
    public interface CaptureCallback {
        void onCaptured(boolean success, String resultPath, long duration);
    }

    /**
     * Returns true when the result was a capture result and has been consumed.
     */
    public interface ActivityResultHandler {
        boolean handle(int requestCode, int resultCode, Intent data);
    }

    /**
     * Sets only the maximum length and the class id; every other capture option keeps
     * VideoCaptureParam's defaults.
     */
    public static ActivityResultHandler launchForActivity(final Activity context, int maxSeconds, CaptureCallback callback, int classId) {
        VideoCaptureParam param = new VideoCaptureParam();
        param.mMaxDurationSecond = maxSeconds;
        param.mClassId = classId;
        VideoCaptureActivity.startFromActivity(context, param);
        // The captured result is read as a VideoCaptureResult from the "REQUEST_STRING_TYPE"
        // extra.
        return (requestCode, resultCode, data) -> {
            if (requestCode == 2001) {
                if (resultCode == Activity.RESULT_OK) {
                    VideoCaptureResult result = (VideoCaptureResult) data.getSerializableExtra("REQUEST_STRING_TYPE");
                    // A missing path, or a path to a file that no longer exists, is reported as
                    // failure, the same as a cancelled result.
                    if (!TextUtils.isEmpty(result.mVideoPath) && new File(result.mVideoPath).exists()) {
                        callback.onCaptured(true, result.mVideoPath, result.mTotalTime);
                        return true;
                    }
                }
                callback.onCaptured(false, "", 0);
                return true;
            }
            return false;
        };
    }

    /**
     * Copies the capture options from the bean. Quality and resolution are mapped independently,
     * so HIGH quality can be combined with LOW resolution.
     */
    public static ActivityResultHandler launchForFragment(Fragment fragment, TakeVideoBean takeVideoBean,
                                                          String fileName, CaptureCallback callback) {
        VideoCaptureParam param = new VideoCaptureParam();
        // 可录制的最大时长
        param.mMaxDurationSecond = takeVideoBean.getMaxSeconds();
        // 至少需要录制的秒数
        param.mMinRecordSecond = takeVideoBean.getMinSeconds();
        param.subjectKey = takeVideoBean.getSubjectKey();
        param.examId = takeVideoBean.getExamId();
        param.startCheckPermission = takeVideoBean.isStartCheckPermission();
        param.stopCheckPermission = takeVideoBean.isStopCheckPermission();
        // 视频质量
        if (VideoCaptureParam.CaptureQuality.HIGH.getValue().equals(takeVideoBean.getQuality())) {
            param.mVideoQuality = CamcorderProfile.QUALITY_1080P;
        } else if (VideoCaptureParam.CaptureQuality.MEDIUM.getValue().equals(takeVideoBean.getQuality())) {
            param.mVideoQuality = CamcorderProfile.QUALITY_720P;
        } else if (VideoCaptureParam.CaptureQuality.LOW.getValue().equals(takeVideoBean.getQuality())) {
            param.mVideoQuality = CamcorderProfile.QUALITY_480P;
        }
        // 分辨率 及比特率
        if (VideoCaptureParam.Resolution.HIGH.getValue().equals(takeVideoBean.getResolution())) {
            param.videoFrameWidth = 1920;
            param.videoFrameHeight = 1080;
            param.videoBitRate = 8000000;
        } else if (VideoCaptureParam.Resolution.MEDIUM.getValue().equals(takeVideoBean.getResolution())) {
            param.videoFrameWidth = 1280;
            param.videoFrameHeight = 720;
            param.videoBitRate = 5000000;
        } else if (VideoCaptureParam.Resolution.LOW.getValue().equals(takeVideoBean.getResolution())) {
            param.videoFrameWidth = 640;
            param.videoFrameHeight = 480;
            param.videoBitRate = 2500000;
        }
        param.mClassId = takeVideoBean.getExamCatId();
        // 引导图片
        param.guideImgs = takeVideoBean.getGuideImgs();
        param.baseLocalFilePath = takeVideoBean.getLocalFilePath();
        // 文件名称
        param.fileName = fileName;
        param.needCancelBtn = takeVideoBean.isNeedCancelBtn();
        VideoCaptureActivity.startFromFragment(fragment, param);
        // Handles the result in the same way as launchForActivity.
        return (requestCode, resultCode, data) -> {
            if (requestCode == 2001) {
                if (resultCode == Activity.RESULT_OK) {
                    VideoCaptureResult result = (VideoCaptureResult) data.getSerializableExtra("REQUEST_STRING_TYPE");
                    if (!TextUtils.isEmpty(result.mVideoPath) && new File(result.mVideoPath).exists()) {
                        callback.onCaptured(true, result.mVideoPath, result.mTotalTime);
                        return true;
                    }
                }
                callback.onCaptured(false, "", 0);
                return true;
            }
            return false;
        };
    }
}
