/*
 * Pairs an AboutAccountHeader with a list of AccountListBean groups on top of BaseData. Nesting
 * runs from this class to AccountListBean and then to AccountListCell.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class AccountListResp extends BaseData {

    private AboutAccountHeader header;
    private List<AccountListBean> list;

    public AboutAccountHeader getHeader() {
        return header;
    }

    public List<AccountListBean> getList() {
        return list;
    }

    public void setHeader(AboutAccountHeader header) {
        this.header = header;
    }

    public void setList(List<AccountListBean> list) {
        this.list = list;
    }
}
