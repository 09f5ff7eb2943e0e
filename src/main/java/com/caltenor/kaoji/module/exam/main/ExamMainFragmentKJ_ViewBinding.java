/*
 * Binds ExamMainFragmentKJ's fields to views from an inflated layout, and undoes the binding
 * later. The constructor looks up each required view by id, assigns it to the target's field, and
 * sends clicks on the announcement, exam button and test views to target.onClick through
 * DebouncingOnClickListener. Those three views are also kept here so that unbind can remove their
 * listeners. unbind nulls every bound field and the target. A second call throws, because the null
 * target marks the bindings as cleared.
 */
package com.caltenor.kaoji.module.exam.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.base.banners.CommonBannerView;
import com.caltenor.kaoji.R;

public class ExamMainFragmentKJ_ViewBinding<T extends ExamMainFragmentKJ> implements Unbinder
{
    /**
     * Non-null from the constructor until unbind; unbind uses it as the already-cleared flag.
     */
    protected T target;

    /**
     * Only the views that got click listeners are held here, so unbind can detach those listeners.
     */
    private View announcementView;
    private View examBtnView;
    private View testView;

    public ExamMainFragmentKJ_ViewBinding(final T target, View source)
    {
        this.target = target;

        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'mBannerView'", CommonBannerView.class);
        // One lookup serves both the field and the click listener; the description string names
        // both for the lookup's error message.
        View view = Utils.findRequiredView(source, R.id.tv_announcement, "field 'tvAnnouncement' and method 'onClick'");
        target.tvAnnouncement = Utils.castView(view, R.id.tv_announcement, "field 'tvAnnouncement'", TextView.class);
        announcementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_exam_btn, "field 'iv_exam_btn' and method 'onClick'");
        target.iv_exam_btn = Utils.castView(view, R.id.iv_exam_btn, "field 'iv_exam_btn'", ImageView.class);
        examBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Fields without click handlers are bound with findRequiredViewAsType alone.
        target.mExamParentView = Utils.findRequiredViewAsType(source, R.id.examParentView, "field 'mExamParentView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_test, "field 'tv_test' and method 'onClick'");
        target.tv_test = Utils.castView(view, R.id.tv_test, "field 'tv_test'", TextView.class);
        testView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        T t = this.target;
        // A null target means unbind already ran.
        if(t == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        t.mBannerView = null;
        t.tvAnnouncement = null;
        t.iv_exam_btn = null;
        t.mExamParentView = null;
        t.tv_test = null;
        t.mRecyclerView = null;

        // Listeners are removed after the fields are cleared, and before target is nulled to mark
        // the bindings as cleared.
        announcementView.setOnClickListener(null);
        announcementView = null;
        examBtnView.setOnClickListener(null);
        examBtnView = null;
        testView.setOnClickListener(null);
        testView = null;

        this.target = null;
    }
}
