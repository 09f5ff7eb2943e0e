/*
 * Describes a tip overlay: image path, bottom margin, close-icon path, an action, and flags for
 * closing on click and for drawing a shadow. All members are plain accessors.
 */
package com.caltenor.kaoji.bean;

public class Tips {

    /**
     * img : /media/keyborad-jiaoyu.jpg
     * marginBottom : 0
     * closeIcon : /images/usb-dialog2.png
     * closeTipsOnClick : false
     * action : {"postman":{},"action":"##gen.subject.prevSubject"}
     * showShadow : false
     */

    private String img;
    /**
     * An int that is 0 both in the example and by default; no unit is fixed here.
     */
    private int marginBottom;
    private String closeIcon;
    /**
     * Both booleans default to false when unset, the same values the example gives.
     */
    private boolean closeTipsOnClick;
    private ActionBean action;
    private boolean showShadow;

    public String getImg() {
        return img;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public String getCloseIcon() {
        return closeIcon;
    }

    public boolean isCloseTipsOnClick() {
        return closeTipsOnClick;
    }

    public ActionBean getAction() {
        return action;
    }

    public boolean isShowShadow() {
        return showShadow;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setCloseIcon(String closeIcon) {
        this.closeIcon = closeIcon;
    }

    public void setCloseTipsOnClick(boolean closeTipsOnClick) {
        this.closeTipsOnClick = closeTipsOnClick;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    public void setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
    }
}
