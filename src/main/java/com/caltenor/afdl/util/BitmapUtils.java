package com.caltenor.afdl.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 描述：BitmapUtils
 */
public class BitmapUtils {

    /**
     * Picks the sample factor from the bounds already in options, so outWidth and outHeight must
     * be filled. Example: 4000x3000 with 960x960 requested gives round(3000/960) = 3, and
     * 12,000,000 / 9 is under the 1,843,200 cap, so 3 is kept.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and
            // width
            float shortSide = width > height ? height : width;
            float shortSideReq = width > height ? reqHeight : reqWidth;
            float factor = Math.round(shortSide / shortSideReq);
            inSampleSize = Math.round(factor);

            // This offers some additional logic in case the image has a strange
            // aspect ratio. For example, a panorama may have a much larger width than height. In these cases the total pixels might still end up being
            // too large to fit into memory. So we should be more aggressive with sample down the image (=larger inSampleSize).
            final float totalPixels = width * height;
            // Anything more than 2x the requested pixels we'll sample down further
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;

            // Grows the factor one step at a time until the decoded pixel count is within twice
            // the requested area.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    /**
     * Writes JPEG at the given quality (0 to 100) to the Uri; every failure is swallowed, so callers
     * get no signal.
     */
    public static void saveBitmap(Context ctx, Bitmap bitmap, Uri uri, int quality) {
        try (OutputStream outputStream = ctx.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            System.gc();
        } catch (Exception ignored) {
            String obj = "exception while writing image" + ignored;
            System.gc();
        }
    }

    /**
     * Writes JPEG at full quality to the file at path; failures are only logged.
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        try {
            FileOutputStream outputStream = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Bitmap decodeSampledBitmap(String url, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the bounds, so no pixels are allocated; the second pass
        // decodes with the computed sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, options);
        options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        // Null if the file cannot be decoded.
        return BitmapFactory.decodeFile(url, options);
    }

    /**
     * Returns 0 for null or empty paths, unreadable files, and any orientation other than the
     * three plain rotations, mirrored ones included.
     */
    public static int getExifRotation(String filePath) {
        int degrees = 0;
        if (filePath != null && filePath.length() != 0) {
            try {
                ExifInterface exifInterface = new ExifInterface(filePath);
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degrees = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degrees = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degrees = 270;
                        break;
                    default:
                        break;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return degrees;
    }

    /**
     * Output goes to PathManager's files directory under the source file name; if that file
     * already exists it is returned without recompressing. PathManager.init must have run first.
     */
    public static String compressImage(Context context, String url) {
        String savedir = PathManager.getInstance().getFilesDir();
        String fileName = null;
        if (!TextUtils.isEmpty(url)) {
            File file = new File(url.trim());
            fileName = file.getName();
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = "reduce";
        }
        File sendFile = new File(savedir + File.separator + fileName);
        if (sendFile.exists()) {
            return sendFile.getAbsolutePath();
        }
        int degress = getExifRotation(url);
        // Rotated images take the rotating path; others are downsampled toward 960x960 and saved
        // at quality 85.
        if (degress > 0) {
            return compressWithRotation(context, url, degress);
        } else {
            Bitmap bitmap = decodeSampledBitmap(url, 960, 960);
            if (bitmap != null) {
                saveBitmap(context, bitmap, Uri.fromFile(sendFile), 85);
                bitmap.recycle();
            }

            return sendFile.getAbsolutePath();
        }
    }

    /**
     * Same reuse rule as compressImage; the matrix turns the sampled bitmap upright before it is
     * saved.
     */
    public static String compressWithRotation(Context context, String url, int degress) {
        String savedir = PathManager.getInstance().getFilesDir();
        File file = new File(url.trim());
        String fileName = file.getName();
        if (TextUtils.isEmpty(fileName)) {
            fileName = "reducetmp";
        }
        File sendFile = new File(savedir + File.separator + fileName);
        if (sendFile.exists()) {
            return sendFile.getAbsolutePath();
        } else {
            Bitmap bitmap = decodeSampledBitmap(url, 960, 960);
            if (degress > 0) {
                Matrix matrix = new Matrix();
                matrix.preRotate(degress);
                try {
                    // Filtering smooths the rotated pixels.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                            matrix, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    bitmap = null;
                }
            }
            if (bitmap != null) {
                saveBitmap(context, bitmap, Uri.fromFile(sendFile), 85);
                bitmap.recycle();
            }
            return sendFile.getAbsolutePath();
        }
    }

    /**
     * A BitmapDrawable gives its own bitmap; any other drawable is drawn at its intrinsic size
     * (at least 1x1).
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * PNG bytes of the bitmap.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
