/*
 * Groups three independent CustomBtnBean buttons: accountLoginBtn, wechatLoginBtn and skipBtn.
 * Each is stored by reference and is null until set, so code reading this bean must cope with any
 * of them being absent.
 */
package com.caltenor.kaoji.bean;

public class LoginPageBean {
  private CustomBtnBean accountLoginBtn;
  private CustomBtnBean skipBtn;
  private CustomBtnBean wechatLoginBtn;

  public CustomBtnBean getAccountLoginBtn() {
    return accountLoginBtn;
  }

  public CustomBtnBean getSkipBtn() {
    return skipBtn;
  }

  public CustomBtnBean getWechatLoginBtn() {
    return wechatLoginBtn;
  }

  public void setAccountLoginBtn(CustomBtnBean accountLoginBtn) {
    this.accountLoginBtn = accountLoginBtn;
  }

  public void setSkipBtn(CustomBtnBean skipBtn) {
    this.skipBtn = skipBtn;
  }

  public void setWechatLoginBtn(CustomBtnBean wechatLoginBtn) {
    this.wechatLoginBtn = wechatLoginBtn;
  }
}
