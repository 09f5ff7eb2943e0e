/*
 * Turns strings into MD5 hex text and always returns a string, never throwing.
 */
package com.caltenor.afdl.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 描述：HashUtils
 */
public class HashUtils {

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits; null input gives an empty string.
     */
    public static String hash(String text) {
        if (text == null) {
            return "";
        }
        try {
            // Every Java platform must support MD5 and UTF-8, so the empty-string fallback below
            // is not expected in practice.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff maps the signed byte to 0..255, so byte -1 prints as ff; %02x keeps the
                // leading zero, so 10 prints as 0a.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }
}
