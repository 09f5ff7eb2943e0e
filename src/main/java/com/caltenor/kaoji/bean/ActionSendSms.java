package com.caltenor.kaoji.bean;

/**
 * Params of the "sendsms" action: the number and the message body.
 */
public class ActionSendSms {

    private String content;
    private String tel;

    public String getContent() {
        return content;
    }

    public String getTel() {
        return tel;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
