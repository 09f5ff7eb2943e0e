/*
 * Shows a one-time full-screen guide to new users: a pager of four built-in images with a button
 * that appears on the last page. showGuide checks the new-user flag in GameResourceDbHelper and
 * builds the view through init. It then clears the flag, adds the view over the activity's content
 * and drops its own reference. Tapping the button hides the guide and calls the dismiss listener,
 * if any.
 */
package com.caltenor.kaoji.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.trinea.android.view.autoscrollviewpager.RecyclingPagerAdapter;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.game.data.GameResourceDbHelper;

public class GameGuideManager {
    private static GameGuideManager ourInstance = new GameGuideManager();
    private View mContentView;
    /**
     * The array is static so the constructor fills it once. Its length sets both the page count
     * and which page is last.
     */
    private static int[] imgs = null;

    public static GameGuideManager getInstance() {
        return ourInstance;
    }

    public GameGuideManager() {
        if (imgs == null) {
            imgs = new int[4];
            imgs[0] = R.drawable.guide_default_01;
            imgs[1] = R.drawable.guide_default_02;
            imgs[2] = R.drawable.guide_default_03;
            imgs[3] = R.drawable.guide_default_04;
        }
    }

    public void init(Context context, OnGuideDismissListener onGuideDismissListener) {
        mContentView = View.inflate(context, R.layout.game_newbee_guaide_layout, null);
        // The button's lambda captures this local because mContentView is nulled right after
        // showGuide attaches the view.
        View contentView = mContentView;
        View btn = mContentView.findViewById(R.id.goBtn);
        ViewPager viewPager = (ViewPager) mContentView.findViewById(R.id.viewpager);
        viewPager.setAdapter(new ImagePagerAdapter());
        btn.setOnClickListener(view -> {
            contentView.setVisibility(View.GONE);
            if (onGuideDismissListener!=null){
                onGuideDismissListener.onDismiss();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With four images, only position 3 shows the button, and paging back hides it
                // again.
                if (position == imgs.length - 1) {
                    btn.setVisibility(View.VISIBLE);
                } else {
                    btn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void showGuide(Activity activity, OnGuideDismissListener onGuideDismissListener) {
        if (GameResourceDbHelper.getInstance().isNewUser()) {
            // The application context inflates the layout, not the activity.
            init(activity.getApplicationContext(), onGuideDismissListener);
            // The flag is cleared before the view is attached, so the guide appears at most once
            // while the flag stays false.
            GameResourceDbHelper.getInstance().updateNewUser(false);
            FrameLayout.LayoutParams rlp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            activity.addContentView(mContentView, rlp);
            // The manager keeps no reference once the activity owns the view.
            mContentView = null;
        }
    }

    private class ImagePagerAdapter extends RecyclingPagerAdapter {
        @Override
        public int getRealCount() {
            return imgs.length;
        }

        @Override
        public int getCount() {
            return imgs.length;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            ImageView bannerImg;
            if (convertView == null) {
                convertView = View.inflate(container.getContext(), R.layout.common_banner_item, null);
                bannerImg = (ImageView) convertView.findViewById(R.id.banner_img);
            } else bannerImg = (ImageView) convertView;
            // position is always within imgs, since getCount returns imgs.length.
            bannerImg.setImageResource(imgs[position]);
            return convertView;
        }
    }

    public interface OnGuideDismissListener {
        void onDismiss();
    }

}
