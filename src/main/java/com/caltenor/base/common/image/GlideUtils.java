/*
 * Static shortcuts to Glide: the singleton, and request managers cast to ImageRequestManager,
 * which throws ClassCastException unless Glide.with returns that subclass.
 */
package com.caltenor.base.common.image;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideUtils {
    public static Glide managerOf(Context context) {
        return Glide.get(context);
    }

    public static ImageRequestManager requestsOfActivity(Activity activity) {
        return (ImageRequestManager) Glide.with(activity);
    }

    public static ImageRequestManager requestsOf(final Context context) {
        return (ImageRequestManager) Glide.with(context);
    }
}
