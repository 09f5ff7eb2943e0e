/*
 * Hosts the course detail screen: it points the base fragment at its layout and, in afterInit,
 * creates the presenter that builds the page's blocks inside the root view returned by
 * getContentView.
 */
package com.caltenor.kaoji.module.course.fragment;

import android.os.Bundle;
import android.view.View;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.course.presenter.CourseDetailPresenter;
import com.caltenor.kaoji.module.course.view.CourseDetailView;

public class CourseDetailFragment extends TBaseFragment<CourseDetailPresenter> implements CourseDetailView {

    @Override
    public void setLayoutResource() {
        this.layoutResId = R.layout.fragment_course_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void afterInit() {
        // The presenter's constructor casts getContentView() to a ViewGroup and attaches its
        // blocks to it, so rootView must already be set when this runs.
        this.presenter = new CourseDetailPresenter(getContext(), this);
    }

    @Override
    public View getContentView() {
        return this.rootView;
    }
}
