package com.caltenor.base.common.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import com.caltenor.base.common.image.ListenerImageTarget.ImageLoadListener;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.config.MApplication;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.j;
import com.bumptech.glide.load.i;
import com.bumptech.glide.load.resource.bitmap.n;
import com.bumptech.glide.load.resource.bitmap.s;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoader {

    public static int getDefaultCornerRadius() {
        return AppStatusUtils.dipToPx(MApplication.getInstance().getApplicationContext(), 10.0F);
    }

    /**
     * Non-Activity contexts always pass. Activity.isDestroyed() exists only from API 17, so older
     * devices check isFinishing() alone.
     */
    private static boolean isContextValid(Context context) {
        if (context == null) return false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) || activity.isFinishing()) {
                com.orhanobut.logger.d.b("image_err", "context is invalid");
                return false;
            }
        }
        return true;
    }

    /**
     * type 1 gives a Drawable, 2 gif, 3 File. Any other value, including 0, goes to the Bitmap
     * path. A null decodeFormat becomes PREFER_RGB_565. loadListener must be non-null; use
     * NoOpImageListener to ignore results. If the context is invalid, nothing is loaded and no
     * callback fires.
     */
    public static void loadImage(Context context, String url, int type, DecodeFormat decodeFormat, ImageLoadListener loadListener) {
        loadImageInternal(context, url, type, decodeFormat, loadListener);
    }

    public static void loadImageSimple(Context context, String url, ImageLoadListener loadListener) {
        loadImage(context, url, 0, null, loadListener);
    }

    private static void loadImageInternal(Context context, Object obj, int type, DecodeFormat decodeFormat, ImageLoadListener loadListener) {
        if (!isContextValid(context)) return;
        if (decodeFormat == null) {
            decodeFormat = DecodeFormat.PREFER_RGB_565;
        }
        com.bumptech.glide.f f = null;
        ListenerImageTarget target = null;
        if (type == 2) {
            f = GlideUtils.requestsOf(context)
                    .asGif()
                    .B0(obj)
                    .f(j.c)
                    .j(decodeFormat);
            target = new ListenerImageTarget(loadListener);
        } else if (type == 1) {
            f = GlideUtils.requestsOf(context)
                    .l()
                    .B0(obj)
                    .f(j.c)
                    .j(decodeFormat);
            target = new ListenerImageTarget(loadListener);
        } else {
            ImageRequestManager manager = GlideUtils.requestsOf(context);
            if (type == 3) {
                f = manager.asFile()
                        .B0(obj)
                        .f(j.c)
                        .j(decodeFormat);
                target = new ListenerImageTarget(loadListener);
            } else {
                f = manager.g()
                        .B0(obj)
                        .f(j.c)
                        .j(decodeFormat);
                target = new ListenerImageTarget(loadListener);
            }
        }
        f.w0(target);
    }

    /**
     * Puts the scale step before defaultTransformation in the returned array. CENTER, MATRIX and
     * unlisted types get only defaultTransformation. FIT_XY uses the same class as CENTER_INSIDE.
     */
    @SuppressWarnings("unchecked")
    private static i<Bitmap>[] getScaleTransformations(ImageView.ScaleType scaleType, i<Bitmap> defaultTransformation) {
        // 根据ImageView的ScaleType属性，动态调整图片加载后的缩放方式
        switch (scaleType) {
            case CENTER_CROP:
                return new i[]{new com.bumptech.glide.load.resource.bitmap.g(), defaultTransformation};
            case CENTER_INSIDE:
                return new i[]{new com.bumptech.glide.load.resource.bitmap.h(), defaultTransformation};
            case FIT_CENTER:
            case FIT_START:
            case FIT_END:
                return new i[]{new n(), defaultTransformation};
            case CENTER:
                break;
            case MATRIX:
                break;
            case FIT_XY:
                return new i[]{new com.bumptech.glide.load.resource.bitmap.h(), defaultTransformation};
            default:
        }
        return new i[]{defaultTransformation};
    }

    /**
     * A null view or an invalid context returns silently. The same rule applies to every load
     * method below.
     */
    public static void loadDefault(ImageView imageView, String url) {
        if (imageView == null) return;
        if (!isContextValid(imageView.getContext())) return;
        GlideUtils.requestsOf(imageView.getContext())
                .s(url)
                .j(DecodeFormat.PREFER_RGB_565)
                .f(j.c)
                .setTransition(new com.bumptech.glide.load.l.d.c().e(100))
                .z0(imageView);
    }

    public static void loadWithPlaceholder(ImageView imageView, String url, int placeholder) {
        if (imageView == null) return;
        if (!isContextValid(imageView.getContext())) return;
        GlideUtils.requestsOf(imageView.getContext())
                .s(url)
                .j(DecodeFormat.PREFER_RGB_565)
                .h(placeholder)
                .f(j.c)
                .setTransition(new com.bumptech.glide.load.l.d.c().e(100))
                .z0(imageView);
    }

    public static void loadWithSize(ImageView imageView, String url, int width, int height) {
        if (imageView == null) return;
        if (!isContextValid(imageView.getContext())) return;
        GlideUtils.requestsOf(imageView.getContext())
                .s(url)
                .j(DecodeFormat.PREFER_RGB_565)
                .U(width, height)
                .f(j.c)
                .setTransition(new com.bumptech.glide.load.l.d.c().e(100))
                .z0(imageView);
    }

    public static void loadWithSquareSize(ImageView imageView, String url, int size) {
        if (imageView == null) return;
        if (!isContextValid(imageView.getContext())) return;
        GlideUtils.requestsOf(imageView.getContext())
                .s(url)
                .j(DecodeFormat.PREFER_RGB_565)
                .V(size)
                .f(j.c)
                .setTransition(new com.bumptech.glide.load.l.d.c().e(100))
                .z0(imageView);
    }

    /**
     * The scale step is chosen from the view's current ScaleType, so set the ScaleType before
     * calling. No transition is set here or in loadCropped.
     */
    public static void loadCircle(ImageView imageView, String url, int placeholder, int radius) {
        if (imageView == null) return;
        if (!isContextValid(imageView.getContext())) return;
        i<Bitmap> customTransformation = new s(radius);
        i<Bitmap>[] transformations = getScaleTransformations(imageView.getScaleType(),
                customTransformation);
        GlideUtils.requestsOf(imageView.getContext())
                .s(url)
                .j(DecodeFormat.PREFER_RGB_565)
                .h(placeholder)
                .f(j.c)
                .transforms(transformations)
                .z0(imageView);
    }

    public static void loadCropped(ImageView imageView, String url, int width, int height, int placeholder, int radius) {
        if (imageView == null) return;
        if (!isContextValid(imageView.getContext())) return;
        i<Bitmap> customTransformation = new s(radius);
        i<Bitmap>[] transformations = getScaleTransformations(imageView.getScaleType(),
                customTransformation);
        GlideUtils.requestsOf(imageView.getContext())
                .s(url)
                .j(DecodeFormat.PREFER_RGB_565)
                .h(placeholder)
                .U(width, height)
                .f(j.c)
                .transforms(transformations)
                .z0(imageView);
    }

    public static void loadRoundedCorners(ImageView imageView, String url, int placeholder, int radius, RoundedCornersTransformation.CornerType type) {
        if (imageView == null) return;
        if (!isContextValid(imageView.getContext())) return;
        // The 0 argument is the corner margin, so the corners sit at the bitmap edge.
        i<Bitmap> customTransformation = new RoundedCornersTransformation(radius, 0, type);
        i<Bitmap>[] transformations = getScaleTransformations(imageView.getScaleType(),
                customTransformation);
        GlideUtils.requestsOf(imageView.getContext())
                .s(url)
                .j(DecodeFormat.PREFER_RGB_565)
                .h(placeholder)
                .f(j.c)
                .transforms(transformations)
                .setTransition(new com.bumptech.glide.load.l.d.c().e(100))
                .z0(imageView);
    }

    /**
     * The same drawable is passed both to W() and as errorPlaceholder.
     */
    public static void loadWithFallback(ImageView imageView, String url, int width, int height, Drawable placeholder, int radius) {
        if (imageView == null) return;
        if (!isContextValid(imageView.getContext())) return;
        i<Bitmap> customTransformation = new s(radius);
        i<Bitmap>[] transformations = getScaleTransformations(imageView.getScaleType(),
                customTransformation);
        GlideUtils.requestsOf(imageView.getContext())
                .s(url)
                .j(DecodeFormat.PREFER_RGB_565)
                .W(placeholder)
                .i(placeholder)
                .U(width, height)
                .f(j.c)
                .transforms(transformations)
                .z0(imageView);
    }
}
