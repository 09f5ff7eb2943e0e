/*
 * Contract that lets the feedback presenter close its hosting screen.
 */
package com.caltenor.kaoji.module.setting.feedback;

import com.caltenor.afdl.view.BaseView;

public interface FeedBackView extends BaseView {
    void finishPage();
}
