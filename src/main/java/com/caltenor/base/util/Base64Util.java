/*
 * Converts bytes to and from Base64 text through Android's Base64, encoding with no line breaks.
 */
package com.caltenor.base.util;

import android.util.Base64;

/**
 * Base64编码解码
 */
public class Base64Util {
    public static byte[] decode(String content) {
        return Base64.decode(content, Base64.NO_WRAP);
    }
    public static String encode(byte[] content) {
        return Base64.encodeToString(content, Base64.NO_WRAP);
    }
}
