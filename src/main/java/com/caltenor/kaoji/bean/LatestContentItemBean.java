/*
 * Describes one card: a title and a description, each paired with a colour string, a background
 * given both as a colour and as a source string, and a CustomBtnBean button. All fields are
 * independent and null until set. This class does not decide which background applies when both
 * are present.
 */
package com.caltenor.kaoji.bean;

public class LatestContentItemBean {
  private String bgColor;
  /**
   * bgSrc is kept apart from bgColor, and setting one never clears or changes the other.
   */
  private String bgSrc;
  private CustomBtnBean btn;
  private String desc;
  private String descColor;
  private String title;
  private String titleColor;

  public String getBgColor() {
    return bgColor;
  }

  public String getBgSrc() {
    return bgSrc;
  }

  public CustomBtnBean getBtn() {
    return btn;
  }

  public String getDesc() {
    return desc;
  }

  public String getDescColor() {
    return descColor;
  }

  public String getTitle() {
    return title;
  }

  public String getTitleColor() {
    return titleColor;
  }

  public void setBgColor(String bgColor) {
    this.bgColor = bgColor;
  }

  public void setBgSrc(String bgSrc) {
    this.bgSrc = bgSrc;
  }

  public void setBtn(CustomBtnBean btn) {
    this.btn = btn;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public void setDescColor(String descColor) {
    this.descColor = descColor;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setTitleColor(String titleColor) {
    this.titleColor = titleColor;
  }
}
