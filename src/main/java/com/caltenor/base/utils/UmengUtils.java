/*
 * Sends named counting events to Umeng's MobclickAgent, each with an attribute map that holds the
 * time the event happened, in milliseconds. Event IDs are the ON_EVENT constants. Callers use the
 * static onEvent, so the singleton instance holds no state.
 */
package com.caltenor.base.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UmengUtils {

    private static UmengUtils ourInstance = new UmengUtils();

    public static UmengUtils getInstance() {
        return ourInstance;
    }


    /**
     * 重要参数定义
     */
    public static final String PARAM_OCCUR_TIME = "PARAM_OCCUR_TIME";

    public static final String PARAM_UID = "PARAM_UID";

    //统计分享考试次数
    public static final String ON_EVENT_SHARE_EXAM = "ON_EVENT_SHARE_EXAM";

    //统计分享视频次数
    public static final String ON_EVENT_SHARE_VIDEO = "ON_EVENT_SHARE_VIDEO";

    //统计分享小考派次数
    public static final String ON_EVENT_SHARE_APP = "ON_EVENT_SHARE_APP";

    //分享专辑
    public static final String ON_EVENT_SHARE_ALBUM = "ON_EVENT_SHARE_ALBUM";


    private UmengUtils() {

    }

    /**
     * Builds a new map on each call, so every event carries its own timestamp.
     */
    public static Map<String, String> getBasicEventParams() {
        Map<String, String> basicParam = new HashMap<>();

        basicParam.put(PARAM_OCCUR_TIME, String.valueOf(System.currentTimeMillis()));

        return basicParam;
    }

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId, getBasicEventParams());
    }


}
