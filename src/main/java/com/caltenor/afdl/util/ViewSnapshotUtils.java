package com.caltenor.afdl.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Pictures of views as they are drawn on screen.
 */
public class ViewSnapshotUtils {

    /**
     * Draws the laid-out view into a new bitmap of its size; null if it has no size yet.
     */
    public static Bitmap capture(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the bitmap as JPEG to path; a null bitmap writes nothing.
     */
    public static void saveToFile(Bitmap bitmap, String path) {
        if (bitmap != null) {
            BitmapUtils.saveBitmap(bitmap, path);
        }
    }
}
