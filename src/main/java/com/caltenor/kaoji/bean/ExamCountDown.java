/*
 * Describes an exam countdown as data: a title and colours, a click ActionBean, elapsed and total
 * seconds, a systemTime string and a list of ActionBean entries in timeoutActions. It computes
 * nothing itself. Any remaining time has to be worked out from totalSeconds and elapsedSeconds;
 * for example, 3600 total and 900 elapsed leaves 2700.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class ExamCountDown {
    private String bgColor;
    private ActionBean clickAction;
    // 单位：秒
    private int elapsedSeconds;
    /**
     * Kept as an unparsed String; this class neither parses it nor compares it with the device
     * clock.
     */
    private String systemTime;
    private String title;
    private String titleColor;
    // 单位：秒
    private int totalSeconds;
    /**
     * A list, so several actions can be attached; it is stored by reference and is null when
     * unset.
     */
    private List<ActionBean> timeoutActions;

    public String getBgColor() {
        return bgColor;
    }

    public ActionBean getClickAction() {
        return clickAction;
    }

    public int getElapsedSeconds() {
        return elapsedSeconds;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public List<ActionBean> getTimeoutActions() {
        return timeoutActions;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public int getTotalSeconds() {
        return totalSeconds;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setClickAction(ActionBean clickAction) {
        this.clickAction = clickAction;
    }

    public void setElapsedSeconds(int elapsedSeconds) {
        this.elapsedSeconds = elapsedSeconds;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    public void setTimeoutActions(List<ActionBean> timeoutActions) {
        this.timeoutActions = timeoutActions;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setTotalSeconds(int totalSeconds) {
        this.totalSeconds = totalSeconds;
    }
}
