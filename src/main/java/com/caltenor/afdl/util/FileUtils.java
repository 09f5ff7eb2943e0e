/*
 * Resolves and creates app folders on external storage and reads files. Each folder helper first
 * checks the write-external-storage permission and, without it, returns false, an empty string or
 * null; folders it creates get a .nomedia file. getHiddenDirPath uses a folder under .system on
 * the storage root named by the hashed package name, while getSubDirPath and createExternalDir use
 * the parent of the external cache directory.
 */
package com.caltenor.afdl.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 描述：FileUtils
 */
public class FileUtils {

    public static boolean createExternalDir(Context context) {
        if (!hasWritePermission(context)) {
            return false;
        }
        // The parent of the external cache directory is the app's external base folder.
        File baseDir = context.getExternalCacheDir().getParentFile();

        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }
        createNoMediaFile(baseDir);
        return true;
    }

    /**
     * Empty without permission; the id helpers in DeviceUtil test for that and skip the file.
     */
    public static String getHiddenDirPath(Context context) {
        if (!hasWritePermission(context)) {
            return "";
        }
        File baseDir = new File(getSystemDirPath(context));
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }
        createNoMediaFile(baseDir);
        return baseDir.getAbsolutePath();
    }

    public static String getSubDirPath(Context context, String subPath) {
        if (!hasWritePermission(context)) {
            return null;
        }
        String path = getExternalCacheParent(context);
        if (TextUtils.isEmpty(path)) {
            createExternalDir(context);
        }
        File rootDir = new File(path);
        // subPath is resolved under the external base folder and created with any missing parents.
        File baseDir = new File(rootDir, subPath);
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }
        createNoMediaFile(baseDir);
        return baseDir.getAbsolutePath();
    }

    /**
     * The media scanner skips folders holding .nomedia; an existing file makes createNewFile
     * return false without error.
     */
    public static void createNoMediaFile(File dir) {
        try {
            new File(dir, ".nomedia").createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each failed check gives an empty string: null context, no permission, no external cache
     * directory or no parent.
     */
    public static String getExternalCacheParent(Context context) {
        if (context == null) {
            return "";
        }

        if (!hasWritePermission(context)) {
            return "";
        }
        if (context.getExternalCacheDir() == null) {
            return "";
        }
        if (context.getExternalCacheDir().getParentFile() == null) {
            return "";
        }
        return context.getExternalCacheDir().getParentFile().getAbsolutePath();
    }

    public static String getSystemDirPath(Context context) {
        if (!hasWritePermission(context)) {
            return "";
        }
        File sdcard = Environment.getExternalStorageDirectory();
        // Gives the storage root, then .system, then the package hash; the path is only built
        // here, not created.
        File rootDir = new File(sdcard, ".system/" + HashUtils.hash(context.getPackageName()));
        return rootDir.getAbsolutePath();
    }

    /**
     * Reads the MediaStore DATA column for the Uri; null when there is no cursor, no row or no
     * such column, and the cursor is closed whenever one was returned.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        String result = null;
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int idx = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (idx >= 0) {
                result = cursor.getString(idx);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    public static long getFileLength(String path) {
        // Empty or missing paths report length 0.
        if (!fileExists(path))
            return 0;

        return new File(path).length();
    }

    public static boolean hasWritePermission(Context context) {
        // checkCallingOrSelfPermission also passes when an IPC caller holds the permission.
        return (PackageManager.PERMISSION_GRANTED == (context.checkCallingOrSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE)));
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean fileExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File target = new File(path);
        return target.exists();
    }

    public static byte[] readBytes(File src) {
        byte[] buffer = new byte[0];
        try {
            FileInputStream fin = new FileInputStream(src);
            // Sized from the file length; on an I/O error the buffer as it stands is returned, and
            // a missing file gives an empty array.
            buffer = new byte[(int) src.length()];
            fin.read(buffer);
            fin.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }
}
