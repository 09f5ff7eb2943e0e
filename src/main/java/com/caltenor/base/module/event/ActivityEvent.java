/*
 * Carries an ActivityEventType plus two untyped slots, payload and data, whose meaning depends on
 * the type.
 */
package com.caltenor.base.module.event;

public class ActivityEvent {
    public ActivityEvent(ActivityEventType type) {
        this.type = type;
    }

    public ActivityEventType type;

    public Object payload;

    public Object data;

    @Override
    public String toString() {
        return type.name();
    }
}
