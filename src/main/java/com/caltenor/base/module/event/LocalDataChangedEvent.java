/*
 * Event tagged with a LocalDataChangedEventType. Its toString prefixes that type's name and throws
 * NullPointerException if type is null.
 */
package com.caltenor.base.module.event;

public class LocalDataChangedEvent {
    public LocalDataChangedEvent(LocalDataChangedEventType type) {
        this.type = type;
    }

    public LocalDataChangedEventType type;

    @Override
    public String toString() {
        return "LocalDataChangedEvent type: "+type.toString();
    }
}
