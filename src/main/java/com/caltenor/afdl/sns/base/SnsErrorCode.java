/*
 * Holds a numeric code and its matching text for a missing local file error.
 */
package com.caltenor.afdl.sns.base;

public class SnsErrorCode {
    public static int NO_SUCH_FILE_IN_LOCAL_STORAGE=100;

    public static String NO_SUCH_FILE_IN_LOCAL_STORAGE_DESC="NO_SUCH_FILE_IN_LOCAL_STORAGE";
}
