/*
 * Turns epoch-second timestamps into relative Chinese labels or pattern-formatted text, building a
 * new SimpleDateFormat in the default locale on every call.
 */
package com.caltenor.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {
    public static String formatRelativeTime(long createTimeSeconds) {
        long currentTime = System.currentTimeMillis() / 1000;
        int diff = (int) (currentTime - createTimeSeconds);
        // A creation time at or after the current second gets the fixed label.
        if (diff <= 0) {
            return "最近更新";
        }
        int minuteDiff = diff / 60;
        // Anything under an hour shows minutes, with under one minute rounded up: 30 s gives 1分钟前,
        // 150 s gives 2分钟前.
        if (minuteDiff < 60) {
            return (minuteDiff == 0 ? 1 : minuteDiff) + "分钟前";
        }
        int hourDiff = minuteDiff / 60;
        // Hours are floored, so 150 minutes gives 2小时前; from 24 hours on, only month and day are
        // shown.
        if (hourDiff < 24) {
            return hourDiff + "小时前";
        }

        return formatTimeSeconds(createTimeSeconds, "MM月dd日").toString();
    }

    public static String formatDateTime(long seconds) {
        return formatTime(seconds * 1000, "yyyy-MM-dd HH:mm:ss").toString();
    }

    public static CharSequence formatTime(long millis, String pattern) {
        SimpleDateFormat timeFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return timeFormat.format(new Date(millis));
    }

    public static CharSequence formatTimeSeconds(long seconds, String pattern) {
        SimpleDateFormat timeFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        Date date = new Date(seconds * 1000);
        return timeFormat.format(date);
    }
}
