package com.caltenor.kaoji.module.exam.main.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltenor.afdl.view.BaseView;

//考试首页
public interface ExamMainView extends BaseView {
    /**
     * The exam home page exposes its announcement bar and the layout that holds the content.
     */
    TextView getAnnouncementView();

    LinearLayout getContentLayout();
}
