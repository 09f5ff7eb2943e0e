/*
 * A FrameLayout that inflates an AutoScrollViewPager and a CircleIndicator and sets the pager to
 * scroll every 5000 ms. setBanners stops scrolling and hides the pager. It then creates the
 * adapter on the first call or replaces the adapter's list on later calls. It picks loop mode and
 * indicator visibility from the banner count, then resets to the first page and restarts
 * scrolling.
 */
package com.caltenor.base.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;
import cn.trinea.android.view.autoscrollviewpager.CircleIndicator;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.BannerResp;

import java.util.List;

public class CommonBannerView extends FrameLayout {

	private CircleIndicator indicator;
	private AutoScrollViewPager viewPager;

	private CommonBannerAdapter adapter = null;

	public CommonBannerView(Context context) {
		this(context, null);
	}

	public CommonBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {

		View.inflate(context, R.layout.common_banner_layout, this);

		indicator = (CircleIndicator) findViewById(R.id.viewpager_indicator);
		// Auto scroll starts immediately, before any adapter has been set.
		viewPager = (AutoScrollViewPager) findViewById(R.id.banner_view_pager);

		// 启动轮播
		viewPager.startAutoScroll(5000);
		// 图片滚动切换间隔
		viewPager.setInterval(5000);
		// 设置滑动延迟因数
		viewPager.setAutoScrollDurationFactor(5);

		// 滑动边界设置
		viewPager.setSlideBorderMode(1);
	}

	/**
	 * 设置banner自动滚动
	 */
	public void startAutoScroll() {
		viewPager.startAutoScroll();
	}

	public void stopAutoScroll() {
		viewPager.stopAutoScroll();
	}

	public void setBanners(List<BannerResp.BannerInfo> banners) {
		// 先停止ViewPager自动滚动
		viewPager.stopAutoScroll();

		// The pager is hidden while its data is swapped and shown again once it points at page 0.
		viewPager.setVisibility(View.INVISIBLE);

		// Only the first call binds the indicator to the pager, and later calls reuse the same
		// adapter and binding.
		if (adapter == null) {
			adapter = new CommonBannerAdapter(getContext(), banners);
			viewPager.setAdapter(adapter);
			indicator.setViewPager(viewPager);
		} else {
			adapter.banners.clear();
			adapter.banners.addAll(banners);
			adapter.notifyDataSetChanged();
		}
		// Example: one banner turns looping off and hides the indicator, while three banners loop
		// across 300 pages.
		if (banners.size() > 1) {
			adapter.setInfiniteLoop(true);
			indicator.setVisibility(View.VISIBLE);
		} else {
			adapter.setInfiniteLoop(false);
			indicator.setVisibility(View.GONE);
		}

		viewPager.setVisibility(View.VISIBLE);
		viewPager.setCurrentItem(0);
		indicator.setCurrentItem(0);
		// 启动自动滚动
		viewPager.startAutoScroll(5000);
	}

	public void setBannerPagerHeight(int height) {
		// Sets the pager's height in pixels directly on its existing LayoutParams.
		viewPager.getLayoutParams().height = height;
	}
}
