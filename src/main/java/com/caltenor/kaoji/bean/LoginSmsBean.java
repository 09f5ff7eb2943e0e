/*
 * Extends BaseData with a single successTitle string, which is null until set.
 */
package com.caltenor.kaoji.bean;

public class LoginSmsBean extends BaseData {
  private String successTitle;

  public String getSuccessTitle() {
    return successTitle;
  }

  public void setSuccessTitle(String successTitle) {
    this.successTitle = successTitle;
  }
}
