/*
 * Callbacks through which ExamMainPresenter delivers banner, announcement and exam-record data;
 * each fires only when the response's unikey differs from the last one delivered.
 */
package com.caltenor.kaoji.module.exam.main;

import com.caltenor.afdl.view.BaseView;
import com.caltenor.kaoji.bean.AnnouncementResp;
import com.caltenor.kaoji.bean.BannerResp;
import com.caltenor.kaoji.bean.ExamsBean;
import com.caltenor.kaoji.bean.FetchExamRecordsResp;

import java.util.List;

/**
 * 获取考试记录
 */

public interface ExamMainView extends BaseView {
    void onExamRecordsLoaded(List<ExamsBean> exams, FetchExamRecordsResp data);

    void onAnnouncementLoaded(AnnouncementResp response);

    void onBannerLoaded(BannerResp response);
}
