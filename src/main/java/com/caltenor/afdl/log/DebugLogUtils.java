/*
 * Static logging facade over the Logger library that checks a debug flag before every call. The
 * first log call configures Logger once: it clears Logger's adapters and, if debugging is on at
 * that moment, adds an Android adapter with pretty formatting and a fixed tag.
 */
package com.caltenor.afdl.log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class DebugLogUtils {
    private static boolean isDebugEnable = true;
    private static boolean isInit = false;
    private DebugLogUtils() {

    }

    private static boolean isLogEnable() {
        if (!isInit) {
            // Marked before configuring, so the adapter setup runs only once. Later changes to the
            // flag only decide whether calls reach Logger, not which adapters exist.
            isInit = true;
            Logger.clearLogAdapters();
            if (isDebugEnable) Logger.addLogAdapter(new AndroidLogAdapter(PrettyFormatStrategy.newBuilder().tag("CALTENOR").build()));
        }
        return isDebugEnable;
    }

    /**
     * Must be called before the first log call for the value to affect adapter setup.
     */
    public static void setIsDebugEnable(boolean isDebugEnable) {
        DebugLogUtils.isDebugEnable = isDebugEnable;
    }

    private static StackTraceElement getCallerStackTraceElement() {
        return Thread.currentThread().getStackTrace()[5];
    }

    private static String createTag() {
        StackTraceElement caller = getCallerStackTraceElement();
        String tag = "%s.%s(line:%d)";
        String callerClazzName = caller.getClassName();
        callerClazzName = callerClazzName.substring(callerClazzName.lastIndexOf(".") + 1);
        return String.format(tag, callerClazzName, caller.getMethodName(), caller.getLineNumber());
    }

    public static void d(String content) {
        if (isLogEnable()) {
            Logger.d(content);
        }
    }

    public static void i(String content) {
        if (isLogEnable()) {
            Logger.i(content);
        }
    }

    public static void e(String content) {
        if (isLogEnable()) {
            Logger.e(content);
        }
    }

    public static void w(String content) {
        if (isLogEnable()) {
            Logger.w(content);
        }
    }

    public static void v(String content) {
        if (isLogEnable()) {
            Logger.v(content);
        }
    }

}
