package com.caltenor.base.module.event;

/**
 * General-purpose page event; it carries no state.
 */
public class GeneralEvent {
}
