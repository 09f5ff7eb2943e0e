/*
 * Launches a camera capture from a Fragment. The photo is written into a new temp file under a
 * fixed external-storage folder, and the file's path is kept in static state. getImagePath returns
 * the last path set, and resetImagePath clears it. dispatchTakePictureIntent returns without
 * launching when the fragment is null, external storage is unavailable, or the file cannot be
 * created.
 */
package com.caltenor.afdl.utils;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AndroidMultiMediaManager {
    /**
     * Public and mutable. createImageFile reads it on every call, so changing it redirects later
     * photos.
     */
    public static String TEMP_TAKE_PHOTO_FILE_PATH = Environment.getExternalStorageDirectory() + File.separator + "caltenor/images/";
    private static final String IMAGE_DIR = "caltenor/images/";

    /**
     * Shared across all callers. It is null before any capture, after resetImagePath, and after a
     * failed file creation.
     */
    private static String mCurrentPhotoPath;
    private final static String JPEG_FILE_PREFIX = "IMG_";
    private final static String CROP_JPEG_FILE_PREFIX = "CROP_";
    private final static String JPEG_FILE_SUFFIX = ".jpg";


    /**
     * 检查sd卡是否可用
     */
    private static boolean checkExtStorageAvailable() {
        return FileUtils.isExtStorageAvailable();
    }

    /**
     * 创建拍照文件
     */
    private static File createImageFile() throws IOException {
        // Create an image file name
        new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The prefix is always IMG_photo_. createTempFile adds a generated unique part and .jpg,
        // so repeated captures get distinct files instead of overwriting one.
        String timeStamp = "photo";
        String imageFileName = JPEG_FILE_PREFIX + timeStamp + "_";
        File albumF = new File(TEMP_TAKE_PHOTO_FILE_PATH);
        if (!albumF.exists()) {
            // The mkdirs result is not checked. If the folder still does not exist, createTempFile
            // throws an IOException, which reaches the caller's catch.
            albumF.mkdirs();
        }
        return File.createTempFile(imageFileName, JPEG_FILE_SUFFIX, albumF);
    }

    private static File setUpPhotoFile() throws IOException {
        File f = createImageFile();
        mCurrentPhotoPath = f.getAbsolutePath();
        return f;
    }

    public static String getImagePath() {
        return mCurrentPhotoPath;
    }

    public static void resetImagePath() {
        mCurrentPhotoPath = null;
    }

    /**
     * 启动拍照
     */
    public static void dispatchTakePictureIntent(Fragment fragment, int requestCode) {
        if (fragment == null)
            return;
        if (!checkExtStorageAvailable()) {
            return;
        }
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            File f = setUpPhotoFile();
            mCurrentPhotoPath = f.getAbsolutePath();
            // Gives the camera app a file uri of the temp file to write the full-size image into.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
        } catch (IOException e) {
            e.printStackTrace();
            // Cleared so that getImagePath does not return a path left over from an earlier
            // capture.
            mCurrentPhotoPath = null;
            return;
        }
        // Lists every activity that can handle the capture intent. With an empty list, the loop
        // below leaves the intent implicit.
        List<ResolveInfo> listCam = fragment.getActivity().getPackageManager().queryIntentActivities(takePictureIntent, 0);
        // prefer a camera app whose package name contains "android"
        try {
            for (ResolveInfo res : listCam) {
                // Takes the first match in list order. If none matches, no component is set and
                // the system resolves the intent.
                if (res.activityInfo.packageName.contains("android")) {
                    takePictureIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure while picking a component is printed and ignored, so the capture still
            // starts.
            e.printStackTrace();
        }
        // The result goes to this fragment's onActivityResult with the same requestCode.
        fragment.startActivityForResult(takePictureIntent, requestCode);
    }

}
