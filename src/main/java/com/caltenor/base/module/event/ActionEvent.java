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
    //载荷
    public Object data;
    //发出动作的页面（hashCode）
    public int ownerHash;
    //提示文字
    public String message;
    //动作目标（LOCAL 方法的地址，输入框的 key）
    public String url;
    //动作对象的 hashCode
    public int actionHash;
    // Older receivers read the same values under these names: the owner hash, the type, the data
    // and the target text. ActionDispatcher fills them all.
    public int requestCode;
    public int senderHash;
    public int targetHash;
    public int targetId;
    public int target;
    public int receiverId;
    public int requesterHash;
    public ActionEventType eventType;
    public Object actionData;
    public String content;
    public String param;
    public String targetKey;

    @Override
    public String toString() {
        // This throws NullPointerException if type is null.
        return type.name();
    }
}
