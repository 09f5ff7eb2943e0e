/*
 * Sends analytics events through MobclickAgent, attaching to each a fresh parameter map that holds
 * the current time in milliseconds under PARAM_OCCUR_TIME.
 */
package com.caltenor.base.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点
 */
public class EventTracker {
    private static EventTracker instance = new EventTracker();

    private EventTracker() {

    }

    public static Map<String,String> createEventParams(){
        // A new map per call lets a caller add its own entries without affecting other events.
        Map<String,String> params = new HashMap<>();
        params.put("PARAM_OCCUR_TIME", String.valueOf(System.currentTimeMillis()));
        return params;
    }

    public static EventTracker getInstance() {
        return instance;
    }
    public static void onEvent(Context context,String eventConst){
        MobclickAgent.onEvent(context,eventConst,createEventParams());
    }
}
