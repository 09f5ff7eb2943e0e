/*
 * Describes one course card as display data. The title, description, subtitle and price texts each
 * have a matching color string, and the card also holds an image, two AboutAccountHeader labels
 * and an ActionBean. There are only getters and setters, so every field stays null until its
 * setter is called.
 */
package com.caltenor.kaoji.bean;

public class AllCourses {

    private String title;
    private String desc;
    private String img;
    private ActionBean action;
    /**
     * Colors are kept as raw strings, so no format check happens here and any parsing is left to
     * the code that reads them.
     */
    private String titleColor;
    private String descColor;
    /**
     * The price is a String rather than a number, so it is returned exactly as stored; this class
     * does no arithmetic, rounding or currency handling.
     */
    private String price;
    private String priceColor;
    private String subtitle;
    private String subtitleColor;
    /**
     * Both labels reuse the AboutAccountHeader type. courseLabel and examTypeLabel are
     * independent, and either may be null.
     */
    private AboutAccountHeader courseLabel;
    private AboutAccountHeader examTypeLabel;

    public ActionBean getAction() {
        return action;
    }

    public AboutAccountHeader getCourseLabel() {
        return courseLabel;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescColor() {
        return descColor;
    }

    public AboutAccountHeader getExamTypeLabel() {
        return examTypeLabel;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceColor() {
        return priceColor;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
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

    public void setCourseLabel(AboutAccountHeader courseLabel) {
        this.courseLabel = courseLabel;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescColor(String descColor) {
        this.descColor = descColor;
    }

    public void setExamTypeLabel(AboutAccountHeader examTypeLabel) {
        this.examTypeLabel = examTypeLabel;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceColor(String priceColor) {
        this.priceColor = priceColor;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtitleColor(String subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}
