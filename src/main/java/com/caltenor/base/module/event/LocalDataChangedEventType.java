/*
 * Lists the kinds of local-data change, and the only constant is load completion.
 */
package com.caltenor.base.module.event;

public enum LocalDataChangedEventType {
    LOCAL_DATA_CHANGED_EVENT_TYPE_LOAD_COMPLETED
}
