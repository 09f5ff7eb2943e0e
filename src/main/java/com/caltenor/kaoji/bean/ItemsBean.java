/*
 * Models one list row made of a title with its colour, an optional button, an image and a divider
 * flag. The nested BtnBean bundles the button's name, text colour and ActionBean. img and btn are
 * separate references that stay null until set.
 */
package com.caltenor.kaoji.bean;

public class ItemsBean {
  private BtnBean btn;
  private ImgBean img;
  /**
   * showDivider is declared here rather than inherited from KaojiBase, and as a primitive it reads
   * false until set.
   */
  private boolean showDivider;
  private String title;
  private String titleColor;

  public BtnBean getBtn() {
    return btn;
  }

  public ImgBean getImg() {
    return img;
  }

  public String getTitle() {
    return title;
  }

  public String getTitleColor() {
    return titleColor;
  }

  public boolean isShowDivider() {
    return showDivider;
  }

  public void setBtn(BtnBean btn) {
    this.btn = btn;
  }

  public void setImg(ImgBean img) {
    this.img = img;
  }

  public void setShowDivider(boolean showDivider) {
    this.showDivider = showDivider;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setTitleColor(String titleColor) {
    this.titleColor = titleColor;
  }

  /**
   * BtnBean is a static nested class, so it can be created without an enclosing ItemsBean.
   */
  public static class BtnBean {
    private ActionBean action;
    private String btnName;
    private String textColor;

    public ActionBean getAction() {
      return action;
    }

    public String getBtnName() {
      return btnName;
    }

    public String getTextColor() {
      return textColor;
    }

    public void setAction(ActionBean action) {
      this.action = action;
    }

    public void setBtnName(String btnName) {
      this.btnName = btnName;
    }

    public void setTextColor(String textColor) {
      this.textColor = textColor;
    }
  }
}
