/*
 * Callback interface that receives the teacher-column term a play list changed to.
 */
package com.caltenor.kaoji.module.player;

import com.caltenor.proto.TeacherColumn;

public interface OnChangePlayListListener {
    void onChangePlayList(TeacherColumn.ColumnTermList term);
}
