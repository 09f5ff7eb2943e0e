package com.caltenor.base.module.event;

/**
 * Asks the pages that listen for it to close as the app exits; it carries no state.
 */
public class ExitEvent {
}
