// Stand-in for the Getui push SDK (com.igexin.sdk), written from the project's calls only.
package com.igexin.sdk.message;

/** The answer to a command sent to the push service. */
public class GTCmdMessage {
    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    @Override
    public String toString() {
        return "GTCmdMessage{action=" + action + "}";
    }
}
