/*
 * Describes one helper tile: an icon, a title with its colour, a background colour, an ActionBean
 * and int sizing values. Each getter returns exactly what its setter stored.
 */
package com.caltenor.kaoji.bean;

public class LatestContentItemHelper {
  /**
   * action stays null until set, so a caller that dispatches it must handle that case.
   */
  private ActionBean action;
  private String bgColor;
  /**
   * boardRadius, height and width are ints with no unit or range enforced. When unset they are 0,
   * and negative values are stored as given.
   */
  private int boardRadius;
  private int height;
  private String icon;
  private String title;
  private String titleColor;
  private int width;

  public ActionBean getAction() {
    return action;
  }

  public String getBgColor() {
    return bgColor;
  }

  public int getBoardRadius() {
    return boardRadius;
  }

  public int getHeight() {
    return height;
  }

  public String getIcon() {
    return icon;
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

  public void setAction(ActionBean action) {
    this.action = action;
  }

  public void setBgColor(String bgColor) {
    this.bgColor = bgColor;
  }

  public void setBoardRadius(int boardRadius) {
    this.boardRadius = boardRadius;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setIcon(String icon) {
    this.icon = icon;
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
