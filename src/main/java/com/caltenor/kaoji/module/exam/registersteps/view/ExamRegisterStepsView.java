/*
 * Lets the presenter reach the fragment's list adapter and header view without knowing the
 * fragment class.
 */
package com.caltenor.kaoji.module.exam.registersteps.view;

import android.view.View;

import com.caltenor.afdl.adapter.BaseRecyclerAdapter;
import com.caltenor.afdl.view.ext.ContentView;

public interface ExamRegisterStepsView extends ContentView{

    BaseRecyclerAdapter getAdapter();
    View getHeaderView();
}
