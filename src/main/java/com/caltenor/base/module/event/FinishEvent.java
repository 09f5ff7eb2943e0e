package com.caltenor.base.module.event;

/**
 * Asks the pages that listen for it to finish; it carries no state.
 */
public class FinishEvent {
}
