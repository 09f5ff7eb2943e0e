/*
 * Runs a three-page onboarding pager, then leaves for either the home screen or the account
 * screen. initViews builds the pages, gives them to the adapter on the ViewPager and selects page
 * 0. Each selection sets the button image and the "n of 3" label, then after 200 ms hides the old
 * page and shows the new one. Pages call animateActionButton to fade the button in. A tap moves
 * one page forward; on the last page it plays a dismiss animation, and the end of that animation
 * opens the next activity and finishes this one.
 */
package com.caltenor.kaoji.module.guide.pager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.trinea.android.view.autoscrollviewpager.RecyclingPagerAdapter;

import app.storage.StorageUtils;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.account.main.AccountActivity;
import com.caltenor.kaoji.module.main.HomeMainActivity;

import java.util.ArrayList;
import java.util.List;

public class NewBeeGuideFragment extends TBaseFragment implements ViewPager.OnPageChangeListener, GuidePageListener {
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.pageNumbers)
    TextView mPageNumbers;
    @BindView(R.id.actionBtn)
    ImageView mActionBtn;

    private Handler handler = new Handler();
    private GuidePagerAdapter pagerAdapter = new GuidePagerAdapter();
    private List<GuidePage> pages = new ArrayList<>();
    /**
     * Stays false when the fragment has no arguments bundle; if a bundle exists but lacks the key,
     * readArguments sets it to true.
     */
    private boolean goHome;
    private GuidePage currentPage;
    private Animation fadeInAnimation;
    private Animation dismissAnimation;
    /**
     * Index of the selected page, written by onPageSelected and pre-incremented by onClick; the
     * value 2 marks the last page.
     */
    private int pageIndex;

    /**
     * Hides the page shown before, if there is one, so that only one page is active at a time;
     * position must fall inside the adapter's list or get throws.
     */
    private void showPage(int position) {
        if (currentPage != null) {
            currentPage.hide();
        }
        currentPage = pagerAdapter.getPage(position);
        currentPage.show();
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            goHome = arguments.getBoolean("REQUEST_BOOLEAN_TYPE", true);
        }
    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_new_bee;
    }

    @Override
    public void initViews(Bundle bundle) {
        readArguments();
        // The order of these adds fixes indices 0 to 2, and onClick and onPageSelected both depend
        // on them.
        pages.add(new GuidePagerOne(getContext()).setCallback(this));
        pages.add(new GuidePageTwo(getContext()).setCallback(this));
        pages.add(new GuidePageThree(getContext()).setCallback(this));

        // setPages stores this same list reference, so the adapter and the fragment share one
        // list.
        pagerAdapter.setPages(pages);
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.addOnPageChangeListener(this);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_anim2);
        dismissAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_dismiss);
        // Stays hidden until the current page calls animateActionButton.
        mActionBtn.setVisibility(View.GONE);
        // Called directly so page 0 gets its image, its label and the delayed show, the same as
        // any later selection.
        onPageSelected(0);
        dismissAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mActionBtn.setVisibility(View.GONE);
                if (goHome) {
                    startActivity(new Intent(getActivity(), HomeMainActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), AccountActivity.class));
                }
                // Finishing here removes the guide from the back stack once the next screen has
                // opened.
                getActivity().finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void afterInit() {

    }

    @OnClick(R.id.actionBtn)
    public void onClick() {
        // Disabling clicks stops a second tap from restarting the dismiss animation and opening
        // the next screen twice.
        if (pageIndex == 2) {
            mActionBtn.setClickable(false);
            mActionBtn.startAnimation(dismissAnimation);
        } else {
            StorageUtils.clearMemory();
            mActionBtn.clearAnimation();
            // Hidden again until the next page asks for it through animateActionButton.
            mActionBtn.setVisibility(View.GONE);
            // The pre-increment moves pageIndex forward first; onPageSelected then writes the same
            // value again when the pager switches.
            mViewpager.setCurrentItem(++pageIndex);
        }

    }

    @Override
    public void animateActionButton(int position) {
        showView(mActionBtn);
        mActionBtn.startAnimation(fadeInAnimation);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a pending delayed showPage so it cannot run after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        pageIndex = position;
        // For example, position 1 picks the second drawable, and any position other than 0 or 1
        // gets the third.
        mActionBtn.setImageResource(position == 0 ? R.drawable.helppage1_1_8 : position == 1 ? R.drawable.helppage1_2_10 : R.drawable.helppage1_3_10);
        // Formatted with position + 1 and the fixed total 3, so position 0 passes 1 and 3.
        mPageNumbers.setText(getString(R.string.TxtViewPageDesc, position + 1, 3));
        // Cancelling the pending show means a fast swipe across pages shows only the last page
        // selected.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(()->{
            showPage(position);
        },200);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Adapter that returns each page's own view and ignores convertView, so a position always
     * yields the same View; getCount and getRealCount both report the page count.
     */
    private class GuidePagerAdapter extends RecyclingPagerAdapter {
        private List<GuidePage> pages = new ArrayList<>();

        public GuidePage getPage(int position) {
            return pages.get(position);
        }

        public GuidePagerAdapter setPages(List<GuidePage> pages) {
            this.pages = pages;
            return this;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public int getRealCount() {
            return pages.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            return pages.get(position).getView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
