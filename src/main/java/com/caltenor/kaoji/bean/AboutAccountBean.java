/*
 * Holds an account page's AboutAccountHeader and a list of CellsBean rows, on top of whatever
 * BaseData adds. Both fields are null until set.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class AboutAccountBean extends BaseData {

    private List<CellsBean> cells;
    private AboutAccountHeader header;

    public List<CellsBean> getCells() {
        return cells;
    }

    public AboutAccountHeader getHeader() {
        return header;
    }

    public void setCells(List<CellsBean> cells) {
        this.cells = cells;
    }

    public void setHeader(AboutAccountHeader header) {
        this.header = header;
    }
}
