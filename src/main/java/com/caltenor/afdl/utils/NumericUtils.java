/*
 * Parses numbers from strings, returning the caller's default instead of throwing when parsing
 * fails.
 */
package com.caltenor.afdl.utils;

public class NumericUtils {

    /**
     * parseInt
     */
    public static int parseInt(String num, int defaultValue) {
        // For example, parseInt("12a", 0) returns 0, parseInt(null, 7) returns 7, and "2147483648"
        // returns the default because it overflows int. Integer.parseInt throws
        // NumberFormatException in each case.
        int value = defaultValue;
        try {
            value = Integer.parseInt(num);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 解析Long
     */
    public static long parseLong(String num, long defaultValue) {
        long value = defaultValue;
        try {
            value = Long.parseLong(num);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return value;
    }
}
