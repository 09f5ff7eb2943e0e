/*
 * Carries an AdditionalParamsBean and a ConfigsBean, held as target, on top of the page title,
 * service button and unikey that BaseData supplies; both stay null until set.
 */
package com.caltenor.kaoji.bean;

public class AdditionalParamsResp extends BaseData {

    private AdditionalParamsBean additionalParams;
    private ConfigsBean target;

    public AdditionalParamsBean getAdditionalParams() {
        return additionalParams;
    }

    public ConfigsBean getTarget() {
        return target;
    }

    public void setAdditionalParams(AdditionalParamsBean additionalParams) {
        this.additionalParams = additionalParams;
    }

    public void setTarget(ConfigsBean target) {
        this.target = target;
    }
}
