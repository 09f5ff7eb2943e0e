/*
 * Holds a titled block with a list of ImgBean entries; setImgs keeps the given list reference, so
 * later changes to that list show through getImgs.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class CourseDetailBlock {
    private String titleColor;
    private String title;
    private List<ImgBean> imgs;

    public List<ImgBean> getImgs() {
        return imgs;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setImgs(List<ImgBean> imgs) {
        this.imgs = imgs;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}
