/*
 * Holds the state with no exams: the same left and right elements as ExamsContentBean, plus a
 * button, a loading resource name, a description image and that image's width and height.
 */
package com.caltenor.kaoji.bean;

public class ExamsEmptyBean {

    private TitleButtonBean left;
    private ActionBtnBean right;
    private CustomBtnBean btn;
    /**
     * Stored as a String; nothing in this class resolves it.
     */
    private String descLoadingRes;
    private String descImg;
    /**
     * Width and height are stored as given and are 0 when never set.
     */
    private int width;
    private int height;

    public TitleButtonBean getLeft() {
        return left;
    }

    public void setLeft(TitleButtonBean left) {
        this.left = left;
    }

    public ActionBtnBean getRight() {
        return right;
    }

    public void setRight(ActionBtnBean right) {
        this.right = right;
    }

    public CustomBtnBean getBtn() {
        return btn;
    }

    public void setBtn(CustomBtnBean btn) {
        this.btn = btn;
    }

    public String getDescLoadingRes() {
        return descLoadingRes;
    }

    public void setDescLoadingRes(String descLoadingRes) {
        this.descLoadingRes = descLoadingRes;
    }

    public String getDescImg() {
        return descImg;
    }

    public void setDescImg(String descImg) {
        this.descImg = descImg;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
