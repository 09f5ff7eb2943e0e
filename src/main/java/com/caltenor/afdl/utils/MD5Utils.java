package com.caltenor.afdl.utils;

import com.caltenor.afdl.util.HashUtils;

/**
 * MD5 hex digest; same as HashUtils.hash.
 */
public class MD5Utils {

    public static String encode(String text) {
        return HashUtils.hash(text);
    }
}
