package com.caltenor.kaoji.bean;

/**
 * Params of the "makecall" action.
 */
public class ActionMakeCall {

    private String tel;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
