package com.caltenor.base.module.event.game;

/**
 * Kinds of GameEvent.
 */
public enum GameEventType {
    GAME_EVENT_TYPE_DISTRICT_CHANGED
}
