/*
 * Bundles a background ImgBean, two CustomBtnBean buttons and a CloseBtn into one object, and adds
 * no logic of its own.
 */
package com.caltenor.kaoji.bean;

public class Curtain {
    private ImgBean bgImg;
    /**
     * postiveBtn and nagetiveBtn share the CustomBtnBean type, so each carries its own label,
     * colours, sizes and ActionBean; nothing here ties the two together.
     */
    private CustomBtnBean postiveBtn;
    private CustomBtnBean nagetiveBtn;
    private CloseBtn closeBtn;

    public ImgBean getBgImg() {
        return bgImg;
    }

    public CloseBtn getCloseBtn() {
        return closeBtn;
    }

    public CustomBtnBean getNagetiveBtn() {
        return nagetiveBtn;
    }

    public CustomBtnBean getPostiveBtn() {
        return postiveBtn;
    }

    public void setBgImg(ImgBean bgImg) {
        this.bgImg = bgImg;
    }

    public void setCloseBtn(CloseBtn closeBtn) {
        this.closeBtn = closeBtn;
    }

    public void setNagetiveBtn(CustomBtnBean nagetiveBtn) {
        this.nagetiveBtn = nagetiveBtn;
    }

    public void setPostiveBtn(CustomBtnBean postiveBtn) {
        this.postiveBtn = postiveBtn;
    }
}
