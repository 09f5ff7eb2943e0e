package com.caltenor.kaoji.utils;

import android.text.TextUtils;

public class WebIajManager {

    public static final String APP_REDIRECT_PREFIX = "ovt://";
    public static final String REDIRECT_AUDIO_RECORD = "task_audio_student";
    public static final String REDIRECT_START_RECORD_VIDEO = "record_video";
    private static WebIajManager ourInstance = new WebIajManager();


    public static WebIajManager getInstance() {
        return ourInstance;
    }

    private final String REDIRECT_ACTION_CHARGE = "charge";
    private final String REDIRECT_ACTION_HOME = "home";

    private final String REDIRECT_ACTION_OPEN_WEBACTIVITY = "webview";

    private WebIajManager() {
    }

    public boolean parseRedirectAction(String jumpUrl) {
        boolean handled = false;
        if (!TextUtils.isEmpty(jumpUrl)) {
            if (jumpUrl.contains(APP_REDIRECT_PREFIX)) {
                String redirctAction = jumpUrl.substring(APP_REDIRECT_PREFIX.length());
                if (redirctAction.startsWith(REDIRECT_ACTION_CHARGE)) {

                    handled = true;
                } else if (redirctAction.startsWith(REDIRECT_START_RECORD_VIDEO)) {
                    handled = true;
                }
            }
        }
        return handled;
    }

}
