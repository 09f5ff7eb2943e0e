/*
 * Supplies shared section styling to subclasses: a background colour string, a divider colour
 * string and a flag for showing the divider. All three are protected, so subclasses can read them
 * directly.
 */
package com.caltenor.kaoji.bean;

public class KaojiBase {
  protected String bgColor;
  protected String dividerColor;
  protected boolean showDivider;

  public String getBgColor() {
    return bgColor;
  }

  public String getDividerColor() {
    return dividerColor;
  }

  public boolean isShowDivider() {
    return showDivider;
  }

  public void setBgColor(String bgColor) {
    this.bgColor = bgColor;
  }

  public void setDividerColor(String dividerColor) {
    this.dividerColor = dividerColor;
  }

  public void setShowDivider(boolean showDivider) {
    this.showDivider = showDivider;
  }
}
