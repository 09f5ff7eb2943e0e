/*
 * Shows the exam home page: a banner carousel, an announcement strip, exam cards in a ViewPager
 * and a server-configured exam button. afterInit creates ExamMainPresenter, which hands data back
 * through the ExamMainView callbacks for exam records, announcements and banners; each callback
 * fills one part of the page. Taps on the announcement and exam button dispatch the server actions
 * that those callbacks stored. The presenter refreshes whenever the fragment becomes visible to
 * the user, and banner auto-scroll runs only between onResume and onPause.
 */
package com.caltenor.kaoji.module.exam.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.action.ActionDispatcher;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.base.banners.CommonBannerView;
import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.common.image.NoOpImageListener;
import com.caltenor.base.dialog.CustomDialog;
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
import com.caltenor.kaoji.module.setting.exam.ExamSettingActivity;
import com.caltenor.kaoji.ui.activity.TestActivity;
import com.caltenor.kaoji.ui.views.card.CardMainAdapter;
import com.caltenor.kaoji.ui.views.card.CardPagerAdapter;
import com.caltenor.kaoji.ui.views.card.ShadowTransformer;
import com.caltenor.proto.Data;

import java.util.ArrayList;
import java.util.List;

public class ExamMainFragment extends TBaseFragment<ExamMainPresenter> implements ExamMainView, ViewPager.OnPageChangeListener {
    @BindView(R.id.tv_announcement)
    TextView tvAnnouncement;
    @BindView(R.id.bannerView)
    CommonBannerView mBannerView;
    @BindView(R.id.examParentView)
    RelativeLayout mExamParentView;
    @BindDimen(R.dimen.px_220)
    int px_220;
    @BindDimen(R.dimen.px_160)
    int px_160;
    @BindDimen(R.dimen.px_70)
    int px_70;
    /**
     * Set once by initPriceGapDialog and used there as the flag that stops the dialog from being
     * built twice.
     */
    private View priceGapView = null;
    @BindView(R.id.cardViewPager)
    ViewPager mCardViewPager;
    private ShadowTransformer shadowTransformer;
    private CardPagerAdapter<ExamsBean> cardAdapter;
    private CustomDialog priceGapDialog;
    @BindView(R.id.iv_exam_btn)
    ImageView iv_exam_btn;
    @BindView(R.id.tv_test)
    TextView tv_test;
    /**
     * Set by showAnnouncement and read by onClick; while it is null, taps on the strip do nothing.
     */
    private ActionBean announcementAction;
    /**
     * Set on each exam-records load and read by onClick; it can become null again if a later
     * response has no button.
     */
    private Btn examBtn;

