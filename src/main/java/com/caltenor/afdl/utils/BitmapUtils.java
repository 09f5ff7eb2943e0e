package com.caltenor.afdl.utils;

import android.graphics.Bitmap;

/**
 * Bitmap helpers under their older names; the work is done by com.caltenor.afdl.util.BitmapUtils.
 */
public class BitmapUtils {

    public static void saveMyBitmap(Bitmap bitmap, String path) {
        com.caltenor.afdl.util.BitmapUtils.saveBitmap(bitmap, path);
    }
}
