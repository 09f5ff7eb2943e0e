/*
 * Configuration for an information-entry screen: a header, a list of items, a commit button, a
 * bottom hint and a flag that blocks going back. Values are stored and returned as given, with no
 * checks.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class SmsConfig extends BaseData {
    private TitleButtonBean bottomIndicator; // 提示
    private CustomBtnBean commitBtn;    // 提交按钮
    /**
     * isDisableGoBack returns false when this was never set.
     */
    private boolean disableGoBack;  // 禁止返回
    private SmsConfigHeader header; // 头部

    /**
     * Null until set; items keep the order given.
     */
    private List<SmsConfigItemBean> items;   // 信息项

    public TitleButtonBean getBottomIndicator() {
        return bottomIndicator;
    }

    public CustomBtnBean getCommitBtn() {
        return commitBtn;
    }

    public SmsConfigHeader getHeader() {
        return header;
    }

    public List<SmsConfigItemBean> getItems() {
        return items;
    }

    public boolean isDisableGoBack() {
        return disableGoBack;
    }

    public void setBottomIndicator(TitleButtonBean bottomIndicator) {
        this.bottomIndicator = bottomIndicator;
    }

    public void setCommitBtn(CustomBtnBean commitBtn) {
        this.commitBtn = commitBtn;
    }

    public void setDisableGoBack(boolean disableGoBack) {
        this.disableGoBack = disableGoBack;
    }

    public void setHeader(SmsConfigHeader header) {
        this.header = header;
    }

    public void setItems(List<SmsConfigItemBean> items) {
        this.items = items;
    }
}
