/*
 * Holds five text values for a demo image entry: an image reference, plus a hint and a title that
 * each have their own colour string. Every field starts null, and the accessors store and return
 * values unchanged with no checks.
 */
package com.caltenor.kaoji.bean;

public class IdCardAvatarImgDemoInfoBean {
  private String demoImg;
  private String hint;
  private String hintColor;
  private String title;
  private String titleColor;

  public String getDemoImg() {
    return demoImg;
  }

  public String getHint() {
    return hint;
  }

  public String getHintColor() {
    return hintColor;
  }

  public String getTitle() {
    return title;
  }

  public String getTitleColor() {
    return titleColor;
  }

  public void setDemoImg(String demoImg) {
    this.demoImg = demoImg;
  }

  public void setHint(String hint) {
    this.hint = hint;
  }

  public void setHintColor(String hintColor) {
    this.hintColor = hintColor;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setTitleColor(String titleColor) {
    this.titleColor = titleColor;
  }
}
