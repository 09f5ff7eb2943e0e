package com.caltenor.afdl.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 描述：CryptoUtil
 */
public class CryptoUtil {

    /**
     * Encodes the UTF-8 text as one line of Base64, for tokens sent to the server.
     */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
