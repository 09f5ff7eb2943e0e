/*
 * A list of RightBtn entries plus a handleIt flag, with values stored exactly as set.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class ServiceBtn {
    private List<RightBtn> btns;
    /**
     * False unless set.
     */
    private boolean handleIt;

    public List<RightBtn> getBtns() {
        return btns;
    }

    public boolean isHandleIt() {
        return handleIt;
    }

    public void setBtns(List<RightBtn> btns) {
        this.btns = btns;
    }

    public void setHandleIt(boolean handleIt) {
        this.handleIt = handleIt;
    }
}
