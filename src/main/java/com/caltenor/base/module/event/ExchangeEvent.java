/*
 * Event payload carrying only a column id as a public field.
 */
package com.caltenor.base.module.event;

public class ExchangeEvent {
    public int mColumnId;
}
