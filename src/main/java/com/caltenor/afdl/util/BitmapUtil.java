/*
 * Forwards to BitmapUtils in the same package with the same arguments.
 */
package com.caltenor.afdl.util;

import android.graphics.Bitmap;

/**
 * Same as BitmapUtils.saveBitmap(Bitmap, String).
 */
public class BitmapUtil {

    public static void saveBitmap(Bitmap bitmap, String path) {
        BitmapUtils.saveBitmap(bitmap, path);
    }
}
