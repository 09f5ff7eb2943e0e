/*
 * Holds an ActionBean plus two values, appendData and checkParams, kept as raw Gson JsonElement
 * trees whose shapes this class does not fix.
 */
package com.caltenor.kaoji.bean;

import com.google.gson.JsonElement;

public class AdditionalParamsBean {

    private ActionBean action;
    private JsonElement appendData;
    private JsonElement checkParams;

    public ActionBean getAction() {
        return action;
    }

    public JsonElement getAppendData() {
        return appendData;
    }

    public JsonElement getCheckParams() {
        return checkParams;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    public void setAppendData(JsonElement appendData) {
        this.appendData = appendData;
    }

    public void setCheckParams(JsonElement checkParams) {
        this.checkParams = checkParams;
    }

    /**
     * Holds a single targetId string. The checkParams field above is typed JsonElement, not this
     * class.
     */
    public static class CheckParamsBean{
        private String targetId;

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }
    }
}
