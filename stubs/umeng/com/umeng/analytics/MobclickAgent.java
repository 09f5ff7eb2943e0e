// Stand-in for the Umeng analytics SDK (com.umeng.analytics), written from the project's calls only.
// This machine has no analytics service: calls are counted and nothing is recorded or sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class MobclickAgent {
    private static final AtomicInteger calls = new AtomicInteger();

    private MobclickAgent() {
    }

    /** How many calls the app has made since start. */
    public static int getCallCount() {
        return calls.get();
    }

    public static void onEvent(Context context, String eventId) {
        calls.incrementAndGet();
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        calls.incrementAndGet();
    }

    public static void onPageStart(String viewName) {
        calls.incrementAndGet();
    }

    public static void onPageEnd(String viewName) {
        calls.incrementAndGet();
    }

    public static void onResume(Context context) {
        calls.incrementAndGet();
    }

    public static void onPause(Context context) {
        calls.incrementAndGet();
    }
}
