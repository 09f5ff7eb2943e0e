/*
 * An order remark with a title, text and two colors, plus an isEmpty check over some of those
 * fields.
 */
package com.caltenor.kaoji.bean;

import android.text.TextUtils;

/**
 * 订单备注数据类
 */
public class RemarkBean {

    private String text;//	备注内容
    private String title;//	备注标题
    private String titleColor;//	标题颜色
    private String txtColor;//	备注文字颜色

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getTxtColor() {
        return txtColor;
    }

    /**
     * True only when title, text and txtColor are all null or empty. titleColor is not checked, so
     * a remark with only titleColor set still counts as empty. For example, title "" and text "hi"
     * give false.
     */
    public boolean isEmpty(){
        return TextUtils.isEmpty(title)
                && TextUtils.isEmpty(text)
                && TextUtils.isEmpty(txtColor);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setTxtColor(String txtColor) {
        this.txtColor = txtColor;
    }
}
