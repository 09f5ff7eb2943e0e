/*
 * Lays out the downloads page: a column-style title bar held in its opaque white state with a
 * fixed centre title, and a view pager holding one MyDownloadContainerFragment page behind a
 * hidden tab strip. The title bar's indicator animation follows onResume and onPause, and its
 * event bus registration is dropped in onDestroyView.
 */
package com.caltenor.kaoji.module.mylession;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.mylession.download.MyDownloadContainerFragment;
import com.caltenor.kaoji.ui.views.ColumnCommonTitleBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class MyLessionContainerFramgment extends TBaseFragment {
    @BindView(R.id.titleBar)
    ColumnCommonTitleBar mTitleBar;
    @BindView(R.id.viewpagertab)
    SmartTabLayout mViewpagertab;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        EventManager.getInstance().register(this);
        initTitle();
        initViewPager();
    }

    @Override
    public void setContentLayoutId() {
        mContentLayoutId = R.layout.lession_container;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so the indicator animation runs only while this fragment is
        // resumed.
        mTitleBar.resumeIndicatorAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        mTitleBar.stopIndicatorAnimation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mTitleBar.unregisterEventBus();
    }

    private void initTitle() {
        // Full alpha on the white layer plus the hidden transparent layer keeps the bar opaque.
        mTitleBar.mTitleBarWhiteBackend.setAlpha(1.0f);
        hideView(mTitleBar.mTitleBarTransprentBackend);
        hideView(mTitleBar.mShareBtn);
        mTitleBar.mCenterTxt.setText("我的下载");
    }

    private void initViewPager() {
        mViewpagertab.setDividerColors(getResources().getColor(R.color.translucent));
        // The child fragment manager ties the page fragment to this fragment's lifecycle rather
        // than the activity's.
        FragmentPagerItemAdapter pagerItemAdapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(),
                FragmentPagerItems.with(getActivity())
                        .add(getString(R.string.TxtMyDownloadInfo), MyDownloadContainerFragment.class)
                        .create());
        mViewpager.setAdapter(pagerItemAdapter);
        // With the tab strip hidden and a single item, the pager shows only the download list.
        hideView(mViewpagertab);
        mViewpager.setCurrentItem(0);
    }
}
