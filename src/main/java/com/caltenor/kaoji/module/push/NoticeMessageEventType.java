/*
 * Lists the kinds a NoticeMessageEvent can carry; it has a single value.
 */
package com.caltenor.kaoji.module.push;

public enum NoticeMessageEventType {
    NOTICE_MESSAGE_EVENT_ON_NEW_MESSAGE_RECEIVED,
}
