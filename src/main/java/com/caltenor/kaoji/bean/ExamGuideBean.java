/*
 * Holds a guide section: a background colour, a title and a desc that each have a colour, a
 * descIcon String, and a nested GuideBtnIconBean that pairs an icon with an ActionBean. The outer
 * and nested classes are plain getter/setter holders. Nothing is validated, and unset fields read
 * as null.
 */
package com.caltenor.kaoji.bean;

public class ExamGuideBean {
    private String bgColor;
    private String desc;
    private String descColor;
    /**
     * A plain String, unlike guideBtnIcon, so it carries no action of its own.
     */
    private String descIcon;
    private GuideBtnIconBean guideBtnIcon;
    private String title;
    private String titleColor;

    public String getBgColor() {
        return bgColor;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescColor() {
        return descColor;
    }

    public String getDescIcon() {
        return descIcon;
    }

    public GuideBtnIconBean getGuideBtnIcon() {
        return guideBtnIcon;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescColor(String descColor) {
        this.descColor = descColor;
    }

    public void setDescIcon(String descIcon) {
        this.descIcon = descIcon;
    }

    public void setGuideBtnIcon(GuideBtnIconBean guideBtnIcon) {
        this.guideBtnIcon = guideBtnIcon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    /**
     * A static nested type, so it can be built without an ExamGuideBean. It couples one icon
     * String with the ActionBean behind it, and either may be null.
     */
    public static class GuideBtnIconBean {
        private ActionBean action;
        private String icon;

        public ActionBean getAction() {
            return action;
        }

        public String getIcon() {
            return icon;
        }

        public void setAction(ActionBean action) {
            this.action = action;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
