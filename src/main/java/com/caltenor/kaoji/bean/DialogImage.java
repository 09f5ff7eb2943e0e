package com.caltenor.kaoji.bean;

/**
 * Params of the "showimgdialog" action: a title, a message and an image of the given size, with
 * up to two buttons. The spellings postiveBtn and nagetiveBtn match ActionDialog; either button
 * may be null.
 */
public class DialogImage {

    private int height;
    private String img;
    private String msg;
    private ActionDialogBtn nagetiveBtn;
    private ActionDialogBtn postiveBtn;
    private String title;
    private int width;

    public int getHeight() {
        return height;
    }

    public String getImg() {
        return img;
    }

    public String getMsg() {
        return msg;
    }

    public ActionDialogBtn getNagetiveBtn() {
        return nagetiveBtn;
    }

    public ActionDialogBtn getPostiveBtn() {
        return postiveBtn;
    }

    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNagetiveBtn(ActionDialogBtn nagetiveBtn) {
        this.nagetiveBtn = nagetiveBtn;
    }

    public void setPostiveBtn(ActionDialogBtn postiveBtn) {
        this.postiveBtn = postiveBtn;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
