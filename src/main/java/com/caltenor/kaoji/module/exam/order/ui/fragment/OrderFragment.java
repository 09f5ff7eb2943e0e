/*
 * Shows a tabbed order screen in which each tab is a pager page. After init, an OrderTabsPresenter
 * is created with this fragment as its OrderView and asked to load tabs. Tab data arrives through
 * setTabs, which creates one OrderListFragment per tab. initViewPager attaches an adapter that
 * serves those fragments and asks the presenter for each title, then links the TabLayout to the
 * pager. The adapter reads the fragments list directly rather than a copy, so pages and presenter
 * titles share one index.
 */
package com.caltenor.kaoji.module.exam.order.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.exam.order.presenter.OrderTabsPresenter;

import butterknife.BindView;

import com.caltenor.afdl.ui.fragment.BaseFragment;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.TabBean;
import com.caltenor.kaoji.module.exam.order.view.OrderView;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends TBaseFragment<OrderTabsPresenter> implements OrderView {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Holds one page per tab, in the order setTabs received them. Adapter positions index straight
     * into this list.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private OrderPagerAdapter pagerAdapter;

    @Override
    public void setLayoutResource() {
        this.layoutResId = R.layout.fragment_order;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void afterInit() {
        presenter = new OrderTabsPresenter(getContext(), this);
        presenter.loadTabs();
    }

    @Override
    public void initViewPager() {
        // The child fragment manager is used because the pages are nested inside this fragment.
        pagerAdapter = new OrderPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // setupWithViewPager builds its tabs from the adapter's count and page titles, so the
        // adapter must be set before this call.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public View getRootView() {
        return this.rootView;
    }

    private class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the presenter by position, so the presenter's tab order must match
            // the order of fragments.
            return presenter.getTabName(position);
        }
    }

    @Override
    public void setTabs(List<TabBean> tabs) {
        // A null list leaves the pages unchanged. Each call appends, so passing the same two tabs
        // twice yields four pages.
        if (tabs == null) {
            return;
        }
        for (TabBean tab: tabs) {
            OrderListFragment fragment = OrderListFragment.newInstance(tab);
            fragments.add(fragment);
        }
    }
}
