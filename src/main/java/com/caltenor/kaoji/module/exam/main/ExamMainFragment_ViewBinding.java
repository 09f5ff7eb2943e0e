/*
 * Binds ExamMainFragment's views, click handlers and pixel sizes from its inflated layout, and
 * undoes the view and listener part on unbind. The constructor fills the target's fields and keeps
 * the four clickable views here. All four are routed to the same target.onClick, so the fragment
 * tells them apart by the clicked view. unbind may run only once; afterwards the target's view
 * fields are null and the stored views have no listeners.
 */
package com.caltenor.kaoji.module.exam.main;

import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.base.banners.CommonBannerView;
import com.caltenor.kaoji.R;

public class ExamMainFragment_ViewBinding<T extends ExamMainFragment> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can detach the listeners, which capture target.
     */
    private View announcementView;
    private View examBtnView;
    private View testView;
    private View settingBtnView;

    public ExamMainFragment_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // Each required lookup fails at bind time, naming the field in the given text, when the
        // layout lacks the id, so a renamed id surfaces here rather than as a null field.
        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'mBannerView'", CommonBannerView.class);
        view = Utils.findRequiredView(source, R.id.tv_announcement, "field 'tvAnnouncement' and method 'onClick'");
        target.tvAnnouncement = Utils.castView(view, R.id.tv_announcement, "field 'tvAnnouncement'", TextView.class);
        this.announcementView = view;
        // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the
        // main thread has run, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCardViewPager = Utils.findRequiredViewAsType(source, R.id.cardViewPager, "field 'mCardViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_exam_btn, "field 'iv_exam_btn' and method 'onClick'");
        target.iv_exam_btn = Utils.castView(view, R.id.iv_exam_btn, "field 'iv_exam_btn'", ImageView.class);
        this.examBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mExamParentView = Utils.findRequiredViewAsType(source, R.id.examParentView, "field 'mExamParentView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_test, "field 'tv_test' and method 'onClick'");
        target.tv_test = Utils.castView(view, R.id.tv_test, "field 'tv_test'", TextView.class);
        this.testView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The settings button only gets a listener; the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.settingBtn, "method 'onClick'");
        this.settingBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The three dimensions are resolved once here, already scaled to pixels for the current
        // screen.
        Resources res = source.getResources();
        target.px_70 = res.getDimensionPixelSize(R.dimen.px_70);
        target.px_160 = res.getDimensionPixelSize(R.dimen.px_160);
        target.px_220 = res.getDimensionPixelSize(R.dimen.px_220);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mBannerView = null;
        target.tvAnnouncement = null;
        target.mCardViewPager = null;
        target.iv_exam_btn = null;
        target.mExamParentView = null;
        target.tv_test = null;
        this.announcementView.setOnClickListener(null);
        this.announcementView = null;
        this.examBtnView.setOnClickListener(null);
        this.examBtnView = null;
        this.testView.setOnClickListener(null);
        this.testView = null;
        this.settingBtnView.setOnClickListener(null);
        this.settingBtnView = null;
        this.target = null;
    }
}
