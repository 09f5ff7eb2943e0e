/*
 * A contract for handling player events that carry teacher column term entries.
 */
package com.caltenor.kaoji.module.player;

import com.caltenor.proto.TeacherColumn;

public interface PlayerEventInterface {
    /***
     * 触发Player的一系列事件
     * @param event
     */
    void onEventMainThread(PlayEvent<TeacherColumn.ColumnTermList> event);
}
