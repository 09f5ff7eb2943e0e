/*
 * Supplies the page title, ServiceBtn and unikey fields shared by the response beans that extend
 * it. The fields are protected, so subclasses can read them directly as well as through the
 * accessors.
 */
package com.caltenor.kaoji.bean;

public class BaseData {

    protected String pageTitle;
    protected ServiceBtn serviceBtn;
    protected String unikey;

    public String getPageTitle() {
        return pageTitle;
    }

    public ServiceBtn getServiceBtn() {
        return serviceBtn;
    }

    public String getUnikey() {
        return unikey;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setServiceBtn(ServiceBtn serviceBtn) {
        this.serviceBtn = serviceBtn;
    }

    public void setUnikey(String unikey) {
        this.unikey = unikey;
    }
}
