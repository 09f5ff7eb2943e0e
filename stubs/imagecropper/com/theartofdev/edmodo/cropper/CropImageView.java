// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper), written from the project's calls only.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.Serializable;

/**
 * Shows a bitmap with a crop window on it. The window starts as the largest centred rectangle
 * (of the fixed aspect ratio, if one is set) and can be dragged; getCroppedImage cuts it out.
 */
public class CropImageView extends View {
    /**
     * Only moving the crop window is supported: its edges and corners cannot be dragged to resize
     * it, unlike the library. ON_TOUCH draws no guidelines, where the library shows them while the
     * window is touched.
     */
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    private Bitmap bitmap;
    private final Rect cropRect = new Rect();
    private boolean fixAspectRatio;
    private int aspectX = 1, aspectY = 1;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        resetCropRect();
    }

    /**
     * Non-positive values are silently ignored here, where the library rejects them. This call
     * does not turn on the fixed aspect ratio, which the library's setAspectRatio does.
     */
    public void setAspectRatio(int aspectX, int aspectY) {
        if (aspectX > 0 && aspectY > 0) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
        }
        resetCropRect();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetCropRect();
    }

    /** The crop window, in the bitmap's pixels. */
    public Rect getCropRect() {
        return new Rect(cropRect);
    }

    public Bitmap getCroppedImage() {
        return getCroppedImage(0, 0);
    }

    /** Cuts out the crop window; a positive size scales the result down to fit inside it. */
    public Bitmap getCroppedImage(int reqWidth, int reqHeight) {
        if (bitmap == null || cropRect.isEmpty()) return null;
        Bitmap cropped = Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
        if (reqWidth > 0 && reqHeight > 0 && (cropped.getWidth() > reqWidth || cropped.getHeight() > reqHeight)) {
            float scale = Math.min(reqWidth / (float) cropped.getWidth(), reqHeight / (float) cropped.getHeight());
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                    Math.max(1, Math.round(cropped.getHeight() * scale)), true);
        }
        return cropped;
    }

    private void resetCropRect() {
        if (bitmap == null) {
            cropRect.setEmpty();
            return;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int cw = w, ch = h;
        if (fixAspectRatio) {
            if (w * aspectY > h * aspectX) {
                cw = Math.max(1, h * aspectX / aspectY);
            } else {
                ch = Math.max(1, w * aspectY / aspectX);
            }
        }
        int left = (w - cw) / 2, top = (h - ch) / 2;
        cropRect.set(left, top, left + cw, top + ch);
        invalidate();
    }

    private float scale() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return 1f;
        return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float s = scale();
                int dx = Math.round((event.getX() - lastX) / s);
                int dy = Math.round((event.getY() - lastY) / s);
                dx = Math.max(-cropRect.left, Math.min(bitmap.getWidth() - cropRect.right, dx));
                dy = Math.max(-cropRect.top, Math.min(bitmap.getHeight() - cropRect.bottom, dy));
                cropRect.offset(dx, dy);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        float s = scale();
        canvas.save();
        // The bitmap is scaled to fit but drawn from the top-left corner, not centred as the
        // library centres it.
        canvas.scale(s, s);
        canvas.drawBitmap(bitmap, 0, 0, null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 / s);
        RectF r = new RectF(cropRect);
        canvas.drawRect(r, paint);
        if (guidelines == Guidelines.ON) {
            for (int i = 1; i < 3; i++) {
                float x = r.left + r.width() * i / 3, y = r.top + r.height() * i / 3;
                canvas.drawLine(x, r.top, x, r.bottom, paint);
                canvas.drawLine(r.left, y, r.right, y, paint);
            }
        }
        canvas.restore();
    }

    /** The outcome of a crop: the saved file's uri, or the error that stopped it. */
    public static class CropResult implements Serializable {
        private final String uri;
        private final Exception error;

        public CropResult(Uri uri, Exception error) {
            this.uri = uri == null ? null : uri.toString();
            this.error = error;
        }

        public Uri getUri() {
            return uri == null ? null : Uri.parse(uri);
        }

        public Exception getError() {
            return error;
        }
    }
}
