/*
 * Shows two pages in a ViewPager under a HomeWorkTitleView and keeps the two in step both ways. A
 * tap on the title moves the pager through onSectionChanged, and a page change updates the title
 * through onPageSelected. The start page comes from the REQUEST_INT_TYPE argument.
 */
package com.caltenor.kaoji.module.homework.all;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.homework.HomeWorkFragment2;
import com.caltenor.kaoji.module.homework.commented.CommentedHomeWorkFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class AllHomeWorkContainerFragment extends TBaseFragment implements HomeWorkTitleView.SectionChangedListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.homeTitle)
    HomeWorkTitleView mHomeTitle;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        parseArg();
        initViewPager();
    }
    /**
     * Index of the page to open at start; it stays 0 when no arguments were set.
     */
    int mIndex = 0;

    @Override
    protected void initPresenter() {

    }

    @Override
    public void setContentLayoutId() {
        mContentLayoutId = R.layout.fragment_homework2;
    }

    @Override
    public void onSectionChanged(boolean isInAll) {
        // The all section maps to page 1 and the commented section to page 0.
        if (isInAll) {
            mViewPager.setCurrentItem(1);
        } else {
            mViewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // setActivieSection updates the title without calling back, so this does not loop into
        // onSectionChanged.
        mHomeTitle.setActivieSection(position != 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void parseArg() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mIndex = bundle.getInt("REQUEST_INT_TYPE");
        }
    }

    private void initViewPager() {
        // Page 0 receives this fragment's arguments, including the serialized task bytes, while
        // page 1 gets none.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), FragmentPagerItems.with(getActivity())
                .add(getString(R.string.TxtWeekRank), CommentedHomeWorkFragment.class, getArguments())
                .add(getString(R.string.TxtTotalRank), HomeWorkFragment2.class)
                .create());
        // The page listener is added before setCurrentItem so that selecting the start page can
        // update the title as well.
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(mIndex);
        // The title listener is set last, so it is absent until the pager holds its pages.
        mHomeTitle.mSectionChangedListener = this;
    }
}
