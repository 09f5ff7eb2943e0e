package com.caltenor.afdl.utils;

import android.content.Context;

import java.io.File;

/**
 * File helpers under their older names; the work is done by com.caltenor.afdl.util.FileUtils.
 */
public class FileUtils {

    public static boolean isFileExsit(String path) {
        return com.caltenor.afdl.util.FileUtils.fileExists(path);
    }

    public static boolean isExtStorageAvailable() {
        return com.caltenor.afdl.util.FileUtils.isExternalStorageMounted();
    }

    /**
     * 0 for a missing file.
     */
    public static long getFileSize(File file) {
        return file == null ? 0 : getFileSize(file.getAbsolutePath());
    }

    public static long getFileSize(String path) {
        return com.caltenor.afdl.util.FileUtils.getFileLength(path);
    }

    /**
     * Deletes the file if it exists; returns true only when something was deleted.
     */
    public static boolean deletFile(String path) {
        if (!isFileExsit(path)) {
            return false;
        }
        return new File(path).delete();
    }

    /**
     * Creates subPath under the app's external directory and returns its absolute path, or null
     * without write permission.
     */
    public static String createDirToAppExternalDir(Context context, String subPath) {
        return com.caltenor.afdl.util.FileUtils.getSubDirPath(context, subPath);
    }
}
