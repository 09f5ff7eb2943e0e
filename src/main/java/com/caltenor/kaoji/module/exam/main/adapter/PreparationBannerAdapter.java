/*
 * Feeds banner images to an auto-scrolling pager and can repeat the list to make scrolling look
 * endless. getView reuses page views, loads each banner's image and points the page's click
 * listener at the banner now shown. A click dispatches the banner's action and then calls the
 * outer listener, if one is set. getCount and toRealPosition together map the pager's virtual
 * positions back to list indexes.
 */
package com.caltenor.kaoji.module.exam.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.action.ActionDispatcher;

import cn.trinea.android.view.autoscrollviewpager.RecyclingPagerAdapter;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.BannersBean;

import java.util.ArrayList;
import java.util.List;

public class PreparationBannerAdapter extends RecyclingPagerAdapter {
    private Context context;
    public List<BannersBean> banners=new ArrayList<BannersBean>();;
    public OnBannerClickListener listener;

    private boolean infiniteLoop = true;

    public PreparationBannerAdapter(Context context, List<BannersBean> banners) {
        this.context = context;
        // The banners are copied into the adapter's own list, so later changes to the caller's
        // list are not seen here.
        this.banners.addAll(banners);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ImageView imageView = null;
        BannerClickListener clickListener = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.common_banner_item, null);
            imageView = (ImageView) convertView.findViewById(R.id.banner_img);
            imageView.setClickable(true);
            // Captures the listener field as it is when the page is first built; assigning
            // listener later does not reach pages already created.
            clickListener = new BannerClickListener(listener);
            imageView.setOnClickListener(clickListener);
            // Stored on the view so that a recycled page can get its listener back instead of
            // creating a new one.
            imageView.setTag(R.id.tag_key, clickListener);
        } else {
            // Treats the recycled page itself as the ImageView, which holds only if the inflated
            // layout's root is the banner_img view.
            imageView = (ImageView) convertView;
            clickListener = (BannerClickListener) imageView.getTag(R.id.tag_key);
        }

        int bannerPosition = toRealPosition(position);
        // An empty list throws here if the pager asks for a page.
        BannersBean banner = banners.get(bannerPosition);

        if (banner != null) {
            ImageLoader.loadWithPlaceholder(imageView, banner.getImg(), R.color.prepara_banner_holder_color);
            clickListener.setBanner(banner);
        }
        return convertView;
    }

    /**
     * With looping on, position 7 on a list of 3 banners becomes 7 % 3 = 1; with looping off the
     * position is used as it is.
     */
    public int toRealPosition(int position) {
        if (infiniteLoop) {
            position = position % getRealCount();
        }
        return position;
    }

    /**
     * @param infiniteLoop the infiniteLoop to set
     */
    public void setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
        // The page count depends on the mode, so the pager is told to refresh.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Infinite loop
        int realSize = getRealCount();
        // Looping shows the list 100 times over, e.g. 3 banners give 300 pages; an empty list
        // gives 0 in both modes.
        return infiniteLoop ? realSize * 100 : realSize;
    }

    @Override
    public int getRealCount() {
        return banners.size();
    }

    /**
     * One instance per page view; it holds the banner last bound to that page, so a click acts on
     * what is shown.
     */
    public static class BannerClickListener implements View.OnClickListener {
        OnBannerClickListener listener;
        BannersBean banner = null;

        public BannerClickListener(OnBannerClickListener listener) {
            super();
            this.listener = listener;
        }

        public void setBanner(BannersBean banner) {
            this.banner = banner;
        }

        @Override
        public void onClick(View v) {
            // No banner is set until getView binds one, so a click before that does nothing.
            if (banner != null) {
                //执行点击
                ActionDispatcher.dispatchAction(banner.getAction(),this.hashCode());
                //执行回调
                if (listener != null) {
                    listener.onBannerClick(banner);
                }
            }
        }
    }


    public interface OnBannerClickListener {
        void onBannerClick(BannersBean banner);
    }

}
