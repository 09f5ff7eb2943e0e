/*
 * Holds one public mutable int value, which defaults to zero.
 */
package com.caltenor.base.module.event;

public class EventValue {
    public int value;
}
