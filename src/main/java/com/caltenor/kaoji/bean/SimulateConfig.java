/*
 * Pairs a Btn with a single ConfigsBean, unlike RegisterExamResp, which holds a list of them; both
 * are null until set.
 */
package com.caltenor.kaoji.bean;

public class SimulateConfig extends BaseData {
    private Btn btn;
    private ConfigsBean configs;

    public Btn getBtn() {
        return btn;
    }

    public ConfigsBean getConfigs() {
        return configs;
    }

    public void setBtn(Btn btn) {
        this.btn = btn;
    }

    public void setConfigs(ConfigsBean configs) {
        this.configs = configs;
    }
}
