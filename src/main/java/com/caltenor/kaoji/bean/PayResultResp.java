/*
 * Data for a payment result page: background, icon, status title and description with its color, a
 * button setting and a countdown value. Every getter returns the stored field unchanged and every
 * setter overwrites it, with no checks or defaults.
 */
package com.caltenor.kaoji.bean;

/**
 * Describe: 支付成功或失败
 */

public class PayResultResp extends BaseData {
    /**
     * Kept as a raw string; nothing here converts it to a color value.
     */
    private String bgColor;//	结果页背景色
    /**
     * Null until set.
     */
    private Btn btn;//	下方按钮配置
    private String icon;//	结果页icon url
    /**
     * Plain int, 0 when unset; no unit or range is enforced here, so a negative value is stored as
     * is.
     */
    private int nextRoundIn;//	支付结果页倒计时时间
    private String statusDesc;//	状态说明
    private String statusDescColor;//	状态说明文字颜色
    private String statusTitle;//	状态标题

    public String getBgColor() {
        return bgColor;
    }

    public Btn getBtn() {
        return btn;
    }

    public String getIcon() {
        return icon;
    }

    public int getNextRoundIn() {
        return nextRoundIn;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getStatusDescColor() {
        return statusDescColor;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBtn(Btn btn) {
        this.btn = btn;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNextRoundIn(int nextRoundIn) {
        this.nextRoundIn = nextRoundIn;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setStatusDescColor(String statusDescColor) {
        this.statusDescColor = statusDescColor;
    }

    public void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
    }
}
