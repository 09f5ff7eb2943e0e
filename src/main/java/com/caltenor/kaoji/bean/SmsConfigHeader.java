/*
 * Header data for the information config screen: a title and a description, each with a color
 * string, plus a background color and a central info block. All values are stored and returned as
 * given.
 */
package com.caltenor.kaoji.bean;

/**
 * 信息配置头部数据
 */
public class SmsConfigHeader {
    /**
     * Colors here are raw strings; nothing converts or validates them.
     */
    private String bgColor;    // 背景色
    /**
     * Null until set; this class does not build a default.
     */
    private CentralInfoBean centralInfo;    // 中心配置
    private String desc;    // 头部描述
    private String descColor;// 头部描述的字体色
    private String title;   // 头部标题
    private String titleColor;// 头部标题的字体色

    public String getBgColor() {
        return bgColor;
    }

    public CentralInfoBean getCentralInfo() {
        return centralInfo;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescColor() {
        return descColor;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() { return titleColor; }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setCentralInfo(CentralInfoBean centralInfo) {
        this.centralInfo = centralInfo;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescColor(String descColor) {
        this.descColor = descColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) { this.titleColor = titleColor; }
}
