/*
 * Holds a help URL, a page title and a list of buttons. Unlike response types such as
 * FetchExamRecordsResp it does not extend BaseData, so it has only these three fields.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class HelpResp {
    private String helpUrl;
    private String pageTitle;

    private List<Btn> btns;

    public List<Btn> getBtns() {
        return btns;
    }

    public void setBtns(List<Btn> btns) {
        this.btns = btns;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

}
