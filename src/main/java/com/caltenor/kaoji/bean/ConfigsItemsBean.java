/*
 * Holds one configurable item as plain mutable state, with each private field reached only through
 * a matching getter and setter and no validation or derived values. Text, colour and type fields
 * are Strings and limits are ints. value and datas are Gson JsonElement, so they can carry any
 * JSON shape (object, array, primitive or JsonNull) without a fixed class. Unset references stay
 * null, ints stay 0 and disable stays false.
 */
package com.caltenor.kaoji.bean;

import com.google.gson.JsonElement;

public class ConfigsItemsBean {
    /* 业务 code */
    private String key;
    private String title;
    private String titleColor;
    private String child;
    private String type;
    /**
     * Typed as JsonElement rather than String, so readers must check isJsonPrimitive, isJsonArray
     * or isJsonObject before extracting; getValue returns the element unconverted.
     */
    private JsonElement value;
    // edittext 默认提示字符串
    private String hint;
    private String hintColor;
    private String keyboard;
    private String txtColor;
    /**
     * Stays 0 when never set; this class gives no meaning to 0 or to negative values and stores
     * whatever the setter receives.
     */
    private int maxLength;
    /**
     * An int rather than a boolean, so any integer is accepted and 0 is what an unset item reads
     * as.
     */
    private int notNull;
    private String errMsg;
    // 是否可以编辑
    private boolean disable;
    private String url;
    /**
     * Like value, an untyped JsonElement whose shape is fixed only by whatever fills it.
     */
    private JsonElement datas;

    public String getChild() {
        return child;
    }

    public JsonElement getDatas() {
        return datas;
    }

    public String getErrMsg() {
        return errMsg;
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

    public String getKeyboard() {
        return keyboard;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getNotNull() {
        return notNull;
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

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public JsonElement getValue() {
        return value;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public void setDatas(JsonElement datas) {
        this.datas = datas;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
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

    public void setKeyboard(String keyboard) {
        this.keyboard = keyboard;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setNotNull(int notNull) {
        this.notNull = notNull;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValue(JsonElement value) {
        this.value = value;
    }
}
