/*
 * Shows the same exam home page as ExamMainFragment, with the same presenter callbacks and tap
 * actions, but lists exams in a horizontal RecyclerView. LinearSnapHelper snaps each scroll to a
 * single item. It has no settings button, card pager or price-gap dialog. Exam records replace the
 * adapter's list only when the list is not empty, and the announcement and exam-button taps
 * dispatch the server actions stored by the callbacks.
 */
package com.caltenor.kaoji.module.exam.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.action.ActionDispatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.banners.CommonBannerView;
import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.common.image.NoOpImageListener;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.AnnouncementBean;
import com.caltenor.kaoji.bean.AnnouncementResp;
import com.caltenor.kaoji.bean.BannerResp;
import com.caltenor.kaoji.bean.Btn;
import com.caltenor.kaoji.bean.ExamsBean;
import com.caltenor.kaoji.bean.FetchExamRecordsResp;
import com.caltenor.kaoji.module.exam.main.adapter.MainExamAdapter;
import com.caltenor.kaoji.ui.activity.TestActivity;

import java.util.List;

public class ExamMainFragmentKJ extends TBaseFragment<ExamMainPresenter> implements ExamMainView, ViewPager.OnPageChangeListener {
    @BindView(R.id.tv_announcement)
    TextView tvAnnouncement;
    @BindView(R.id.bannerView)
    CommonBannerView mBannerView;
    @BindView(R.id.examParentView)
    RelativeLayout mExamParentView;
    @BindView(R.id.iv_exam_btn)
    ImageView iv_exam_btn;
    @BindView(R.id.tv_test)
    TextView tv_test;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in initRecyclerView, so onExamRecordsLoaded needs the views to be set up first.
     */
    private MainExamAdapter recyclerAdapter;
    /**
     * Stays null until an announcement with an action arrives; until then taps are ignored.
     */
    private ActionBean announcementAction;
    private Btn examBtn;

