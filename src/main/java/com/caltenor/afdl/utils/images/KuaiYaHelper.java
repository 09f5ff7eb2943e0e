/*
 * Shrinks an image file into the cache directory and returns the path of the result. Callers set
 * the context, path, quality and size limits on the Builder, and start() passes them to
 * invokeReduceImage. That method reads the EXIF rotation and then either decodes, rotates and
 * saves the image, or only decodes and saves it. The output file takes the source file's name, and
 * a file that already exists is returned without any new work.
 */
package com.caltenor.afdl.utils.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import com.caltenor.afdl.log.DebugLogUtils;
import com.caltenor.afdl.utils.FilePathUtils;
import com.caltenor.afdl.util.BitmapUtils;

import java.io.File;

/**
 * 根据旋转角度旋转压缩图片过程：先旋转，后压缩
 */
public class KuaiYaHelper {

    private KuaiYaHelper() {
    }

    /**
     * Created eagerly when the class loads; the instance has only constant fields, so one instance
     * serves every caller.
     */
    private static KuaiYaHelper ourInstance = new KuaiYaHelper();

    public static KuaiYaHelper getInstance() {
        return ourInstance;
    }

    /**
     * These are the defaults for Builder and for the two-argument invokeReduceImage; 960 is passed
     * as both the width and the height limit.
     */
    private final int COMPRESS_QUALITY = 85;
    private final int IMAGE_MAX_SIZE = 960;

    /**
     * A non-static inner class, so it must be created from an instance, as in getInstance().new
     * Builder(); any value left unset keeps the default above.
     */
    public class Builder {
        private Context mContext;
        private int mMaxWidth = IMAGE_MAX_SIZE;
        private int mMaxHeight = IMAGE_MAX_SIZE;
        private int mCompressQuality = COMPRESS_QUALITY;
        private String mImagePath;

        public Builder setContext(Context context) {
            this.mContext = context;
            return Builder.this;
        }

        public Builder setMaxWidth(int maxWidth) {
            this.mMaxWidth = maxWidth;
            return Builder.this;
        }

        public Builder setMaxHeight(int height) {
            this.mMaxHeight = height;
            return Builder.this;
        }

        public Builder setCompressQuality(int quality) {
            this.mCompressQuality = quality;
            return Builder.this;
        }

        public Builder setImagePath(String imgPath) {
            this.mImagePath = imgPath;
            return Builder.this;
        }

        /**
         * The path is checked before the context, so a builder that lacks both reports the missing
         * path; quality and the size limits are passed on unchecked.
         */
        public String start() {
            if (TextUtils.isEmpty(mImagePath)) {
                throw new IllegalArgumentException("no origin image path");
            }
            if (mContext == null) {
                throw new IllegalArgumentException("i need a context");
            }
            return invokeReduceImage(mContext, mImagePath, mCompressQuality, mMaxWidth, mMaxHeight);
        }

        /**
         * Replaces any context set earlier, then runs the same checks as start().
         */
        public String start(Context context) {
            this.mContext = context;
            return start();
        }
    }

    public String reduceImgWithRotateDegree(Context context, String path, int angle, int quality, int maxWidth, int maxHeight) {
        String savePath = FilePathUtils.getInstance().getBaseCachePath();
        // The cache file is keyed only by the file name, so sources with the same name in
        // different folders share one output file.
        String name = new File(path.trim()).getName();
        // A path such as "/" has an empty name, so a fixed fallback name is used instead.
        if (TextUtils.isEmpty(name)) {
            name = "reducetmp";
        }
        File saveFile = new File(savePath + File.separator + name);
        // The existing file is returned as it is; the angle, quality and limits of this call are
        // ignored.
        if (saveFile.exists()) {
            return saveFile.getAbsolutePath();
        }
        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(path, maxWidth, maxHeight);
        if (angle > 0) {
            Matrix mat = new Matrix();
            // Rotation turns about the origin, and createBitmap sizes the result to the rotated
            // bounds, so at 90 degrees a 960x720 bitmap becomes 720x960.
            mat.preRotate(angle);
            Bitmap newImg = null;
            try {
                newImg = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
            } catch (Exception e) {
                e.printStackTrace();
                if (bitmap != null)
                    bitmap.recycle();
                return null;
            }
            bitmap = newImg;
        }
        // The image is saved through a file Uri at the requested quality, and the bitmap is then
        // recycled to free its pixels.
        BitmapUtils.saveBitmap(context, bitmap, Uri.fromFile(saveFile), quality);
        if (bitmap != null)
            bitmap.recycle();
        DebugLogUtils.e("保存地址: " + saveFile.getAbsolutePath());
        return saveFile.getAbsolutePath();
    }

    public String reduceImg(Context context, String path, int quality, int maxWidth, int maxHeight) {
        String savePath = FilePathUtils.getInstance().getBaseCachePath();
        String name = new File(path.trim()).getName();
        if (TextUtils.isEmpty(name)) {
            name = "reduce";
        }
        File saveFile = new File(savePath + File.separator + name);
        if (saveFile.exists()) {
            return saveFile.getAbsolutePath();
        }
        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(path, maxWidth, maxHeight);
        // If decoding returns null, nothing is saved, but the path of the unwritten file is still
        // returned.
        if (bitmap != null) {
            BitmapUtils.saveBitmap(context, bitmap, Uri.fromFile(saveFile), quality);
            bitmap.recycle();
        }
        DebugLogUtils.e("保存地址: " + saveFile.getAbsolutePath());
        return saveFile.getAbsolutePath();
    }

    /**
     * 使用默认压缩质量和最大尺寸压缩图片
     */
    public String invokeReduceImage(Context context, String path) {
        // A positive EXIF angle takes the rotating path; zero or a negative value goes straight to
        // decoding and saving.
        int degree = BitmapUtils.getExifRotation(path);
        if (degree > 0) {
            return reduceImgWithRotateDegree(context, path, degree, COMPRESS_QUALITY, IMAGE_MAX_SIZE, IMAGE_MAX_SIZE);
        } else {
            return reduceImg(context, path, COMPRESS_QUALITY, IMAGE_MAX_SIZE, IMAGE_MAX_SIZE);
        }
    }

    /**
     * Builder.start() reaches this overload with its own quality and size values.
     */
    public String invokeReduceImage(Context context, String path, int quality, int width, int height) {
        int degree = BitmapUtils.getExifRotation(path);
        if (degree > 0) {
            return reduceImgWithRotateDegree(context, path, degree, quality, width, height);
        } else {
            return reduceImg(context, path, quality, width, height);
        }
    }
}
