/*
 * Carries the settings for one image slot with an add button. It has title, hint and button texts
 * with their colour strings, image references for the button and its background, an image URL, a
 * key, an int flag and int width and height. It is a plain mutable holder: each setter overwrites
 * one field and each getter returns it as stored, so callers must handle null strings and zero
 * ints themselves.
 */
package com.caltenor.kaoji.bean;

public class IdCardAvatarImgInfoBean {
  private String addBtnHint;
  private String addBtnHintColor;
  private String addBtnImg;
  private String btnBgImg;
  /**
   * height and width are plain ints with no unit or range enforced here. If never set they read
   * back as 0, so a caller sizing something from them gets zero unless it checks.
   */
  private int height;
  private String hint;
  private String hintColor;
  private String imgUrl;
  /**
   * key is a free-form string, and nothing here makes it unique or non-null, so two beans may hold
   * the same key.
   */
  private String key;
  /**
   * notNull is an int rather than a boolean, so any value can be stored in it. It is 0 when never
   * set, and this class gives no meaning to its values.
   */
  private int notNull;
  /**
   * reTakeBtnHint has no matching colour field, unlike addBtnHint, which pairs with
   * addBtnHintColor.
   */
  private String reTakeBtnHint;
  private String title;
  private String titleColor;
  private int width;

  public String getAddBtnHint() {
    return addBtnHint;
  }

  public String getAddBtnHintColor() {
    return addBtnHintColor;
  }

  public String getAddBtnImg() {
    return addBtnImg;
  }

  public String getBtnBgImg() {
    return btnBgImg;
  }

  public int getHeight() {
    return height;
  }

  public String getHint() {
    return hint;
  }

  public String getHintColor() {
    return hintColor;
  }

  public String getImgUrl() {
    return imgUrl;
  }

  public String getKey() {
    return key;
  }

  public int getNotNull() {
    return notNull;
  }

  public String getReTakeBtnHint() {
    return reTakeBtnHint;
  }

  public String getTitle() {
    return title;
  }

  public String getTitleColor() {
    return titleColor;
  }

  public int getWidth() {
    return width;
  }

  public void setAddBtnHint(String addBtnHint) {
    this.addBtnHint = addBtnHint;
  }

  public void setAddBtnHintColor(String addBtnHintColor) {
    this.addBtnHintColor = addBtnHintColor;
  }

  public void setAddBtnImg(String addBtnImg) {
    this.addBtnImg = addBtnImg;
  }

  public void setBtnBgImg(String btnBgImg) {
    this.btnBgImg = btnBgImg;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setHint(String hint) {
    this.hint = hint;
  }

  public void setHintColor(String hintColor) {
    this.hintColor = hintColor;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public void setNotNull(int notNull) {
    this.notNull = notNull;
  }

  public void setReTakeBtnHint(String reTakeBtnHint) {
    this.reTakeBtnHint = reTakeBtnHint;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setTitleColor(String titleColor) {
    this.titleColor = titleColor;
  }

  public void setWidth(int width) {
    this.width = width;
  }
}
