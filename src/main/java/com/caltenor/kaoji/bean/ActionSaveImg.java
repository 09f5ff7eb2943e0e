/*
 * Holds an image URL string and a hint string. Neither is checked here, and both are null until
 * set.
 */
package com.caltenor.kaoji.bean;

public class ActionSaveImg {
    private String hint;
    private String imgUrl;

    public String getHint() {
        return hint;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
