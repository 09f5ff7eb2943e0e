/*
 * Shows the happiness ranking on two tabs, week and total, each a RankFragment that learns its
 * type from the REQUEST_INT_TYPE argument, under a header of three RankTopView cards. The
 * presenter delivers the top three of each ranking through updateWeekRankList and
 * updateTotalRankList. Both sets are cached so that switching tabs can redraw the header from
 * memory. The header and its description always follow selectedPage: page 0 is week and page 1 is
 * total.
 */
package com.caltenor.kaoji.module.rank;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.activity.WebViewActivity;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.rank.list.RankFragment;
import com.caltenor.proto.Data;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import app.storage.StorageUtils;

public class RankContainer extends TBaseFragment<RankContainerPresenter> implements RankContainerView {

    @BindView(R.id.rankDesc)
    TextView mRankDesc;
    @BindView(R.id.rankNumber1)
    RankTopView mRankNumber1;
    @BindView(R.id.rankNumber2)
    RankTopView mRankNumber2;
    @BindView(R.id.rankNumber3)
    RankTopView mRankNumber3;
    @BindView(R.id.viewpagertab)
    SmartTabLayout mViewpagertab;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Index of the visible tab, where 0 is week and 1 is total; only onPageSelected changes it.
     */
    private int selectedPage = 0;

    /**
     * Top three of each ranking, kept so that refreshRankView can redraw the cards after a tab
     * switch; they stay null until the presenter delivers them, and the cards show null as empty.
     */
    private Data.RankInfo weekRankFirst;
    private Data.RankInfo weekRankSecond;
    private Data.RankInfo weekRankThird;
    private Data.RankInfo totalRankFirst;
    private Data.RankInfo totalRankSecond;
    private Data.RankInfo totalRankThird;

    /**
     * Both tabs use the same fragment class and differ only in the type argument. The child
     * fragment manager ties the page fragments to this fragment's lifecycle. The page listener is
     * set on the tab layout, which receives page changes from the view pager.
     */
    private void setupViewPager() {
        mViewpagertab.setDividerColors(MApplication.getInstance().getColorCompat(R.color.common_divider));
        Bundle weekArgs = new Bundle();
        weekArgs.putInt("REQUEST_INT_TYPE", RankConstans.RANK_TYEP_WEEK);
        Bundle totalArgs = new Bundle();
        totalArgs.putInt("REQUEST_INT_TYPE", RankConstans.RANK_TYEP_TOTAL);
        FragmentManager manager = getChildFragmentManager();
        FragmentPagerItems.Creator create = FragmentPagerItems.with(getActivity());

        create.add(getString(R.string.TxtWeekRank), RankFragment.class,weekArgs);
        create.add(getString(R.string.TxtTotalRank), RankFragment.class,totalArgs);

        FragmentPagerItems items = create.create();
        final FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(manager, items);
        mViewpager.setAdapter(adapter);
        mViewpagertab.setViewPager(mViewpager);
        mViewpagertab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectedPage = i;
                refreshRankView();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Sets the description and cards for the selected page; any page index other than 0 or 1
     * changes nothing.
     */
    private void refreshRankView() {
        switch (selectedPage){
            case 0:
                mRankDesc.setText(R.string.TxtAboutWeekRank);
                showTopRanks(selectedPage, weekRankFirst, weekRankSecond, weekRankThird);
                break;
            case 1:
                mRankDesc.setText(R.string.TxtAboutTotalRank);
                showTopRanks(selectedPage, totalRankFirst, totalRankSecond, totalRankThird);
                break;
            default:
                break;
        }
    }

    /**
     * Calls StorageUtils.clearMemory first, then opens the weekly ranking help page in
     * WebViewActivity.
     */
    private void onHelpClicked(View v){
        StorageUtils.clearMemory();
        WebViewActivity.start(getActivity(),"https://rank.example/h5/student_week_happiness_ranking.html","");
    }

    /**
     * type names the ranking the cards belong to; data for the tab not on screen is dropped here
     * but stays in the cached fields. infos needs at least three entries, and any of them may be
     * null.
     */
    private void showTopRanks(int type,Data.RankInfo... infos) {
        if (type!=selectedPage) return;
        mRankNumber1.bindRankInfo(infos[0]);
        mRankNumber2.bindRankInfo(infos[1]);
        mRankNumber3.bindRankInfo(infos[2]);
    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_rank_container;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Tapping the description text opens the help page.
        mRankDesc.setOnClickListener(this::onHelpClicked);
        setupViewPager();
    }

    @Override
    protected void afterInit() {
        // The presenter gets this fragment as its view and sends rank data back through the two
        // update methods below.
        presenter = new RankContainerPresenter(getContext(),this);
    }

    @Override
    public void updateTotalRankList(Data.RankInfo first, Data.RankInfo second, Data.RankInfo third) {
        totalRankFirst = first;
        totalRankSecond = second;
        totalRankThird = third;
        // Passing 1 means the cards change only while the total tab is selected.
        showTopRanks(1, first, second, third);
    }

    @Override
    public void updateWeekRankList(Data.RankInfo first, Data.RankInfo second, Data.RankInfo third) {
        weekRankFirst = first;
        weekRankSecond = second;
        weekRankThird = third;
        showTopRanks(0, first, second, third);
    }
}
