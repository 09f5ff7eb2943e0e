/*
 * Hosts a pager of child fragments with a fixed main tab at page 0, a bar of middle tabs, and a
 * fixed mine tab after them, and keeps the check marks of all three in step with the current page.
 * getFragments exposes the live list the pager adapter reads, and getTabBar, getViewPager and
 * getPagerAdapter give the presenter the other parts. Page swipes, tab clicks and the main and
 * mine buttons all go through setCurrentItem, whose listener calls selectTab. Badge data comes
 * back through showBadgeInfo or showBadgeInfoResp.
 */
package com.caltenor.kaoji.module.exam.main.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.ui.fragment.BaseFragment;
import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.Badge;
import com.caltenor.kaoji.bean.BadgeInfo;
import com.caltenor.kaoji.bean.BadgeInfoResp;
import com.caltenor.kaoji.module.exam.main.ExamMainPresenter2;
import com.caltenor.kaoji.module.exam.main.ExamMainView2;
import com.caltenor.kaoji.module.exam.main.view2.TabBar;
import com.caltenor.kaoji.module.exam.main.view.TabView;

import java.util.ArrayList;
import java.util.List;

public class MainNewFragment extends TBaseFragment<ExamMainPresenter2> implements ExamMainView2,TabBar.OnTabClickListener{

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_main)
    CheckedTextView tvMain;
    @BindView(R.id.ll_main_badge)
    View llMainBadge;
    @BindView(R.id.iv_main_badge_icon)
    ImageView ivMainBadgeIcon;
    @BindView(R.id.tv_main_badge)
    TextView tvMainBadge;
    @BindView(R.id.ll_mine_badge)
    View llMineBadge;
    @BindView(R.id.iv_mine_badge_icon)
    ImageView ivMineBadgeIcon;
    @BindView(R.id.tv_mine)
    CheckedTextView tvMine;
    @BindView(R.id.tv_mine_badge)
    TextView tvMineBadge;
    @BindView(R.id.ll_tab_container)
    LinearLayout llTabsContainer;


    /**
     * The pager adapter reads this list directly, and selectTab expects page order main, one page
     * per bar tab, then mine.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();
    private MainPagerAdapter pagerAdapter;

    private TabBar tabController;

    private void initViewPager() {
        pagerAdapter = new MainPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Keeps pages alive according to the list size at this moment; fragments added later do
        // not raise the limit.
        viewPager.setOffscreenPageLimit(this.fragments.size());
    }

    private void initTabs() {
        tabController=new TabBar(getActivity(),llTabsContainer);
        tabController.setOnTabClickListener(this);
    }

    /**
     * A null badge hides its container; otherwise each part is set only when its value is
     * non-empty, so an empty field leaves the previous color, icon or text in place.
     * Color.parseColor throws on a string it cannot read.
     */
    private void bindBadge(Badge badge, View badgeContainer, ImageView badgeIcon, TextView badgeTitle) {
        if (badge == null) {
            badgeContainer.setVisibility(View.GONE);
        } else {
            badgeContainer.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(badge.getBgColor())) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(4);
                drawable.setColor(Color.parseColor(badge.getBgColor().trim()));
                badgeContainer.setBackground(drawable);
            }
            if (!TextUtils.isEmpty(badge.getIcon())) {
                // The icon is loaded at half the badge's stated width and height, converted from
                // dp to pixels.
                ImageLoader.loadWithSize(badgeIcon, badge.getIcon(), AppStatusUtils.dpToPx(getContext(), badge.getWidth() / 2), AppStatusUtils.dpToPx(getContext(), badge.getHeight() / 2));
            }
            if (!TextUtils.isEmpty(badge.getTitle())) {
                badgeTitle.setText(badge.getTitle());
            }
            if (!TextUtils.isEmpty(badge.getTitleColor())) {
                badgeTitle.setTextColor(Color.parseColor(badge.getTitleColor().trim()));
            }
        }
    }

    /**
     * Maps a page to its tab: with 3 bar tabs, page 0 is main, pages 1 to 3 are bar tabs 0 to 2,
     * and page 4 is mine.
     */
    private void selectTab(int currentItem) {
        final int mainFragmentIndex = 0;
        final int mineFragmentIndex = tabController.getCount() + 1;
        if (presenter != null) {
            // Each page change asks for fresh badges, including the first selectTab(0) call from
            // initViews when a presenter exists.
            presenter.loadBadgeInfo2();
        }
        if (currentItem == mainFragmentIndex) {
            tvMain.setChecked(true);
            tvMine.setChecked(false);
            tabController.uncheckAll();
        } else if (currentItem == mineFragmentIndex) {
            tvMine.setChecked(true);
            tvMain.setChecked(false);
            tabController.uncheckAll();
        } else {
            // With a single bar tab the uncheck is skipped, since that tab is checked again just
            // below.
            if (tabController.getCount() > 1) {
                tabController.uncheckAll();
            }
            tvMain.setChecked(false);
            tvMine.setChecked(false);
            TabView tabView = tabController.getTab(currentItem - 1);
            // A null tab from the bar is skipped, leaving no bar tab checked.
            if (tabView != null) {
                tabView.setTabChecked(true);
            }
        }

    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_main;
    }

    @Override
    public void onTabClick(int tabIndex) {
        // Bar tab i sits at page i + 1, after the main page.
        viewPager.setCurrentItem(tabIndex + 1);
    }

    @Override
    public List<BaseFragment> getFragments() {
        return this.fragments;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initTabs();
        initViewPager();
        // The pager opens on page 0 without calling onPageSelected, so the tabs are marked here.
        selectTab(0);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        presenter = new ExamMainPresenter2(getContext(), this);
    }

    @Override
    public TabBar getTabBar() {
        return this.tabController;
    }

    @Override
    public ViewPager getViewPager() {
        return this.viewPager;
    }

    @Override
    public void showBadgeInfo(BadgeInfo badgeInfo) {
        // Missing badge info hides the main and mine badges and clears the bar's badges.
        if (badgeInfo == null) {
            llMainBadge.setVisibility(View.GONE);
            llMineBadge.setVisibility(View.GONE);
            tabController.clearBadges();
            return;
        }
        Badge main = badgeInfo.getHome();
        bindBadge(main, llMainBadge, ivMainBadgeIcon, tvMainBadge);
        final Badge mine = badgeInfo.getMine();
        bindBadge(mine, llMineBadge, ivMineBadgeIcon, tvMineBadge);

        Badge firstTab = badgeInfo.getBeikao();

        // Only the first bar tab gets a badge, taken from the beikao entry.
        tabController.setFirstBadge(firstTab);
    }


    @OnClick(R.id.rl_main)
    void clickMain() {
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.rl_mine)
    void clickMine() {
        // The mine page comes right after the last bar tab, so with 3 bar tabs it is page 4.
        int mineFragmentIndex = tabController.getCount() + 1;
        viewPager.setCurrentItem(mineFragmentIndex);
    }

    @Override
    public FragmentPagerAdapter getPagerAdapter() {
        return this.pagerAdapter;
    }

    @Override
    public void showBadgeInfoResp(BadgeInfoResp badgeInfoResp) {
        //设置标题
        setPageTitle(badgeInfoResp.getPageTitle());
        //设置右任务按钮
        handleServiceBtn(badgeInfoResp.getServiceBtn());
        // Only the main badge comes from this response; the mine badge and bar badges keep their
        // current state.
        Badge main = badgeInfoResp.getBadge();
        bindBadge(main, llMainBadge, ivMainBadgeIcon, tvMainBadge);
    }

    /**
     * 主页PagerAdapter
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside the list gets a new KaojiFragment instead of throwing.
            if (position >= 0 && position < fragments.size()) {
                return fragments.get(position);
            }
            return new KaojiFragment();
        }
    }
}
