package com.caltenor.kaoji.bean;

import java.io.Serializable;

/**
 * One server-driven action. type names what to do (see ActionDispatcher), action_target is the
 * route or URL it works on, and params holds the action's own settings as JSON text or as Base64
 * of JSON text (ActionParser accepts both).
 */
public class ActionBean implements Serializable {

    private String action_target;
    private String params;
    private String type;

    public String getAction_target() {
        return action_target;
    }

    public String getParams() {
        return params;
    }

    public String getType() {
        return type;
    }

    public void setAction_target(String action_target) {
        this.action_target = action_target;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setType(String type) {
        this.type = type;
    }
}
