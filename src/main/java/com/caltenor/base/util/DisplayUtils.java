package com.caltenor.base.util;

import android.content.Context;

/**
 * dp 与 px 换算；同 AppStatusUtils
 */
public class DisplayUtils {

    public static float dp2px(Context context, float dp) {
        return AppStatusUtils.dipToPxFloat(context, dp);
    }
}
