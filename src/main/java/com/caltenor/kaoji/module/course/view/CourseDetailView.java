/*
 * Lets the course detail presenter reach the screen's root view.
 */
package com.caltenor.kaoji.module.course.view;

import android.view.View;

import com.caltenor.afdl.view.BaseView;

public interface CourseDetailView extends BaseView {

    View getContentView();
}
