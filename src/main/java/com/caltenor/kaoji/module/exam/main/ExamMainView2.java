/*
 * View contract for ExamMainPresenter2. It exposes the badge display methods and the pager pieces
 * the presenter rebuilds when tabs change.
 */
package com.caltenor.kaoji.module.exam.main;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.caltenor.afdl.ui.fragment.BaseFragment;
import com.caltenor.afdl.view.BaseView;
import com.caltenor.kaoji.bean.BadgeInfo;
import com.caltenor.kaoji.bean.BadgeInfoResp;
import com.caltenor.kaoji.module.exam.main.view2.TabBar;

import java.util.List;

public interface ExamMainView2 extends BaseView {

    void showBadgeInfoResp(BadgeInfoResp badgeInfoResp);

    void showBadgeInfo(BadgeInfo badgeInfo);

    /**
     * The returned list must be mutable, because ExamMainPresenter2 clears and refills it before
     * notifying the pager adapter.
     */
    List<BaseFragment> getFragments();

    FragmentPagerAdapter getPagerAdapter();

    ViewPager getViewPager();

    TabBar getTabBar();
}
