/*
 * Launches the camera to save a photo into a new JPEG file under an images folder on external
 * storage, and keeps that file's absolute path in a static field. dispatchTakePictureIntent makes
 * the file through setUpPhotoFile and createImageFile, hands its location to the camera as
 * EXTRA_OUTPUT, then starts the capture from the given Fragment. The caller reads the path back
 * with getImagePath when the result arrives and can clear it with resetImagePath. All state is
 * static, so only one pending photo path is held at a time.
 */
package com.caltenor.kaoji.utils;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.caltenor.afdl.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Android系统媒体相关
 */

public class AndroidMediaManager {
    /**
     * Built at class load from the external storage root; public and not final, so other code can
     * change where photos go.
     */
    public static String TEMP_TAKE_PHOTO_FILE_PATH = Environment.getExternalStorageDirectory() + File.separator + "caltenor/images/";
    private static String mCurrentPhotoPath;
    private static final String IMAGE_DIR = "caltenor/images/";

    private static final String JPEG_FILE_PREFIX = "IMG_";
    private static final String JPEG_FILE_SUFFIX = ".jpg";
    private static final String CROP_JPEG_FILE_PREFIX = "CROP_";

    private static boolean checkExtStorageAvailable() {
        return FileUtils.isExtStorageAvailable();
    }

    /**
     * createTempFile adds a generated part between prefix and suffix, so each call makes a new
     * empty file such as IMG_photo_ followed by digits and .jpg; the folder is created first if
     * missing.
     */
    private static File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        timeStamp = "photo";
        String imageFileName = JPEG_FILE_PREFIX + timeStamp + "_";
        File albumF = new File(TEMP_TAKE_PHOTO_FILE_PATH);
        if (!albumF.exists()) {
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

    public static void dispatchTakePictureIntent(Fragment act, int requestCode) {
        // Returns without launching anything if the fragment is null, external storage is
        // unavailable or the photo file cannot be created.
        if (act == null) return;
        if (!checkExtStorageAvailable()) return;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            File f = setUpPhotoFile();
            mCurrentPhotoPath = f.getAbsolutePath();
            // Below N a plain file Uri goes to the camera; from N on, sharing file Uris with other
            // apps throws FileUriExposedException, so the path is registered in MediaStore and its
            // content Uri is passed instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, f.getAbsolutePath());
                Uri uri = act.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

            }
        } catch (IOException e) {
            // On failure the path is cleared so getImagePath reports no pending photo, and no
            // camera is started.
            e.printStackTrace();
            mCurrentPhotoPath = null;
            return;
        }

        // Prefer the first camera activity whose package name contains "android"
        List<ResolveInfo> listCam = act.getActivity().getPackageManager().queryIntentActivities(takePictureIntent, 0);
        try {
            // If no package matches, the intent stays implicit and the system picks the camera;
            // any exception in this scan is printed and the launch still goes ahead.
            for (ResolveInfo res : listCam) {
                if (res.activityInfo.packageName.contains("android")) {
                    takePictureIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result comes back to this fragment's onActivityResult under requestCode.
        act.startActivityForResult(takePictureIntent, requestCode);
    }
}
