/*
 * Static entry points that start Glide loads, either into an ImageView or into a
 * ListenerImageTarget that hands the result to an ImageLoadListener. Every public load first
 * checks the context with isContextValid and silently does nothing when it is null or a destroyed
 * or finishing Activity. Requests come from GlideUtils.requestsOf, so the chain uses
 * ImageRequestBuilder, and all ImageView loads prefer RGB_565 with DATA disk caching; the rounded
 * variants pair a transform chosen from the view's scale type with a corner transform via
 * getScaleTransformations.
 */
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoader {

    /**
     * A 10 dp radius converted to pixels by AppStatusUtils.dpToPx using the application context,
     * so it can be called without a view.
     */
    public static int getDefaultCornerRadius() {
        return AppStatusUtils.dpToPx(MApplication.getInstance().getApplicationContext(), 10.0F);
    }

    /**
     * Non-Activity contexts always pass; isDestroyed is only checked on API 17 and later, where it
     * exists, while isFinishing is checked on every level.
     */
    private static boolean isContextValid(Context context) {
        if (context == null) return false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) || activity.isFinishing()) {
                com.orhanobut.logger.Logger.t("image_err").d("context is invalid");
                return false;
            }
        }
        return true;
    }

    /**
     * type picks the resource class: 2 GIF, 1 Drawable, 3 File, any other value Bitmap; the
     * listener must accept that class, since the raw types in loadImageInternal leave it
     * unchecked.
     */
    public static void loadImage(Context context, String url, int type, DecodeFormat decodeFormat, ImageLoadListener loadListener) {
        loadImageInternal(context, url, type, decodeFormat, loadListener);
    }

    /**
     * Type 0 with a null format, so this loads a Bitmap with RGB_565 preferred.
     */
    public static void loadImageSimple(Context context, String url, ImageLoadListener loadListener) {
        loadImage(context, url, 0, null, loadListener);
    }

    private static void loadImageInternal(Context context, Object obj, int type, DecodeFormat decodeFormat, ImageLoadListener loadListener) {
        if (!isContextValid(context)) return;
        // A null format falls back to preferring RGB_565, 2 bytes per pixel instead of the 4 of
        // ARGB_8888.
        if (decodeFormat == null) {
            decodeFormat = DecodeFormat.PREFER_RGB_565;
        }
        RequestBuilder f = null;
        ListenerImageTarget target = null;
        // DATA caches the original downloaded bytes on disk rather than the decoded or transformed
        // result, in every branch.
        if (type == 2) {
            f = GlideUtils.requestsOf(context)
                    .asGif()
                    .load(obj)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .format(decodeFormat);
            target = new ListenerImageTarget(loadListener);
        } else if (type == 1) {
            f = GlideUtils.requestsOf(context)
                    .asDrawable()
                    .load(obj)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .format(decodeFormat);
            target = new ListenerImageTarget(loadListener);
        } else {
            ImageRequestManager manager = GlideUtils.requestsOf(context);
            if (type == 3) {
                f = manager.asFile()
                        .load(obj)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .format(decodeFormat);
                target = new ListenerImageTarget(loadListener);
            } else {
                f = manager.asBitmap()
                        .load(obj)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .format(decodeFormat);
                target = new ListenerImageTarget(loadListener);
            }
        }
        // Starts the load; the target is built without a size, which for CustomTarget means the
        // original image dimensions.
        f.into(target);
    }

    /**
     * Returns the scale transform first and the given transform second, so corners are applied to
     * the already scaled bitmap. CENTER_CROP maps to CenterCrop, CENTER_INSIDE and FIT_XY to
     * CenterInside, FIT_CENTER, FIT_START and FIT_END to FitCenter, and CENTER, MATRIX or anything
     * else to the given transform alone.
     */
    @SuppressWarnings("unchecked")
    private static Transformation<Bitmap>[] getScaleTransformations(ImageView.ScaleType scaleType, Transformation<Bitmap> defaultTransformation) {
        // 根据ImageView的ScaleType属性，动态调整图片加载后的缩放方式
        switch (scaleType) {
            case CENTER_CROP:
                return new Transformation[]{new CenterCrop(), defaultTransformation};
            case CENTER_INSIDE:
                return new Transformation[]{new CenterInside(), defaultTransformation};
            case FIT_CENTER:
            case FIT_START:
            case FIT_END:
                return new Transformation[]{new FitCenter(), defaultTransformation};
            // These cases break out of the switch to the single-transform return below.
            case CENTER:
                break;
            case MATRIX:
                break;
            case FIT_XY:
                return new Transformation[]{new CenterInside(), defaultTransformation};
            default:
        }
        return new Transformation[]{defaultTransformation};
    }

    /**
     * load(String) on ImageRequestManager returns an ImageRequestBuilder<Drawable>, which is why
     * setTransition accepts DrawableTransitionOptions; the fade lasts 100 ms.
     */
    public static void loadDefault(ImageView imageView, String url) {
        if (imageView == null) return;
        if (!isContextValid(imageView.getContext())) return;
        GlideUtils.requestsOf(imageView.getContext())
                .load(url)
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .setTransition(new DrawableTransitionOptions().crossFade(100))
                .into(imageView);
    }

    /**
     * Same as loadDefault, but the placeholder resource is shown while loading.
     */
    public static void loadWithPlaceholder(ImageView imageView, String url, int placeholder) {
        if (imageView == null) return;
        if (!isContextValid(imageView.getContext())) return;
        GlideUtils.requestsOf(imageView.getContext())
                .load(url)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .setTransition(new DrawableTransitionOptions().crossFade(100))
                .into(imageView);
    }

    /**
     * override decodes at width by height pixels instead of the view's measured size.
     */
    public static void loadWithSize(ImageView imageView, String url, int width, int height) {
        if (imageView == null) return;
        if (!isContextValid(imageView.getContext())) return;
        GlideUtils.requestsOf(imageView.getContext())
                .load(url)
                .format(DecodeFormat.PREFER_RGB_565)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .setTransition(new DrawableTransitionOptions().crossFade(100))
                .into(imageView);
    }

    /**
     * override(size) is override(size, size): a size of 200 gives a 200 by 200 target.
     */
    public static void loadWithSquareSize(ImageView imageView, String url, int size) {
        if (imageView == null) return;
        if (!isContextValid(imageView.getContext())) return;
        GlideUtils.requestsOf(imageView.getContext())
                .load(url)
                .format(DecodeFormat.PREFER_RGB_565)
                .override(size)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .setTransition(new DrawableTransitionOptions().crossFade(100))
                .into(imageView);
    }

    /**
     * Rounds corners with RoundedCorners(radius) after the scale-type transform; unlike
     * loadDefault there is no cross-fade.
     */
    public static void loadCircle(ImageView imageView, String url, int placeholder, int radius) {
        if (imageView == null) return;
        if (!isContextValid(imageView.getContext())) return;
        Transformation<Bitmap> customTransformation = new RoundedCorners(radius);
        Transformation<Bitmap>[] transformations = getScaleTransformations(imageView.getScaleType(),
                customTransformation);
        GlideUtils.requestsOf(imageView.getContext())
                .load(url)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transforms(transformations)
                .into(imageView);
    }

    /**
     * Like loadCircle, but decoded at width by height; the scale-type transform then runs against
     * that size.
     */
    public static void loadCropped(ImageView imageView, String url, int width, int height, int placeholder, int radius) {
        if (imageView == null) return;
        if (!isContextValid(imageView.getContext())) return;
        Transformation<Bitmap> customTransformation = new RoundedCorners(radius);
        Transformation<Bitmap>[] transformations = getScaleTransformations(imageView.getScaleType(),
                customTransformation);
        GlideUtils.requestsOf(imageView.getContext())
                .load(url)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(placeholder)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transforms(transformations)
                .into(imageView);
    }

    /**
     * RoundedCornersTransformation rounds only the corners selected by type, with a margin of 0,
     * and this variant also cross-fades.
     */
    public static void loadRoundedCorners(ImageView imageView, String url, int placeholder, int radius, RoundedCornersTransformation.CornerType type) {
        if (imageView == null) return;
        if (!isContextValid(imageView.getContext())) return;
        Transformation<Bitmap> customTransformation = new RoundedCornersTransformation(radius, 0, type);
        Transformation<Bitmap>[] transformations = getScaleTransformations(imageView.getScaleType(),
                customTransformation);
        GlideUtils.requestsOf(imageView.getContext())
                .load(url)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transforms(transformations)
                .setTransition(new DrawableTransitionOptions().crossFade(100))
                .into(imageView);
    }

    /**
     * The same Drawable serves as placeholder and error image, so a failed load leaves the
     * placeholder visible.
     */
    public static void loadWithFallback(ImageView imageView, String url, int width, int height, Drawable placeholder, int radius) {
        if (imageView == null) return;
        if (!isContextValid(imageView.getContext())) return;
        Transformation<Bitmap> customTransformation = new RoundedCorners(radius);
        Transformation<Bitmap>[] transformations = getScaleTransformations(imageView.getScaleType(),
                customTransformation);
        GlideUtils.requestsOf(imageView.getContext())
                .load(url)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(placeholder)
                .error(placeholder)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transforms(transformations)
                .into(imageView);
    }
}
