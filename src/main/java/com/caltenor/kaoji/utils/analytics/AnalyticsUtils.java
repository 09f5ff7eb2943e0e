/*
 * Sends one fixed click event to the analytics helper with the application context; the private
 * constructor keeps the class from being instantiated.
 */
package com.caltenor.kaoji.utils.analytics;

import com.caltenor.base.utils.UmengUtils;
import com.caltenor.config.MApplication;

/**
 * 统计点击事件
 */
public class AnalyticsUtils {

    public static final String ON_EVENT_CLICK = "ON_EVENT_CLICK";

    private AnalyticsUtils() {
    }

    public static void trackClick() {
        UmengUtils.onEvent(MApplication.getAppContext(), ON_EVENT_CLICK);
    }
}
