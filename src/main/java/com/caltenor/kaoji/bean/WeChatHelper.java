/*
 * Extends BaseData with a WeChatBindHeader, a CustomerHelper holding an image path, and a CloseBtn
 * with a title and colors, as the example shows. All members are plain accessors.
 */
package com.caltenor.kaoji.bean;

public class WeChatHelper extends BaseData {

    /**
     * header : {"title":"扫码添加 考极顾问","titleColor":"#000","desc":"1.保存二维码系统相册，扫码添加\n","descColor":"#666"}
     * customerHelper : {"img":"media/wechat.png"}
     * closeBtn : {"title":"跳过，进入首页","textColor":"#fff","btnColor":"#03BE5A"}
     */

    private WeChatBindHeader header;
    private CustomerHelper customerHelper;
    private CloseBtn closeBtn;

    public CloseBtn getCloseBtn() {
        return closeBtn;
    }

    public CustomerHelper getCustomerHelper() {
        return customerHelper;
    }

    public WeChatBindHeader getHeader() {
        return header;
    }

    public void setCloseBtn(CloseBtn closeBtn) {
        this.closeBtn = closeBtn;
    }

    public void setCustomerHelper(CustomerHelper customerHelper) {
        this.customerHelper = customerHelper;
    }

    public void setHeader(WeChatBindHeader header) {
        this.header = header;
    }
}
