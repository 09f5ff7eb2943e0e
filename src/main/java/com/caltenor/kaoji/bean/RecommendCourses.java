/*
 * One recommended course entry: an image string, a title and its color, a click action and a
 * label. Nothing is checked or defaulted.
 */
package com.caltenor.kaoji.bean;

/**
 * 推荐课程中的每个课程bean类
 */
public class RecommendCourses {

    private ActionBean action;
    private String img;
    /**
     * Typed as AboutAccountHeader, so the label reuses that class's fields instead of a
     * course-specific type.
     */
    private AboutAccountHeader label;
    private String title;
    private String titleColor;

    public ActionBean getAction() {
        return action;
    }

    public String getImg() {
        return img;
    }

    public AboutAccountHeader getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLabel(AboutAccountHeader label) {
        this.label = label;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}
