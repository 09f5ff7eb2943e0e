/*
 * Plain holder passing one column term with a history event; its public field starts out null.
 */
package com.caltenor.kaoji.module.player;

import com.caltenor.proto.StuColumn;

/**
 * 播放历史事件，携带对应的单曲信息
 */
public class PlayHistoryEvent {
    public StuColumn.StuColumnTermList mSingleInfo;
}
