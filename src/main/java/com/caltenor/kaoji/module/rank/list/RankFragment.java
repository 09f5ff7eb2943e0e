/*
 * Shows a ranking screen with a header row for the current user, then a spacer block, then a list
 * of RankInfo rows from a RankListAdapter. initData2 turns off paging and pull-to-refresh and then
 * builds the views. setupListeners creates the presenter with the current rankType. The presenter
 * answers through three callbacks: two feed list data to the adapter and one fills the header row.
 */
package com.caltenor.kaoji.module.rank.list;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.fragment.TBasePtrListViewFragment;
import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.kaoji.R;
import com.caltenor.proto.Data;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RankFragment extends TBasePtrListViewFragment<RankListPresenter> implements RankListView {

    private RankListAdapter rankAdapter;
    private MeRankInfo meRankInfo;
    /**
     * Stays 0 unless arguments exist. A bundle without "REQUEST_INT_TYPE" also yields 0, because
     * that is Bundle.getInt's default.
     */
    private int rankType = 0;

    private void initViews() {
        // The header reuses the rank_item layout of the list rows, so the user's own entry looks
        // like a list entry.
        meRankInfo = new MeRankInfo(View.inflate(getContext(), R.layout.rank_item, null));
        getListView().addHeaderView(meRankInfo.getItemView());
        // Headers appear in the order they are added: the user row first, then the section spacer,
        // then the adapter rows.
        getListView().addHeaderView(View.inflate(getContext(), R.layout.common_default_list_section_block, null));
        rankAdapter = new RankListAdapter(getContext());
        setAdapter(rankAdapter);
        Bundle data = getArguments();
        if (data != null) {
            rankType = data.getInt("REQUEST_INT_TYPE");
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        setLoadMoreEnabled(false);
        setPullToRefreshEnabled(false);
        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    protected void setupListeners() {
        // The presenter gets whatever rankType holds at this moment: 0 unless initViews has
        // already read the arguments.
        presenter = new RankListPresenter(getContext(), this, rankType);
    }

    @Override
    public void onUpdateTotalRankList(List<Data.RankInfo> infos) {
        // Total and weekly lists are handled identically, and both go to the same adapter.
        rankAdapter.setDataList(false, infos);
    }

    @Override
    public void updateMeRankInfo(Data.RankInfo info) {
        // A null info leaves the header as it was, which is the bare layout if nothing was bound
        // before.
        if (info != null) {
            meRankInfo.bindData(info);
        }
    }

    @Override
    public void onUpdateWeekRankList(List<Data.RankInfo> infos) {
        rankAdapter.setDataList(false, infos);
    }

    /**
     * Holder for the header row; its annotated fields are filled by the matching _ViewBinding
     * class.
     */
    protected class MeRankInfo extends BaseViewHolder {

        @BindView(R.id.rankNumber)
        TextView mRankNumber;
        @BindView(R.id.userAvatar)
        CircleImageView mUserAvatar;
        @BindView(R.id.rankUserName)
        TextView mRankUserName;
        @BindView(R.id.rankUserHappiness)
        TextView mRankUserHappiness;

        @BindDimen(R.dimen.px_40)
        int RankLeftMargin;
        @BindDimen(R.dimen.px_50)
        int RankRightMargin;
        @BindDimen(R.dimen.px_16)
        int unRankLeftMargin;
        @BindDimen(R.dimen.px_16)
        int unRankRightMargin;
        @BindDimen(R.dimen.px_4)
        int boarderWith;
        /**
         * Both text sizes are already pixel values, which is why bindData applies them with
         * COMPLEX_UNIT_PX.
         */
        @BindDimen(R.dimen.sp_24)
        int unRankTextSize;
        @BindDimen(R.dimen.sp_32)
        int rankTextSize;

        public MeRankInfo(View itemView) {
            super(itemView);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRankNumber.getLayoutParams();
        }

        /**
         * Rank 0 means not ranked; its number is shown smaller.
         */
        void bindData(Data.RankInfo info) {
            mRankNumber.setText(String.valueOf(info.rank));
            // Rank 3 takes rankTextSize (sp_32) and rank 0 takes unRankTextSize (sp_24). A
            // negative rank also takes the smaller size, since only rank > 0 counts as ranked. The
            // unit is pixels because getDimensionPixelSize has already scaled the value, and an SP
            // unit would scale it a second time.
            mRankNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, info.rank > 0 ? rankTextSize : unRankTextSize);
            mRankUserName.setText(info.nickname);
            mRankUserHappiness.setText(String.valueOf(info.happyness));
            // default_avatar is passed as the placeholder for the avatar image.
            ImageLoader.loadWithPlaceholder(mUserAvatar, info.avatar, R.drawable.default_avatar);
        }
    }
}
