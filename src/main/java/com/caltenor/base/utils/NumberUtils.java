package com.caltenor.base.utils;

import java.util.Locale;

/**
 * 数字显示格式
 */
public class NumberUtils {

    private NumberUtils() {
    }

    /**
     * Counts of ten thousand and more are shown in units of 万 with one decimal: 25000 gives
     * "2.5万", 9999 gives "9999".
     */
    public static String formatNumber(int number) {
        if (number >= 10000) {
            return String.format(Locale.US, "%.1f万", number / 10000f);
        }
        return String.valueOf(number);
    }
}
