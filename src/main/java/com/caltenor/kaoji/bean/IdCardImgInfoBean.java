/*
 * Describes one image entry by a key, a demo image reference, a title and a hint. The title's
 * colour is held in txtColor and the hint's colour in hintColor. Every field is a string that
 * starts null and passes through its getter and setter unchanged.
 */
package com.caltenor.kaoji.bean;

public class IdCardImgInfoBean {
  private String demoImg;
  private String hint;
  private String hintColor;
  private String key;
  private String title;
  private String txtColor;

  public String getDemoImg() {
    return demoImg;
  }

  public String getHint() {
    return hint;
  }

  public String getHintColor() {
    return hintColor;
  }

  public String getKey() {
    return key;
  }

  public String getTitle() {
    return title;
  }

  public String getTxtColor() {
    return txtColor;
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

  public void setKey(String key) {
    this.key = key;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setTxtColor(String txtColor) {
    this.txtColor = txtColor;
  }
}
