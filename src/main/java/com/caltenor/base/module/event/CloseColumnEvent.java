package com.caltenor.base.module.event;

/**
 * Asks the screens showing the column with this id to close.
 */
public class CloseColumnEvent {
    public int id;
}
