// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper), written from the project's calls only.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen: loads the source image into a CropImageView; the crop button saves the cut-out
 * to the cache folder and returns its uri (RESULT_OK), a load or save failure returns error code
 * 204, and going back returns RESULT_CANCELED.
 */
public class CropImageActivity extends Activity {
    private CropImageView cropImageView;
    private CropImage.Options options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = (CropImage.Options) getIntent().getSerializableExtra(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        if (options == null) options = new CropImage.Options();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        cropImageView = new CropImageView(this);
        cropImageView.setGuidelines(options.guidelines);
        cropImageView.setAspectRatio(options.aspectRatioX, options.aspectRatioY);
        cropImageView.setFixedAspectRatio(options.fixAspectRatio);
        root.addView(cropImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button cropButton = new Button(this);
        cropButton.setText("裁剪");
        cropButton.setOnClickListener(v -> cropAndFinish());
        root.addView(cropButton);
        setContentView(root);

        Uri source = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        Bitmap bitmap = null;
        Exception error = null;
        try (InputStream in = source == null ? null : getContentResolver().openInputStream(source)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            error = e;
        }
        if (bitmap == null) {
            finishWith(null, error != null ? error : new IOException("Failed to load image: " + source));
            return;
        }
        cropImageView.setImageBitmap(bitmap);
    }

    private void cropAndFinish() {
        // Crops on the main thread before saving, while the library does the cropping in a
        // background task.
        Bitmap cropped = cropImageView.getCroppedImage(options.requestedWidth, options.requestedHeight);
        if (cropped == null) {
            finishWith(null, new IOException("Nothing to crop"));
            return;
        }
        String ext = options.outputFormat == Bitmap.CompressFormat.PNG ? ".png"
                : options.outputFormat == Bitmap.CompressFormat.WEBP ? ".webp" : ".jpg";
        // Always writes a new file in the cache folder, while the library does so only when no
        // output uri was set through the builder.
        File out = new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ext);
        try (OutputStream os = new FileOutputStream(out)) {
            cropped.compress(options.outputFormat, options.outputQuality, os);
        } catch (IOException e) {
            finishWith(null, e);
            return;
        }
        finishWith(Uri.fromFile(out), null);
    }

    private void finishWith(Uri uri, Exception error) {
        Intent data = new Intent();
        data.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(uri, error));
        setResult(error == null ? RESULT_OK : CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
