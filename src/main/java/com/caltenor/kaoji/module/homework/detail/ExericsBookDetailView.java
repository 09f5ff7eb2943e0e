package com.caltenor.kaoji.module.homework.detail;

import com.caltenor.afdl.mvp.ptr.BasePtrView;
import com.caltenor.proto.Data;
import com.caltenor.proto.Exercisebook;

import java.util.List;

/**
 * Callbacks from the presenter to the exercise book screen. The fragment answers every upload and
 * submit callback by redrawing the whole list, so the ids passed are not read there.
 */
public interface ExericsBookDetailView extends BasePtrView {
    /**
     * 更新作业本数据
     *
     * @param exerciseBookBase   作业本头部数据
     * @param bookTimelineList 作业本任务数据
     */
    void onUpdateBookDetail(Exercisebook.ExerciseBookBase exerciseBookBase, List<Data.BookTimeline> bookTimelineList);

    /**
     * 数据库数据加载完毕
     */
    void onLoadDbSuccess();

    /**
     * 请求刷新列表
     */
    void onRefreshListReuqest();

    /**
     * 开始上传
     */
    void onUploadStart();

    /**
     * 上传进度回调
     *
     * @param hashcode
     * @param progress
     */
    void onUploadInProgress(int hashcode, int progress);

    /**
     * 提交成功
     *
     * @param taskId
     */
    void onSubmiSuccess(int taskId);

    /**
     * 提交失败
     *
     * @param hashcode
     */
    void onSubmiFailure(int hashcode);
}
