/*
 * Declares a fieldless event class whose type alone carries the meaning.
 */
package com.caltenor.base.module.event;

public class EmptyEvent{}
