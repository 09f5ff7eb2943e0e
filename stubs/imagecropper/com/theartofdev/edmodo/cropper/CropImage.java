// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper), written from the project's calls only.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.io.Serializable;

/** Starts CropImageActivity on an image and reads back what it returns. */
public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
    static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result CropImageActivity put in its answer, or null when there is none. */
    public static ActivityResult getActivityResult(Intent data) {
        return data == null ? null : (ActivityResult) data.getSerializableExtra(CROP_IMAGE_EXTRA_RESULT);
    }

    /** What the crop screen should do; sent to it in the starting intent. */
    static class Options implements Serializable {
        CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
        boolean fixAspectRatio;
        int aspectRatioX = 1, aspectRatioY = 1;
        int requestedWidth, requestedHeight;
        int outputQuality = 90;
        Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private final Options options = new Options();

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            options.guidelines = guidelines;
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            options.fixAspectRatio = fixAspectRatio;
            return this;
        }

        /** Also fixes the ratio, as the crop window is then held to it. */
        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            options.aspectRatioX = aspectRatioX;
            options.aspectRatioY = aspectRatioY;
            options.fixAspectRatio = true;
            return this;
        }

        public ActivityBuilder setRequestedSize(int reqWidth, int reqHeight) {
            options.requestedWidth = reqWidth;
            options.requestedHeight = reqHeight;
            return this;
        }

        public ActivityBuilder setOutputCompressQuality(int outputCompressQuality) {
            options.outputQuality = outputCompressQuality;
            return this;
        }

        public ActivityBuilder setOutputCompressFormat(Bitmap.CompressFormat outputCompressFormat) {
            options.outputFormat = outputCompressFormat;
            return this;
        }

        public Intent getIntent(Context context) {
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(CROP_IMAGE_EXTRA_SOURCE, source);
            intent.putExtra(CROP_IMAGE_EXTRA_OPTIONS, options);
            return intent;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(getIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        public void start(Context context, Fragment fragment) {
            fragment.startActivityForResult(getIntent(context), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /**
     * Holds only the output uri and the error, unlike the library's result, which also carries the
     * original uri, the crop points and the crop rectangle.
     */
    public static final class ActivityResult extends CropImageView.CropResult {
        public ActivityResult(Uri uri, Exception error) {
            super(uri, error);
        }
    }
}
