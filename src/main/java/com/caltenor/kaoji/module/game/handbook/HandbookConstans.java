/*
 * These are the tab indices shared by the bottom sheet and the presenter; -1 means no tab is
 * selected yet.
 */
package com.caltenor.kaoji.module.game.handbook;

public class HandbookConstans {
    public static final int HANDBOOK_INDEX_MUSICIAN = 0;
    public static final int HANDBOOK_INDEX_AREA = 1;
    public static final int HANDBOOK_INDEX_AGENT = 2;
    public static final int HANDBOOK_INDEX_LETTER = 3;
    public static final int HANDBOOK_INDEX_UNKNOW = -1;
}
