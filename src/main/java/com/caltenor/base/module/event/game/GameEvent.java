/*
 * Game event payload whose type defaults to district changed, with public district id and resource
 * fields.
 */
package com.caltenor.base.module.event.game;

public class GameEvent {
    public GameEventType mEventType = GameEventType.GAME_EVENT_TYPE_DISTRICT_CHANGED;
    public int mDistrictId;
    public String mBackendResource;
}
