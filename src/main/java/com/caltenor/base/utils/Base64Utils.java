package com.caltenor.base.utils;

import com.caltenor.base.util.Base64Util;

/**
 * Base64 of binary message payloads; same as Base64Util.
 */
public class Base64Utils {

    public static byte[] decode(String content) {
        return Base64Util.decode(content);
    }
}
