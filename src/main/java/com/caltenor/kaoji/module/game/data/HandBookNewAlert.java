/*
 * Holds per-category counts of new items; the constructor sets all four to zero, which are also
 * Java's default values.
 */
package com.caltenor.kaoji.module.game.data;

/**
 * 各类型的新道具数描述
 */
public class HandBookNewAlert {
    public int newMusicianCount;
    public int newStoriesCount;
    public int newAgentsCount;
    public int newAreaCount;

    public HandBookNewAlert() {
        newMusicianCount = 0;
        newStoriesCount = 0;
        newAgentsCount = 0;
        newAreaCount = 0;
    }
}
