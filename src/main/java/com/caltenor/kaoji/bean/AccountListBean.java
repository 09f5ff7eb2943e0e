/*
 * Groups one CustomBtnBean button with a list of AccountListCell rows. AccountListResp holds a
 * list of these groups.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class AccountListBean {

    private CustomBtnBean btn;
    private List<AccountListCell> cells;

    public CustomBtnBean getBtn() {
        return btn;
    }

    public void setBtn(CustomBtnBean btn) {
        this.btn = btn;
    }

    public List<AccountListCell> getCells() {
        return cells;
    }

    public void setCells(List<AccountListCell> cells) {
        this.cells = cells;
    }
}
