/*
 * Starts video recording or gallery selection from a Fragment and returns a RecordResultHandler
 * that the caller must feed from onActivityResult. Both flows use request code 2001. The handler
 * returns true when it consumes that code, and it reports success with a path only if the file
 * exists, otherwise failure with an empty string. uploadMediaImpl wraps a callback-based upload in
 * an Rx Observable.
 */
package com.caltenor.kaoji.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.caltenor.afdl.util.FileUtils;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.module.camera.VideoCaptureActivity;
import com.caltenor.qiniu.QiniuUploadUtils;
import com.caltenor.upload.UploadFileListener;
import com.caltenor.upload.UploadMethod;
import com.renvotra.camerakit.VideoCaptureParam;
import com.renvotra.camerakit.VideoCaptureResult;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

public class MediaUtils {

    private MediaUtils(){

    }

    /**
     * 录制视频
     */
    public static RecordResultHandler startRecordVideo(Fragment fragment, RecordMediaCallback callback) {
        // Uses a 300-second limit and class id 8.
        return startRecordVideo(fragment, 300, callback, 8);
    }

    /**
     * 录制视频
     */
    public static RecordResultHandler startRecordVideo(Fragment fragment, int maxDuration, RecordMediaCallback callback, int classId) {
        // The capture activity is launched before the handler is returned, so the caller must keep
        // the handler to receive the result.
        VideoCaptureParam param = new VideoCaptureParam();
        param.mMaxDurationSecond=maxDuration;
        param.mClassId=classId;
        VideoCaptureActivity.startFromFragment(fragment,param);

        return (requestCode, resultCode, data) -> {
            boolean flag = true;
            // Only code 2001 is handled; other codes return false so the caller can route them
            // elsewhere.
            if (requestCode == 2001) {
                if(resultCode==Activity.RESULT_OK){
                    // With RESULT_OK, data must carry a VideoCaptureResult under this key.
                    VideoCaptureResult videoCaptureResult = (VideoCaptureResult)data.getSerializableExtra("REQUEST_STRING_TYPE");
                    // Success needs a non-empty path to a file that exists; a cancel or a missing
                    // file falls through to the failure call.
                    if(!TextUtils.isEmpty(videoCaptureResult.mVideoPath) && new File(videoCaptureResult.mVideoPath).exists()){
                        callback.onFinishRecord(true,videoCaptureResult.mVideoPath);
                        return flag;
                    }
                }
                callback.onFinishRecord(false, "");
            } else {
                flag = false;
            }
            return flag;
        };
    }

    /**
     * 选择视频
     */
    public static RecordResultHandler startSelectVideo(Fragment fragment, RecordMediaCallback callback) {
        // The picker pairs the images content URI with a video MIME type and is wrapped in a
        // chooser.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        Intent wrapperIntent = Intent.createChooser(intent, null);
        // Uses the same code 2001 as recording, so a handler from either flow accepts the other's
        // result.
        fragment.startActivityForResult(wrapperIntent, 2001);

        return (requestCode, resultCode, data) -> {
            boolean flag = true;
            if (requestCode == 2001) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        // The path from getRealPath must name an existing file before success is
                        // reported.
                        String filePath = getRealPath(uri);
                        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                            callback.onFinishRecord(true, filePath);
                            return flag;
                        }
                    }
                }
                callback.onFinishRecord(false, "");
            } else {
                flag = false;
            }
            return flag;
        };
    }

    //带返回值上传
    private static Observable<String> uploadMediaImpl(int mediaType, String key, String token, String domain) {
        // Each subscription starts a new upload; key.hashCode() is passed as its identifier.
        // Success emits the full URL and then completes, while failure emits an error carrying the
        // message.
        return Observable.create(sub -> {
            QiniuUploadUtils.getInstance().uploadFile(mediaType, key, token, domain, key.hashCode(), new UploadFileListener() {
                @Override
                public void onUploadStart(UploadMethod uploadMethod, int hashCode, String filePath, int fileType) {

                }

                @Override
                public void onUploadSuccess(UploadMethod uploadMethod, int hashCode, String filePath, String fullUrl, int fileType) {
                    if (!sub.isUnsubscribed()) {
                        sub.onNext(fullUrl);
                    }
                    sub.onCompleted();
                }

                @Override
                public void onUploadFailed(UploadMethod uploadMethod, int hashCode, String filePath, int fileType, String msg, int errCode) {
                    if (!sub.isUnsubscribed()) {
                        sub.onError(new Throwable(msg));
                    }
                    sub.onCompleted();
                }

                @Override
                public void onUploadProgress(UploadMethod uploadMethod, int hashCode, String filePath, int fileType, int percent) {

                }
            });
        });
    }

    /**
     * Return the path of local file or null
     *
     * @param uri
     * @return file path or null
     */
    private static String getRealPath(Uri uri) {
        // Falls back to the URI's own path when the helper returns an empty or null path.
        String mFilePath = FileUtils.getPathFromUri(MApplication.getAppContext(), uri);
        if (TextUtils.isEmpty(mFilePath)) {
            mFilePath = uri.getPath();
        }
        return mFilePath;
    }

    /**
     * Returns whether the result was consumed.
     */
    public interface RecordResultHandler {
        boolean handleOnActivityResult(int requestCode, int resultCode, Intent data);
    }

    public interface RecordMediaCallback {
        /**
         * 录制完成
         *
         * @param isSucceeded 是否录制成功
         * @param videoPath   视频地址
         */
        void onFinishRecord(boolean isSucceeded, String videoPath);
    }
}
