/*
 * Wraps the orhanobut Logger in static debug, info, warning and error calls that set it up lazily:
 * each call goes through initIfNeeded, which configures the logger once and then forwards the text
 * only while enabled is true.
 */
package com.caltenor.afdl.log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * 描述：Logger
 */

public class Logger {

    /**
     * When false, no adapter is installed and every call returns before logging.
     */
    private static boolean enabled = true;
    private static boolean initialized = false;

    public static void debug(String text) {
        if (initIfNeeded()) com.orhanobut.logger.Logger.d(text);
    }

    private static boolean initIfNeeded() {
        if (!initialized) {
            initialized = true;
            // Drops adapters added elsewhere, so the one tagged adapter is the only output.
            com.orhanobut.logger.Logger.clearLogAdapters();
            if (enabled) com.orhanobut.logger.Logger.addLogAdapter(new AndroidLogAdapter(PrettyFormatStrategy.newBuilder().tag("CALTENOR").build()));
        }
        return enabled;
    }

    public static void error(String text) {
        if (initIfNeeded()) com.orhanobut.logger.Logger.e(text);
    }

    public static void info(String text) {
        if (initIfNeeded()) com.orhanobut.logger.Logger.i(text);
    }

    public static void warning(String text) {
        if (initIfNeeded()) com.orhanobut.logger.Logger.w(text);
    }
}
