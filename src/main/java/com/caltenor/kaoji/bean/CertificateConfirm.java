/*
 * Groups the content of a confirmation step: a header, a list of FromBean form entries and a
 * BottomBtnsBean. getForm returns the stored list, so adding or removing entries through it edits
 * this object.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class CertificateConfirm extends BaseData {
    private BottomBtnsBean bottomBtns;
    private List<FromBean> form;
    private CertificateConfirmHeader header;

    public BottomBtnsBean getBottomBtns() {
        return bottomBtns;
    }

    public List<FromBean> getForm() {
        return form;
    }

    public CertificateConfirmHeader getHeader() {
        return header;
    }

    public void setBottomBtns(BottomBtnsBean bottomBtns) {
        this.bottomBtns = bottomBtns;
    }

    public void setForm(List<FromBean> form) {
        this.form = form;
    }

    public void setHeader(CertificateConfirmHeader header) {
        this.header = header;
    }
}
