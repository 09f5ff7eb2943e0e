/*
 * Handles video for the app: thumbnails, playback through an external viewer, capture
 * configuration, and the camera, storage and microphone permission checks with a dialog that sends
 * the user to the app's settings.
 */
package com.caltenor.kaoji.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.caltenor.afdl.utils.ActivityRecordManager;
import com.caltenor.base.utils.PermissionUtils;
import com.caltenor.common.view.dialog.DialogPlus;
import com.caltenor.common.view.dialog.DialogPlusActionListener;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.valnofen.landscapevideocapture.configuration.CaptureConfiguration;
import com.valnofen.landscapevideocapture.configuration.PredefinedCaptureConfigurations;

import java.io.File;

public class VideoUtils {

    /**
     * Builds a full-screen-kind thumbnail from the file at videoPath.
     */
    public static Bitmap getVideoThumbnail(String videoPath) {
        return ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
    }

    /**
     * Local paths use a FileProvider content URI from API 24 and a file URI before that; remote
     * paths are parsed as given. The read-grant flag lets the viewer open the provider URI. It is
     * launched from the current activity.
     */
    public static void playVideo(String videoPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        File file = new File(videoPath);
        if (isLocal(videoPath)) {
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(MApplication.getAppContext(),
                        "com.caltenor.kaoji.fileprovider",
                        file);
            } else {
                uri = Uri.fromFile(file);
            }
        } else {
            uri = Uri.parse(videoPath);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "video/*");
        ActivityRecordManager.getInstance().getCurActivity().startActivity(intent);
    }

    /**
     * Any non-empty path not starting with "http" counts as local, so both http and https
     * addresses are remote.
     */
    public static boolean isLocal(String videoPath) {
        return !TextUtils.isEmpty(videoPath) && !videoPath.startsWith("http");
    }

    /**
     * Records at 360p and high quality. A non-positive duration becomes -1.
     */
    public static CaptureConfiguration createCaptureConfiguration(int duration) {
        return new CaptureConfiguration(PredefinedCaptureConfigurations.CaptureResolution.RES_360P,
                PredefinedCaptureConfigurations.CaptureQuality.HIGH,
                duration > 0 ? duration : -1,
                -1,
                true);
    }

    /**
     * Checks camera, external storage write and audio recording; all three must be granted.
     */
    public static boolean checkVideoCapturePermission(Activity activity) {
        boolean cameraPermission = PermissionUtils.hasAccessPermission(activity, Manifest.permission.CAMERA);
        boolean sdCardPermission = PermissionUtils.hasAccessPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean audioPermission = PermissionUtils.hasAccessPermission(activity, Manifest.permission.RECORD_AUDIO);
        return cameraPermission && sdCardPermission && audioPermission;
    }

    /**
     * The dialog cannot be dismissed by back or outside touch; its only button opens this app's
     * details page in system settings. NEW_TASK is needed because the activity is started from the
     * application context.
     */
    public static void showVideoCapturePermissionDialog(Activity activity) {
        new DialogPlus.Builder(activity).
                setMessageTxt(activity.getString(R.string.TxtReuqestAccessPermissionHint)).
                setDialogPlusActionListener(new DialogPlusActionListener() {
                    @Override
                    public void onAction() {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", MApplication.getAppContext().getPackageName(), null);
                        intent.setData(uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MApplication.getAppContext().startActivity(intent);
                    }
                }).setBtnTxt(activity.getString(R.string.TxtConfirm)).
                setCancelable(false).
                setCanceledOnTouchOutside(false).
                build().
                show();
    }

}
