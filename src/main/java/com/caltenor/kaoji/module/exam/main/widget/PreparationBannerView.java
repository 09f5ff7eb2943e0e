/*
 * Wraps an auto-scrolling pager and a circle page indicator for a list of preparation banners.
 * Inflation configures a default five-second cycle; setBanner replaces the adapter and decides
 * looping, indicator visibility and whether scrolling restarts, while startBanner and stopBanner
 * let the host pause and resume it.
 */
package com.caltenor.kaoji.module.exam.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;
import cn.trinea.android.view.autoscrollviewpager.CircleIndicator;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.PreparationBanner;
import com.caltenor.kaoji.module.exam.main.adapter.PreparationBannerAdapter;

//备考banner
public class PreparationBannerView extends FrameLayout {
    private CircleIndicator indicator;
    private AutoScrollViewPager pager;
    public PreparationBannerView(Context context) {
        this(context, null);
    }

    public PreparationBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.common_banner_layout, this);
        indicator = (CircleIndicator) findViewById(R.id.viewpager_indicator);
        pager = (AutoScrollViewPager) findViewById(R.id.banner_view_pager);
        // Auto-scroll begins after 5000 ms and then repeats at the 5000 ms interval; the duration
        // factor of 5 stretches each page-change animation to five times its normal length.
        pager.startAutoScroll(5000);
        pager.setInterval(5000);
        pager.setAutoScrollDurationFactor(5);
        pager.setSlideBorderMode(AutoScrollViewPager.SLIDE_BORDER_MODE_NONE);
    }

    public void startBanner() {
        pager.startAutoScroll();
    }

    public void stopBanner() {
        pager.stopAutoScroll();
    }

    public void setBanner(PreparationBanner bannerBean) {
        // Scrolling is stopped while the adapter is swapped and restarted only when the bean asks
        // for it.
        pager.stopAutoScroll();
        PreparationBannerAdapter bannerAdapter = new PreparationBannerAdapter(getContext(), bannerBean.getBanners());
        // With two or more banners the adapter loops and the dots are shown; with one or none
        // there is nothing to cycle, so looping is off and the indicator is hidden.
        if (bannerBean.getBanners().size() > 1) {
            bannerAdapter.setInfiniteLoop(true);
            indicator.setVisibility(VISIBLE);
        } else {
            bannerAdapter.setInfiniteLoop(false);
            indicator.setVisibility(GONE);
        }
        pager.setAdapter(bannerAdapter);
        indicator.setViewPager(pager);
        if (bannerBean.isAutoChange()) {
            // A change period of 0 falls back to 5000 ms; a period of 3000 starts changing pages
            // after 3000 ms.
            pager.startAutoScroll(bannerBean.getChangePeriod() == 0 ? 5000 : bannerBean.getChangePeriod());
        }
    }

    public void setBannerPagerHeight(int bannerHeight) {
        // The height is in pixels and is written into the pager's existing layout params.
        pager.getLayoutParams().height = bannerHeight;
    }
}