    /**
     * A null bean hides the strip with GONE.
     */
    private void showAnnouncement(AnnouncementBean bean) {
        if (bean == null) {
            tvAnnouncement.setVisibility(View.GONE);
            return;
        } else {
            tvAnnouncement.setVisibility(View.VISIBLE);
        }
        tvAnnouncement.requestFocus();
        // Both colors must be strings Color.parseColor accepts, or it throws
        // IllegalArgumentException. Both values are trimmed; a bad text color is skipped.
        if (!TextUtils.isEmpty(bean.getBgColor())) {
            tvAnnouncement.setBackgroundColor(Color.parseColor(bean.getBgColor().trim()));
        }
        if (!TextUtils.isEmpty(bean.getTextColor())) {
            try {
                tvAnnouncement.setTextColor(Color.parseColor(bean.getTextColor().trim()));
            } catch (IllegalArgumentException ignored) {
            }
        }
        tvAnnouncement.setText(!TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "");
        String iconUrl = bean.getIcon();
        if (!TextUtils.isEmpty(iconUrl)) {
            // The arrow load starts only after the icon is ready, and both are set in one call;
            // bounds are raw pixels, 30 by 30 and 10 by 16.
            ImageLoader.loadImageSimple(getContext(), iconUrl, new NoOpImageListener<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resource) {
                    Drawable drawable = new BitmapDrawable(resource);
                    drawable.setBounds(0, 0, 30, 30);
                    if (!TextUtils.isEmpty(bean.getArrow())) {
                        ImageLoader.loadImageSimple(getContext(), bean.getArrow(), new NoOpImageListener<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource) {
                                Drawable drawable2 = new BitmapDrawable(resource);
                                drawable2.setBounds(0, 0, 10, 16);
                                tvAnnouncement.setCompoundDrawables(drawable, null, drawable2, null);
                            }
                        });
                    } else {
                        tvAnnouncement.setCompoundDrawables(drawable, null, null, null);
                    }
                }

            });
        }
        // A null action is stored too, which turns off taps on the strip.
        announcementAction = bean.getAction();
        // showNow dispatches at once as well as saving the action for a tap.
        if (bean.isShowNow()) {
            ActionDispatcher.dispatchAction(bean.getAction(), getActivity().hashCode());
        }
    }

    /**
     * Horizontal layout and snap helper are attached to the same RecyclerView, so a fling stops on
     * one exam item.
     */
    private void initRecyclerView() {

        LinearLayoutManager rv_manager = new LinearLayoutManager(getContext());
        rv_manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(rv_manager);
        recyclerAdapter = new MainExamAdapter();
        mRecyclerView.setAdapter(recyclerAdapter);
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);

    }


    /**
     * Hides the test button and sets the banner height to the screen width before building the
     * list.
     */
    private void initViews() {
        hideTestButton();
        int width = MApplication.getInstance().getScreenWidth();
        mBannerView.setBannerPagerHeight(width);
        initRecyclerView();
    }

    /**
     * A null button keeps its space through INVISIBLE rather than GONE.
     */
    private void showExamButton(Btn btn) {
        if (btn == null) {
            iv_exam_btn.setVisibility(View.INVISIBLE);
        } else {
            iv_exam_btn.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(btn.getBtnImg())) {
                // The size is halved before dpToPx: width 300 gives dpToPx(150).
                ImageLoader.loadWithSize(iv_exam_btn, btn.getBtnImg(), AppStatusUtils.dpToPx(getContext(), (btn.getWidth() / 2)), AppStatusUtils.dpToPx(getContext(), (btn.getHeight() / 2)));
            }
        }
    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_exam_main_kj;
    }

    @Override
    public void initViews(Bundle bundle) {
        initViews();
    }

    @Override
    protected void afterInit() {
        // Must run after the views are bound, since the pay menu is attached to mExamParentView.
        presenter = new ExamMainPresenter(getContext(), this);
        presenter.initPayMenu(mExamParentView);
    }

    /**
     * resp is read with no null check; an empty list leaves the adapter's current exams in place.
     */
    @Override
    public void onExamRecordsLoaded(List<ExamsBean> data, FetchExamRecordsResp resp) {
        examBtn = resp.getBtn();
        showExamButton(resp.getBtn());
        if (data.size() > 0) {
            recyclerAdapter.setExams(data);
        }
    }

    /**
     * Whichever of the announcement or banner responses arrives last sets the page title and
     * service button.
     */
    @Override
    public void onAnnouncementLoaded(AnnouncementResp resp) {
        if (resp == null) {
            return;

        }
        setPageTitle(resp.getPageTitle());
        handleServiceBtn(resp.getServiceBtn());
        showAnnouncement(resp.getAnnouncement());
    }

    @Override
    public void onBannerLoaded(BannerResp resp) {
        if (resp == null) {
            return;
        }
        setPageTitle(resp.getPageTitle());
        handleServiceBtn(resp.getServiceBtn());
        List<BannerResp.BannerInfo> data = resp.getInfo();
        mBannerView.setBanners(data);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    /**
     * Auto-scroll runs only while the fragment is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        mBannerView.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBannerView.startAutoScroll();
    }

    /**
     * Only three views are wired here, and the test view is hidden by hideTestButton.
     */
    @OnClick({R.id.iv_exam_btn, R.id.tv_announcement, R.id.tv_test})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_announcement:
                if (announcementAction == null) {
                    return;
                }
                ActionDispatcher.dispatchAction(announcementAction, getActivity().hashCode());
                break;
            case R.id.iv_exam_btn:
                if (examBtn == null) {
                    return;
                }
                ActionDispatcher.dispatchAction(examBtn.getAction(), getActivity().hashCode());
                break;
            case R.id.tv_test:
                Intent intent = new Intent(getContext(), TestActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * A visibility change before afterInit finds a null presenter and skips the refresh.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && presenter != null) {
            presenter.onResume();
        }
    }

    private void hideTestButton() {
        tv_test.setVisibility(View.GONE);
    }

}
