/*
 * Enumerates the ActivityEvent kinds, mostly variants of closing screens plus recommend and
 * app-update requests.
 */
package com.caltenor.base.module.event;

public enum ActivityEventType {
    ACTIVITY_EVENT_TYPE_CLOSE,
    ACTIVITY_EVENT_TYPE_GOTO_RECOMMEND,
    ACTIVITY_EVENT_TYPE_CLOSE_WITHOUT_TOP,
    ACTIVITY_EVENT_TYPE_CLOSE_SPEC,
    ACTIVITY_EVENT_TYPE_APP_UPDATE,
    ACTIVITY_EVENT_TYPE_CLOSE_STACK
}
