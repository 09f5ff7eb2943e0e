/*
 * Reads sizes from the context's DisplayMetrics and converts dp to px by multiplying by the
 * display density.
 */
package com.caltenor.base.util;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸、dp 与 px 换算、状态栏
 */
public class AppStatusUtils {

    public static float dipToPxFloat(Context context, float dp) {
        // At density 2.0, 1.5 dp gives 3.0 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * dp 换算为 px，四舍五入
     */
    public static int dpToPx(Context context, float dp) {
        // At density 1.5, 3 dp is 4.5 px and rounds to 5.
        return Math.round(dipToPxFloat(context, dp));
    }

    public static int getScreenWidth(Context context) {
        // Read fresh on each call, so the values follow the current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度（px），系统未提供时为 0
     */
    public static float getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimension.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 沉浸式状态栏由各页面在 initStatusBar 中设置，应用级无需处理
     */
    public static void setImmersiveStatusBar(Application application) {
    }
}
