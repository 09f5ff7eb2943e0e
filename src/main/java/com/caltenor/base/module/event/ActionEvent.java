package com.caltenor.base.module.event;

/**
 * All fields are public and unset by default: payload, label and text are null, while arg1 and
 * arg2 are 0.
 */
public class ActionEvent{
    public ActionEvent(ActionEventType type) {
        this.type = type;
    }

    //事件类型
    public ActionEventType type;
    //载荷1
    public Object payload;
    //整型
    public int arg1;
    //整型2
    public int arg2;
    //字符串
    public String label;
    //字符串
    public String text;

    @Override
    public String toString() {
        // This throws NullPointerException if type is null.
        return type.name();
    }
}
