package com.caltenor.base.common.image;

import android.app.Activity;
import android.content.Context;

public final class GlideUtils {
    public static com.bumptech.glide.c managerOf(Context context) {
        return com.bumptech.glide.c.c(context);
    }

    /**
     * The cast throws ClassCastException unless the returned object is an ImageRequestManager.
     */
    public static ImageRequestManager requestsOfActivity(Activity activity) {
        return (ImageRequestManager) com.bumptech.glide.c.t(activity);
    }

    public static ImageRequestManager requestsOf(final Context context) {
        return (ImageRequestManager) com.bumptech.glide.c.u(context);
    }
}
