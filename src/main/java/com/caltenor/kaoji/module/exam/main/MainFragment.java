/*
 * Builds the main tab screen: a ViewPager of fragments, a fixed main button, a fixed Mine button
 * and a TabBar of server tabs, all kept in step. initViews fills the pager's list with its two
 * starting pages. afterInit creates ExamMainPresenter2 and asks it to load tabs, and the getters
 * expose the list, adapter, pager and TabBar through ExamMainView2. Any page change recolors the
 * buttons, checks the matching server tab and reloads badge info.
 */
package com.caltenor.kaoji.module.exam.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.ui.fragment.BaseFragment;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.BadgeInfo;
import com.caltenor.kaoji.bean.BadgeInfoResp;
import com.caltenor.kaoji.module.exam.main.view2.TabBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a pager with two pages: index 0 is ExamMainFragment and index 1 is MineFragment. The
 * server tabs, once loaded, put their pages between them, so tab i is page i + 1.
 */
public class MainFragment extends TBaseFragment<ExamMainPresenter2> implements ExamMainView2, TabBar.OnTabClickListener {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_main)
    TextView tvMain;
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
    TextView tvMine;
    @BindView(R.id.tv_mine_badge)
    TextView tvMineBadge;
    @BindView(R.id.ll_tab_container)
    LinearLayout llTabsContainer;

    /**
     * The same list object is returned by getFragments and read by the adapter, so a change made
     * through getFragments is what the pager shows once the adapter is notified.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private TabBar tabsController;
    private MainPagerAdapter pagerAdapter;

    private void initViewPager() {
        pagerAdapter = new MainPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Only onPageSelected matters: it recolors the buttons on every page change, whether by
        // swipe or by click.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabColors(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void addFragments() {
        fragments.add(new ExamMainFragment());
        fragments.add(new MineFragment());
    }

    /**
     * The TabBar draws the server tabs inside llTabsContainer and reports their clicks to
     * onTabClick.
     */
    private void initTabs() {
        tabsController = new TabBar(getActivity(), llTabsContainer);
        tabsController.setOnTabClickListener(this);
    }

    @Override
    public void onTabClick(int tabIndex) {
        // Tab index 0 is page 1, since page 0 is the main page.
        viewPager.setCurrentItem(tabIndex + 1);
    }

    private void updateTabColors(int position) {
        // presenter is set only in afterInit; until then the badge reload is skipped.
        if (presenter != null) {
            presenter.loadBadgeInfo();
        }
        // The main page is first and the Mine page last; a page between them checks its server tab.
        tabsController.uncheckAll();
        // With two server tabs the list has four pages: position 0 picks case 0, position 3 picks
        // case 1, and positions 1 and 2 pick the default. With only the two starting pages,
        // position 1 is the last page and picks case 1.
        switch (position == 0 ? 0 : position == fragments.size() - 1 ? 1 : 2) {
            case 0:
                tvMain.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_normal, 0, 0);
                tvMain.setTextColor(getResources().getColor(R.color.main_selector));
                tvMine.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_me_normal, 0, 0);
                tvMine.setTextColor(getResources().getColor(R.color.main_unselector));
                break;
            case 1:
                tvMain.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_hui, 0, 0);
                tvMain.setTextColor(getResources().getColor(R.color.main_unselector));
                tvMine.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_me_hui, 0, 0);
                tvMine.setTextColor(getResources().getColor(R.color.main_selector));
                break;
            default:
                // position - 1 undoes the +1 of onTabClick, so page 2 checks tab 1.
                tabsController.getTab(position - 1).setTabChecked(true);
                tvMain.setTextColor(getResources().getColor(R.color.main_unselector));
                tvMine.setTextColor(getResources().getColor(R.color.main_unselector));
        }
    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_main;
    }

    @Override
    public List<BaseFragment> getFragments() {
        return fragments;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initTabs();
        addFragments();
        initViewPager();
        // The pager opens on page 0 without calling onPageSelected, so the tabs are marked here.
        updateTabColors(0);
    }

    @OnClick(R.id.rl_main)
    void clickMain() {
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.rl_mine)
    void clickMine() {
        // The Mine page is the last one, also after the server tabs were put before it.
        viewPager.setCurrentItem(fragments.size() - 1);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // Tabs are requested once per creation of this presenter.
        presenter = new ExamMainPresenter2(getContext(), this);
        presenter.loadTabs();
    }

    @Override
    public TabBar getTabBar() {
        return tabsController;
    }

    private class MainPagerAdapter extends FragmentPagerAdapter {
        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Guards against a null list by reporting no pages.
            return fragments == null ? 0 : fragments.size();
        }

        /**
         * getItem runs only when no fragment is attached yet for the position's item id; it
         * returns the list entry itself.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * The presenter replaces the pages once the server tabs arrive: a page is known by its
         * fragment, so a position that now holds another fragment shows that one.
         */
        @Override
        public long getItemId(int position) {
            return System.identityHashCode(fragments.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            // A fragment still in the list reports its current index, so it can move. One no
            // longer in the list gets POSITION_NONE, and the pager removes its page on the next
            // notifyDataSetChanged.
            int position = fragments.indexOf(object);
            return position < 0 ? POSITION_NONE : position;
        }
    }

    @Override
    public FragmentPagerAdapter getPagerAdapter() {
        // These getters implement ExamMainView2 and hand out the live adapter and pager fields,
        // not copies.
        return pagerAdapter;
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void showBadgeInfo(BadgeInfo badgeInfo) {

    }

    @Override
    public void showBadgeInfoResp(BadgeInfoResp badgeInfoResp) {

    }
}
