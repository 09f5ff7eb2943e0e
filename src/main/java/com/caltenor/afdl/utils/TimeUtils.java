/*
 * Millisecond constants for common time units, plus a method that formats the current time with a
 * formatter the caller supplies.
 */
package com.caltenor.afdl.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    public static final int MILL_SECOND = 1;
    public static final int SECONND = 1000 * MILL_SECOND;
    public static final int MINUTES = SECONND * 60;
    public static final int HOUR = MINUTES * 60;
    public static final int DAY = HOUR * 24;
    /**
     * The cast comes before the multiply because DAY * 365 is 31,536,000,000, which exceeds int's
     * 2,147,483,647.
     */
    public static final long YEAR = (long) DAY * 365;

    public TimeUtils() {
    }

    public String getCurrentFormatTime(SimpleDateFormat formatter) {
        return formatter.format(new Date(System.currentTimeMillis()));
    }

}
