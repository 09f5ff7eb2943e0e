/*
 * Extends BaseData with a header and two CustomBtnBean buttons, one to bind and one to skip. The
 * header type is shared with WeChatHelper. In the example each button carries its own title,
 * button color and text color strings.
 */
package com.caltenor.kaoji.bean;

public class WeChatBindBean extends BaseData {

    /**
     * header : {"title":"完成微信绑定","titleColor":"#000","desc":"请完成微信绑定，体验更流畅的服务体验","descColor":"#666"}
     * wechatBindBtn : {"title":"立即微信登录","btnColor":"#03BE5A","textColor":"#fff"}
     * skipBtn : {"title":"暂时跳过，进入首页","textColor":"#666","btnColor":"#666"}
     */

    private WeChatBindHeader header;
    private CustomBtnBean wechatBindBtn;
    private CustomBtnBean skipBtn;

    public WeChatBindHeader getHeader() {
        return header;
    }

    public CustomBtnBean getWechatBindBtn() {
        return wechatBindBtn;
    }

    public CustomBtnBean getSkipBtn() {
        return skipBtn;
    }

    public void setHeader(WeChatBindHeader header) {
        this.header = header;
    }

    public void setWechatBindBtn(CustomBtnBean wechatBindBtn) {
        this.wechatBindBtn = wechatBindBtn;
    }

    public void setSkipBtn(CustomBtnBean skipBtn) {
        this.skipBtn = skipBtn;
    }
}
