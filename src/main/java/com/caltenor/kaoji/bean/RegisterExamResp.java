/*
 * Exam registration form data: extra parameters sent with the submission, a button, a list of
 * config entries and a raw JSON element. Values are stored without checks.
 */
package com.caltenor.kaoji.bean;

import com.google.gson.JsonElement;

import java.util.List;

public class RegisterExamResp extends BaseData {
    private AdditionalParamsBean additionalParams;//	提交时data携带的附加参数
    private Btn btn;//	按钮
    private List<ConfigsBean> configs;//	配置项
    /**
     * A Gson JsonElement, so it can hold an object, array, primitive or JSON null. No typed access
     * to its content is provided here.
     */
    private JsonElement postman;

    public AdditionalParamsBean getAdditionalParams() {
        return additionalParams;
    }

    public Btn getBtn() {
        return btn;
    }

    public List<ConfigsBean> getConfigs() {
        return configs;
    }

    public JsonElement getPostman() {
        return postman;
    }

    public void setAdditionalParams(AdditionalParamsBean additionalParams) {
        this.additionalParams = additionalParams;
    }

    public void setBtn(Btn btn) {
        this.btn = btn;
    }

    public void setConfigs(List<ConfigsBean> configs) {
        this.configs = configs;
    }

    public void setPostman(JsonElement postman) {
        this.postman = postman;
    }
}
