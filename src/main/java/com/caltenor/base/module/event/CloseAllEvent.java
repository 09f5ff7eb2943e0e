package com.caltenor.base.module.event;

/**
 * Posted before every page is closed and the home page opened; it carries no state.
 */
public class CloseAllEvent {
}
