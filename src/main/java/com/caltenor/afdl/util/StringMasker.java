/*
 * Hides the middle third of a string with asterisks.
 */
package com.caltenor.afdl.util;

/**
 * 描述：StringMasker
 */
public class StringMasker {
    public static String maskMiddle(String src) {
        int srcLen = src.length();
        int start = srcLen / 3;
        // Example: "abcdefgh" (8) gives start 2 and end 5, so "ab***fgh"; strings under 2
        // characters stay unchanged.
        int end = srcLen * 2 / 3;
        String part = src.substring(start, end);
        StringBuffer mask = new StringBuffer();
        for (int i = 0; i < part.length(); i++) {
            mask.append("*");
        }
        String maskStr = mask.toString();

        StringBuffer buffer = new StringBuffer();
        buffer.append(src.substring(0, start)).append(maskStr).append(src.substring(end, src.length()));
        return buffer.toString();
    }
}
