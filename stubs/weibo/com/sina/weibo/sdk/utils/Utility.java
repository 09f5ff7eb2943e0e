// Stand-in for the Weibo SDK 3.x (com.sina.weibo.sdk), written from the project's calls only.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {
    /** A new unique id, as 32 hex digits. */
    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
