/*
 * Describes an exam header: a background colour, an icon String, a ResultDescBean with title and
 * desc texts and their colours, a ResultBtnIconBean pairing an icon with an ActionBean, and a
 * SystemFaultIcon. Both nested classes are static, so each can be created and reused apart from an
 * ExamHeaderBean. No field depends on another, and any that are null are simply absent.
 */
package com.caltenor.kaoji.bean;

public class ExamHeaderBean {
    private String bgColor;
    private String icon;
    private ResultBtnIconBean resultBtnIcon;
    private ResultDescBean resultDesc;
    private SystemFaultIcon systemFaultIcon;

    public String getBgColor() {
        return bgColor;
    }

    public String getIcon() {
        return icon;
    }

    public ResultBtnIconBean getResultBtnIcon() {
        return resultBtnIcon;
    }

    public ResultDescBean getResultDesc() {
        return resultDesc;
    }

    public SystemFaultIcon getSystemFaultIcon() {
        return systemFaultIcon;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setResultBtnIcon(ResultBtnIconBean resultBtnIcon) {
        this.resultBtnIcon = resultBtnIcon;
    }

    public void setResultDesc(ResultDescBean resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setSystemFaultIcon(SystemFaultIcon systemFaultIcon) {
        this.systemFaultIcon = systemFaultIcon;
    }

    /**
     * Has the same title, titleColor, desc and descColor shape as ExamGuideBean's text fields but
     * is a separate type, so one cannot be passed where the other is expected.
     */
    public static class ResultDescBean {
        private String desc;
        private String descColor;
        private String title;
        private String titleColor;

        public String getDesc() {
            return desc;
        }

        public String getDescColor() {
            return descColor;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleColor() {
            return titleColor;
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

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }
    }

    /**
     * Matches ExamGuideBean.GuideBtnIconBean field for field yet is its own class, so converting
     * between them means copying icon and action by hand.
     */
    public static class ResultBtnIconBean {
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