    /**
     * A null bean hides the strip with GONE, which also drops its space from the layout.
     */
    private void showAnnouncement(AnnouncementBean bean) {
        if (bean == null) {
            tvAnnouncement.setVisibility(View.GONE);
            return;
        } else {
            tvAnnouncement.setVisibility(View.VISIBLE);
        }
        tvAnnouncement.requestFocus();
        // Both colors must be strings Color.parseColor accepts, such as "#FF8800"; otherwise it
        // throws IllegalArgumentException. Both values are trimmed, and a text color that still
        // does not parse is skipped.
        if (!TextUtils.isEmpty(bean.getBgColor())) {
            tvAnnouncement.setBackgroundColor(Color.parseColor(bean.getBgColor().trim()));
        }
        if (!TextUtils.isEmpty(bean.getTextColor())) {
            try {
                tvAnnouncement.setTextColor(Color.parseColor(bean.getTextColor().trim()));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // A null or empty message clears old text instead of leaving it.
        tvAnnouncement.setText(!TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "");
        String iconUrl = bean.getIcon();
        if (!TextUtils.isEmpty(iconUrl)) {
            // Loads run in sequence: the arrow starts only once the icon is ready, so both
            // drawables are set together. With no icon there is no arrow either. Bounds are raw
            // pixels, 30 by 30 and 10 by 16.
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
        // Saved even when null, so an announcement with no action turns off the tap.
        announcementAction = bean.getAction();
        // showNow fires the action at once, in addition to saving it for a tap; the activity's
        // hashCode goes as the second argument.
        if (bean.isShowNow()) {
            ActionDispatcher.dispatchAction(bean.getAction(), getActivity().hashCode());
        }
    }

    /**
     * The adapter and the ShadowTransformer share the pager; scaling starts on, and updateCards
     * may turn it on again.
     */
    private void initCardPager() {
        cardAdapter = new CardMainAdapter(getContext());
        List<Data.ExamInfo> exams = new ArrayList<Data.ExamInfo>();
        exams.add(new Data.ExamInfo());
        shadowTransformer = new ShadowTransformer(mCardViewPager, cardAdapter, this);
        mCardViewPager.setAdapter(cardAdapter);
        mCardViewPager.setPageTransformer(false, shadowTransformer);
        // Keeps three pages on each side of the current one alive.
        mCardViewPager.setOffscreenPageLimit(3);
        shadowTransformer.setScaleEnabled(true);
    }

    /**
     * Built only once, from the application context. The confirm button casts its tag to
     * Data.ExamInfo and passes it to the presenter's pay menu before dismissing.
     */
    private void initPriceGapDialog() {
        if (priceGapView == null) {
            priceGapView = View.inflate(MApplication.getInstance(), R.layout.dialog_for_price_gap, null);
            priceGapDialog = new CustomDialog(getActivity());
            priceGapDialog.setContentView(priceGapView);
            priceGapView.findViewById(R.id.confirm_btn).setOnClickListener(new ThrottledClickListener() {

                @Override
                public void onThrottledClick(View v) {
                    Data.ExamInfo examInfo = (Data.ExamInfo) v.getTag();
                    presenter.showPayMenu(examInfo);
                    priceGapDialog.dismiss();
                }
            });
        }
    }

    /**
     * Hides the test button, sets the banner height to the screen width, then builds the card
     * pager and the price-gap dialog.
     */
    private void initViews() {
        hideTestButton();
        int width = MApplication.getInstance().getScreenWidth();
        // The banner pager height is set to the screen width.
        mBannerView.setBannerPagerHeight(width);
        initCardPager();
        initPriceGapDialog();
    }

    /**
     * setItems is called with true. If the pager sits on the last page and that page is not the
     * first, scaling is turned back on. Any exception here is printed and ignored.
     */
    private void updateCards(List<ExamsBean> exams) {
        cardAdapter.setItems(exams, true);
        try {
            if (mCardViewPager.getCurrentItem() > 0 && mCardViewPager.getCurrentItem() == cardAdapter.getCount() - 1) {
                shadowTransformer.setScaleEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null button uses INVISIBLE, so its space stays in the layout.
     */
    private void showExamButton(Btn btn) {
        if (btn == null) {
            iv_exam_btn.setVisibility(View.INVISIBLE);
        } else {
            iv_exam_btn.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(btn.getBtnImg())) {
                // The server size is halved before dpToPx. For example, width 300 and height 120
                // load at dpToPx(150) by dpToPx(60).
                ImageLoader.loadWithSize(iv_exam_btn, btn.getBtnImg(), AppStatusUtils.dpToPx(getContext(), (btn.getWidth() / 2)), AppStatusUtils.dpToPx(getContext(), (btn.getHeight() / 2)));
            }
        }
    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_exam_main;
    }

    @Override
    public void initViews(Bundle bundle) {
        initViews();
    }

    /**
     * The presenter exists only after this runs; that is why setUserVisibleHint checks it for
     * null. The pay menu is attached to the root exam layout.
     */
    @Override
    protected void afterInit() {
        presenter = new ExamMainPresenter(getContext(), this);
        presenter.initPayMenu(mExamParentView);
    }

    /**
     * resp is read with no null check. An empty list keeps the cards already shown.
     */
    @Override
    public void onExamRecordsLoaded(List<ExamsBean> data, FetchExamRecordsResp resp) {
        examBtn = resp.getBtn();
        showExamButton(resp.getBtn());
        if (data.size() > 0) {
            updateCards(data);
        }
    }

    /**
     * The announcement and banner callbacks both set the page title and service button, so
     * whichever response arrives last wins.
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

    /**
     * The banner list goes to the view as-is, with no null or empty check here.
     */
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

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
     * Announcement and exam-button taps dispatch the stored actions. Settings and test open their
     * activities, though the test button stays hidden by hideTestButton.
     */
    @OnClick({R.id.settingBtn, R.id.iv_exam_btn, R.id.tv_announcement, R.id.tv_test})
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
            case R.id.settingBtn:
                Intent settingIntent = new Intent(getActivity(), ExamSettingActivity.class);
                startActivity(settingIntent);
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
     * Refreshes through the presenter each time the page becomes visible. Before afterInit the
     * presenter is null and the call is skipped.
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
