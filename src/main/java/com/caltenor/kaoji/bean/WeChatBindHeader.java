/*
 * Holds four strings for a screen header: a title, a description and a color for each.
 * WeChatBindBean and WeChatHelper both use it as their header, and no member does more than store
 * and return a value.
 */
package com.caltenor.kaoji.bean;

/**
 * title : 完成微信绑定
 * titleColor : #000
 * desc : 请完成微信绑定，体验更流畅的服务体验
 * descColor : #666
 */

public class WeChatBindHeader {

    private String title;
    private String titleColor;
    private String desc;
    private String descColor;

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescColor() {
        return descColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescColor(String descColor) {
        this.descColor = descColor;
    }
}
