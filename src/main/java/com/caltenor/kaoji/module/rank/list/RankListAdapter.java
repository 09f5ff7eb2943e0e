/*
 * Adapts a list of RankInfo records to ranking rows. For each row the adapter inflates rank_item
 * and wraps it in a RankListViewHolder, whose constructor binds the child views through
 * ButterKnife. bindItemView then copies the rank, nickname, happiness and avatar into those views.
 */
package com.caltenor.kaoji.module.rank.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.afdl.adapter.BaseRecyclerAdapter;
import com.caltenor.afdl.adapter.BaseViewHolder;
import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;
import com.caltenor.proto.Data;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankListAdapter extends BaseRecyclerAdapter<Data.RankInfo, RankListAdapter.RankListViewHolder> {

    public RankListAdapter(Context context) {
        super(context);
    }

    @Override
    public View createItemView(int position, LayoutInflater layoutInflater, int viewType) {
        // With a null parent, the root layout parameters declared in rank_item are not applied to
        // the inflated view.
        return layoutInflater.inflate(R.layout.rank_item, null);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public boolean isEmpty() {
        // Reports non-empty even when there is no data.
        return false;
    }

    @Override
    public void bindItemView(RankListViewHolder viewHolder, int position, Data.RankInfo rankInfo, int type) {
        viewHolder.bindData(rankInfo);
    }

    @Override
    public RankListViewHolder createViewHolder(int position, View view, int viewType) {
        return new RankListViewHolder(view);
    }

    protected class RankListViewHolder extends BaseViewHolder {

        @BindView(R.id.rankNumber)
        TextView mRankNumber;
        @BindView(R.id.userAvatar)
        CircleImageView mUserAvatar;
        @BindView(R.id.rankUserName)
        TextView mRankUserName;
        @BindView(R.id.rankUserHappiness)
        TextView mRankUserHappiness;

        RankListViewHolder(View view) {
            super(view);
            // Binding here fills the four @BindView fields before bindData can use them.
            ButterKnife.bind(this, view);
        }

        void bindData(Data.RankInfo rankInfo) {
            // Unlike the header row, list rows keep the layout's text size whatever the rank.
            mRankNumber.setText(String.valueOf(rankInfo.rank));
            mRankUserName.setText(rankInfo.nickname);
            mRankUserHappiness.setText(String.valueOf(rankInfo.happyness));
            ImageLoader.loadWithPlaceholder(mUserAvatar, rankInfo.avatar, R.drawable.default_avatar);
        }
    }
}
