/*
 * Formats timestamps with SimpleDateFormat in the default locale and turns a past Unix time, in
 * seconds, into a short relative label in Chinese. Millisecond and second inputs go through
 * separate methods. calcTimeDiff and calcTimeDiff2 share the minute and hour steps but differ in
 * how long they keep counting before falling back to a date.
 */
package com.caltenor.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    // Time Constants
    private static final int SECOND = 1;
    /**
     * Both serve as thresholds and divisors below, not as durations.
     */
    private static final int MINUTES_PER_HOUR = 60;
    private static final int HOURS_PER_DAY = 24;

    private TimeUtils() {
    }

    public static CharSequence formatTimeInMillsNow(String pattern) {
        return formatTimeInMills(System.currentTimeMillis(), pattern);
    }

    /**
     * A new formatter is built on each call.
     */
    public static CharSequence formatTimeInMills(long time, String pattern) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat(pattern,
                Locale.getDefault());
        Date date = new Date(time);
        return sDateFormat.format(date);
    }

    public static CharSequence formatTimeInSecond(long time, String pattern) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat(pattern,
                Locale.getDefault());
        // Converts seconds to milliseconds for Date.
        Date date = new Date(time * 1000);
        return sDateFormat.format(date);
    }

    /**
     * Expects seconds. Examples: 30 s ago gives minutes 0, raised to 1, so "1分钟前"; 5400 s ago
     * gives 90 minutes, so "1小时前". Because the hour test is <=, exactly 24 h shows "24小时前"; 25 h
     * gives "1天前"; days up to 3 (below 96 h) show as days, and anything older shows as a
     * yyyy-MM-dd date.
     */
    public static String calcTimeDiff(long time) {
        long curSeconds = System.currentTimeMillis() / 1000;

        // A time in the future makes the difference negative, which also counts as recent.
        int timeDiff = (int) (curSeconds - time);
        if (timeDiff <= 0) {
            return "最近";
        }

        int minutes = timeDiff / 60;
        if (minutes < MINUTES_PER_HOUR) {
            if (minutes == 0) {
                minutes = SECOND;
            }
            return minutes + "分钟前";
        }

        int hours = minutes / MINUTES_PER_HOUR;
        if (hours <= HOURS_PER_DAY) {
            return hours + "小时前";
        }

        int days = hours / HOURS_PER_DAY;
        if (days <= 3) {
            return days + "天前";
        }

        return formatTimeInSecond(time, "yyyy-MM-dd").toString();
    }

    public static String calcTimeDiff2(long time) {
        long curSeconds = System.currentTimeMillis() / 1000;

        int timeDiff = (int) (curSeconds - time);
        if (timeDiff <= 0) {
            return "最近更新";
        }

        int minutes = timeDiff / 60;
        if (minutes < MINUTES_PER_HOUR) {
            if (minutes == 0) {
                minutes = SECOND;
            }
            return minutes + "分钟前";
        }

        int hours = minutes / MINUTES_PER_HOUR;
        // Here the test is strict, so from 24 h on the result is a month-day date with no day
        // count, unlike calcTimeDiff.
        if (hours < HOURS_PER_DAY) {
            return hours + "小时前";
        }

        return formatTimeInSecond(time, "MM月dd日").toString();
    }

    public static String formatPostMsgTime(long time) {
        // Takes seconds, like formatTimeInSecond.
        return formatTimeInMills(time * 1000, "yyyy-MM-dd HH:mm:ss").toString();
    }
}
