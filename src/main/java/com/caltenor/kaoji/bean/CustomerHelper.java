/*
 * Keeps a String img and an ImgBean img2 side by side with a hint text and a CustomBtnBean. The
 * two image fields have different types and are set independently, so either, both or neither may
 * be present.
 */
package com.caltenor.kaoji.bean;

public class CustomerHelper {
    private String img;
    private String useHint;
    private CustomBtnBean btn;
    private ImgBean img2;

    public CustomBtnBean getBtn() {
        return btn;
    }

    public String getImg() {
        return img;
    }

    public ImgBean getImg2() {
        return img2;
    }

    public String getUseHint() {
        return useHint;
    }

    public void setBtn(CustomBtnBean btn) {
        this.btn = btn;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImg2(ImgBean img2) {
        this.img2 = img2;
    }

    public void setUseHint(String useHint) {
        this.useHint = useHint;
    }
}
