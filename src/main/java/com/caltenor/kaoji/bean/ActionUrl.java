/*
 * Describes a request that an action makes. It holds a method string, an optional options map, an
 * optional CheckNetwork with a message, and an AppendDataBean with loading and purpose settings.
 * The class only stores these values: it never compares method or forWhat with the constants it
 * declares.
 */
package com.caltenor.kaoji.bean;

import java.util.Map;

public class ActionUrl {

    private AppendDataBean appendData;
    /**
     * String values kept as constants. AppendDataBean.forWhat accepts any string, including ones
     * not listed here.
     */
    public static final String FOR_WHAT_TYPE_CHECK_BASE_INFO = "checkBaseInfo";
    public static final String FOR_WHAT_TYPE_UPDATE_ITEMS = "updateItems";
    public static final String FOR_WHAT_TYPE_FETCH_SMS = "fetchSms";
    /**
     * Method names as plain strings. getMethod returns whatever was set, possibly null, so compare
     * it with equals against these constants rather than with ==.
     */
    public static final String METHOD_LOCAL = "LOCAL";
    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";

    private String method;

    private CheckNetwork checkNetwork;
    /**
     * String-to-string map that is null until set, so callers must check it before iterating.
     */
    private Map<String, String> options;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public CheckNetwork getCheckNetwork() {
        return checkNetwork;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getOptions() {
        return options;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    public void setCheckNetwork(CheckNetwork checkNetwork) {
        this.checkNetwork = checkNetwork;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setOptions(Map<String, String> options) {
        this.options = options;
    }

    /**
     * Holds only a message string.
     */
    public static class CheckNetwork {
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * Loading and purpose settings for the request: forWhat, whether loading can be cancelled, the
     * loading message, and a timeout in seconds with a hint. loadingTimeoutSeconds defaults to 0
     * and cancelable to false when never set.
     */
    public static class AppendDataBean {
        private String forWhat;
        private boolean cancelable;
        private String loadingMsg;
        private int loadingTimeoutSeconds;
        private String loadingTimeoutHint;

        public String getForWhat() {
            return forWhat;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public String getLoadingMsg() {
            return loadingMsg;
        }

        public int getLoadingTimeoutSeconds() {
            return loadingTimeoutSeconds;
        }

        public String getLoadingTimeoutHint() {
            return loadingTimeoutHint;
        }

        public void setForWhat(String forWhat) {
            this.forWhat = forWhat;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public void setLoadingMsg(String loadingMsg) {
            this.loadingMsg = loadingMsg;
        }

        public void setLoadingTimeoutSeconds(int loadingTimeoutSeconds) {
            this.loadingTimeoutSeconds = loadingTimeoutSeconds;
        }

        public void setLoadingTimeoutHint(String loadingTimeoutHint) {
            this.loadingTimeoutHint = loadingTimeoutHint;
        }
    }
}
