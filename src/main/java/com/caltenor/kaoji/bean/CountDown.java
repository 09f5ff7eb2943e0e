/*
 * Carries a countdown length in seconds with three display strings, one for each state the field
 * names suggest; it only stores them and runs no timer.
 */
package com.caltenor.kaoji.bean;

public class CountDown {
    /*剩余时间超过秒*/
    private int seconds;
    private String timeoutTxt;
    private String tickingTxt;
    private String defaultTxt;

    public String getDefaultTxt() {
        return defaultTxt;
    }

    public int getSeconds() {
        return seconds;
    }

    public String getTickingTxt() {
        return tickingTxt;
    }

    public String getTimeoutTxt() {
        return timeoutTxt;
    }

    public void setDefaultTxt(String defaultTxt) {
        this.defaultTxt = defaultTxt;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void setTickingTxt(String tickingTxt) {
        this.tickingTxt = tickingTxt;
    }

    public void setTimeoutTxt(String timeoutTxt) {
        this.timeoutTxt = timeoutTxt;
    }
}
