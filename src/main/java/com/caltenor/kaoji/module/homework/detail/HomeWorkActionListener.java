package com.caltenor.kaoji.module.homework.detail;

import com.caltenor.proto.Data;

/**
 * Row actions from the book adapter. The index is the row position, which the fragment keeps with
 * the timeline until a video result returns.
 */
public interface HomeWorkActionListener {

    /**
     * 重新录制
     *
     * @param timeline
     * @param index
     */
    void onReTakeRequest(Data.BookTimeline timeline, int index);

    /**
     * 直接提交
     *
     * @param timeline
     * @param index
     */
    void onSubmitRequest(Data.BookTimeline timeline, int index);

    /**
     * 第一次拍摄
     *
     * @param timeline
     * @param index
     */
    void onTakeRequest(Data.BookTimeline timeline, int index);
}
