/*
 * Screen width and height in pixels, each call forwarded unchanged to AppStatusUtils with the same
 * context.
 */
package com.caltenor.base.utils;

import android.content.Context;

import com.caltenor.base.util.AppStatusUtils;

/**
 * 屏幕尺寸；同 AppStatusUtils
 */
public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return AppStatusUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return AppStatusUtils.getScreenHeight(context);
    }
}
