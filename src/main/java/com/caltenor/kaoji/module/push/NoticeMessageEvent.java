/*
 * Pairs an event kind with the stored message it concerns; the constructor leaves mData unset, and
 * MessagePresenter reads it without a null check, so whoever posts the event must assign it first.
 */
package com.caltenor.kaoji.module.push;

import com.caltenor.db.bean.LocalPushMessage2;

public class NoticeMessageEvent {
    public NoticeMessageEventType mType;
    public LocalPushMessage2 mData;

    public NoticeMessageEvent(NoticeMessageEventType mType) {
        this.mType = mType;
    }
}
