/*
 * Supplies banner image pages to an auto-scroll view pager. In loop mode it reports 100 times the
 * real count and maps pager positions back with a modulo. Each item view keeps its
 * BannerClickListener as a tag, so rebinding a recycled view only swaps the banner it holds. A
 * click dispatches the banner's action through ActionDispatcher and then tells the adapter's
 * listener.
 */
package com.caltenor.base.banners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.action.ActionDispatcher;

import cn.trinea.android.view.autoscrollviewpager.RecyclingPagerAdapter;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.BannerResp;

import java.util.ArrayList;
import java.util.List;

public class CommonBannerAdapter extends RecyclingPagerAdapter {
	public interface OnBannerClickListener {
		public void onBannerClick(BannerResp.BannerInfo banner);
	}

	public static class BannerClickListener implements View.OnClickListener {

		/**
		 * Stays null until getView binds a banner, and clicks before that do nothing.
		 */
		BannerResp.BannerInfo banner = null;
		OnBannerClickListener listener = null;

		public BannerClickListener(OnBannerClickListener listener) {
			this.listener = listener;
		}

		public void setBanner(BannerResp.BannerInfo banner) {
			this.banner = banner;
		}

		@Override
		public void onClick(View v) {
			if (banner != null) {
				// The listener's own hash code is passed along with the action.
				ActionDispatcher.dispatchAction(banner.getAction(),
						this.hashCode());
				if (listener != null) {
					listener.onBannerClick(banner);
				}
			}
		}
	}
	/**
	 * Public so that CommonBannerView can clear and refill it before calling notifyDataSetChanged.
	 */
	public List<BannerResp.BannerInfo> banners = new ArrayList<BannerResp.BannerInfo>();

	private Context context;
	private boolean infiniteLoop = true;

	/**
	 * Read only when a new item view is inflated, so recycled views keep the listener they were
	 * created with.
	 */
	public OnBannerClickListener listener = null;

	public CommonBannerAdapter(Context context,
			List<BannerResp.BannerInfo> banners) {

		this.context = context;
		// Entries are copied into the adapter's own list rather than keeping the caller's list.
		this.banners.addAll(banners);
	}

	public int toRealPosition(int position) {
		// Example: with 3 banners, pager position 205 maps to 205 % 3 = 1.
		return infiniteLoop ? position % getRealCount() : position;
	}

	/**
	 * @param infiniteLoop
	 *            the infiniteLoop to set
	 */
	public void setInfiniteLoop(boolean infiniteLoop) {
		this.infiniteLoop = infiniteLoop;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Infinite loop
		return infiniteLoop ? getRealCount() * 100 : getRealCount();
	}

	@Override
	public int getRealCount() {
		return banners.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		ImageView bannerImage = null;
		BannerClickListener bannerClickListener = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.common_banner_item,
					null);
			bannerImage = (ImageView) convertView
					.findViewById(R.id.banner_img);
			bannerImage.setClickable(true);
			bannerClickListener = new BannerClickListener(listener);
			bannerImage.setOnClickListener(bannerClickListener);
			bannerImage.setTag(R.id.tag_key, bannerClickListener);
		} else {
			// A recycled view is cast straight to ImageView, which relies on the inflated layout's
			// root being the banner image itself.
			bannerImage = (ImageView) convertView;
			bannerClickListener = (BannerClickListener) bannerImage
					.getTag(R.id.tag_key);
		}

		BannerResp.BannerInfo banner = banners.get(toRealPosition(position));
		// A null entry leaves the recycled view's previous image and click target unchanged.
		if (banner != null) {
			ImageLoader.loadWithPlaceholder(bannerImage, banner.getUrl(),
					R.mipmap.default_bannner);

			bannerClickListener.setBanner(banner);
		}

		return convertView;
	}
}
