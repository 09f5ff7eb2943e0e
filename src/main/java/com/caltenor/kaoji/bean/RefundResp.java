/*
 * Refund result data: background color, a button setting, a status string, a description with its
 * color and an icon. Every field is a plain stored value with no checks. status is a free string,
 * so this class defines no fixed set of states.
 */
package com.caltenor.kaoji.bean;

public class RefundResp extends BaseData {
    /**
     * Raw color string, null until set.
     */
    private String bgColor;
    /**
     * Named btnConfig, unlike the btn field in PayResultResp, so the two are read through
     * different getters.
     */
    private Btn btnConfig;
    private String desc;//	退款说明
    private String descColor;//	退款说明文字颜色
    private String icon;//	icon图片链接地址
    private String status;//	退款状态

    public String getBgColor() {
        return bgColor;
    }

    public Btn getBtnConfig() {
        return btnConfig;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescColor() {
        return descColor;
    }

    public String getIcon() {
        return icon;
    }

    public String getStatus() {
        return status;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBtnConfig(Btn btnConfig) {
        this.btnConfig = btnConfig;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescColor(String descColor) {
        this.descColor = descColor;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
