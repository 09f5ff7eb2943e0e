/*
 * A generic response envelope holding a numeric code, a message, the typed payload T, a duration,
 * an alert pause in seconds, an encrypted flag and an ActionBean of params.
 */
package com.caltenor.kaoji.bean;

public class BaseResp<T> {

    protected int code;
    protected T data;
    protected String message;
    protected long duration;
    protected int alertPauseSecond;

    public int getAlertPauseSecond() {
        return alertPauseSecond;
    }

    protected ActionBean params;

    public boolean isEncrypted() {
        return encrypted;
    }

    protected boolean encrypted;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public long getDuration() {
        return duration;
    }

    public String getMessage() {
        return message;
    }

    public ActionBean getParams() {
        return params;
    }

    public void setAlertPauseSecond(int alertPauseSecond) {
        this.alertPauseSecond = alertPauseSecond;
    }

    /**
     * setCode, setData and setMessage return this so calls can be chained. They return the raw
     * BaseResp type, though, so after chaining the payload type T is lost and a cast is needed to
     * get it back.
     */
    public BaseResp setCode(int code) {
        this.code = code;
        return this;
    }

    public BaseResp setData(T data) {
        this.data = data;
        return this;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public BaseResp setMessage(String message) {
        this.message = message;
        return this;
    }

    public void setParams(ActionBean params) {
        this.params = params;
    }
}
