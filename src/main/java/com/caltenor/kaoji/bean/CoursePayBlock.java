/*
 * Holds a block's styling and behaviour: a background colour, a title and its colour, an
 * ActionBean, plus two Strings, shopCart and arrow, whose content the class never interprets.
 */
package com.caltenor.kaoji.bean;

public class CoursePayBlock {
    private String bgColor;
    private String title;
    private String titleColor;
    /**
     * The only non-String field. The block has no logic to run it, so whatever reads getAction
     * decides what happens, including when it is null.
     */
    private ActionBean action;
    private String shopCart;
    private String arrow;

    public ActionBean getAction() {
        return action;
    }

    public String getArrow() {
        return arrow;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getShopCart() {
        return shopCart;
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

    public void setArrow(String arrow) {
        this.arrow = arrow;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setShopCart(String shopCart) {
        this.shopCart = shopCart;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}
