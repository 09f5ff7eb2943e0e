package com.caltenor.afdl.log;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.d;

/**
 * 描述：Logger
 */

public class Logger {

    /**
     * Fixed at true here; initIfNeeded reads it once to choose the log level and on every call to
     * decide whether to log at all.
     */
    private static boolean enabled = true;
    private static boolean initialized = false;

    public static void debug(String text) {
        if (initIfNeeded()) d.a(text);
    }

    private static boolean initIfNeeded() {
        if (!initialized) {
            // The flag is set first so this setup runs at most once per process, on the first log
            // call of any level.
            initialized = true;
            d.e("CALTENOR").f(enabled ? LogLevel.FULL : LogLevel.NONE);
        }
        return enabled;
    }

    public static void error(String text) {
        if (initIfNeeded()) d.f(text);
    }

    public static void info(String text) {
        if (initIfNeeded()) d.c(text);
    }

    public static void warning(String text) {
        if (initIfNeeded()) d.d(text);
    }
}
