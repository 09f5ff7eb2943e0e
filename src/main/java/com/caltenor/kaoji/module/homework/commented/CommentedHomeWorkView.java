/*
 * Callback the presenter uses to hand over the tasks to list; the list may be empty.
 */
package com.caltenor.kaoji.module.homework.commented;

import com.caltenor.afdl.mvp.base.view.BaseView;
import com.caltenor.proto.Data;

import java.util.List;

public interface CommentedHomeWorkView extends BaseView {
    void showCommentedHomeWorkList(List<Data.TodayTaskInfo> taskInfos);
}
