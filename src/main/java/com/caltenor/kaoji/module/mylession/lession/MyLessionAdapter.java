/*
 * RecyclerView adapter that shows study column entries from a list it owns, one home_study_item
 * card per entry. setDataSource either replaces or extends that list and refreshes every row. Each
 * bound holder fills its texts, cover and price from its entry. It then tags the card with the
 * entry and attaches the one click listener shared by all rows, so the listener can tell the
 * tapped entry from the view's tag.
 */
package com.caltenor.kaoji.module.mylession.lession;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.afdl.utils.TextViewUtils;
import com.caltenor.base.utils.MImageDisplayer;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.utils.MoneyUtils;
import com.caltenor.proto.StuColumn;

import java.util.ArrayList;
import java.util.List;

public class MyLessionAdapter extends RecyclerView.Adapter<MyLessionAdapter.StudyItemViewHolder> {
    private List<StuColumn.StuColumnList> lists = new ArrayList<>();
    private View.OnClickListener mOnClickListener;

    /**
     * With append false the list is cleared first: 10 items plus a page of 5 gives 15 when
     * appending and 5 when not. A null dataSource makes addAll throw.
     */
    public void setDataSource(List<StuColumn.StuColumnList> dataSource, boolean append) {
        if (!append) {
            lists.clear();
        }
        lists.addAll(dataSource);
        // Redraws all rows rather than only the added range.
        notifyDataSetChanged();
    }

    /**
     * Rows bound before this call keep the old listener until they are bound again, because the
     * listener is attached at bind time.
     */
    public MyLessionAdapter setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        return this;
    }

    @Override
    public StudyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudyItemViewHolder(View.inflate(parent.getContext(), R.layout.home_study_item, null));
    }

    @Override
    public void onBindViewHolder(StudyItemViewHolder holder, int position) {
        holder.show(lists.get(position), mOnClickListener);
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    protected static class StudyItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.className)
        TextView mClassName;
        @BindView(R.id.teacherName)
        TextView mTeacherName;
        @BindView(R.id.subscribeNumbers)
        TextView mSubscribeNumbers;
        @BindView(R.id.sellPrice)
        TextView mSellPrice;
        @BindView(R.id.divder)
        View mDivder;
        @BindView(R.id.updateInfo)
        TextView mUpdateInfo;
        @BindView(R.id.classIcon)
        ImageView mClassIcon;
        View mItemView;
        Context mContext;

        public StudyItemViewHolder(View itemView) {
            super(itemView);
            this.mItemView = itemView;
            this.mContext = itemView.getContext();
            ButterKnife.bind(this, mItemView);
        }

        public void show(StuColumn.StuColumnList info, View.OnClickListener onClickListener) {
            mClassName.setText(info.title);
            mTeacherName.setText(mContext.getString(R.string.TxtStudyColumnTeacherInfo, info.teacherName, info.teacherProfile));
            mSubscribeNumbers.setText(mContext.getString(R.string.TxtStudyColumnSubscribeInfo, info.subscriptionNumber, info.plays));
            // Reset on every bind so that a recycled holder never keeps the previous entry's
            // progress text; it is replaced when the entry carries tips.
            mUpdateInfo.setText("还没有开始学习");
            if (info.tips != null) {
                TextViewUtils.setHtml(mUpdateInfo, mContext.getString(R.string.TxtStudyColumnPlayHistoryInfo, info.tips.title));
            }
            MImageDisplayer.getInstance().displayCover(info.thumbnail, mClassIcon);
            mSellPrice.setText(getItemView().getContext().getString(R.string.TxtColumnPrice2, MoneyUtils.convertMoney(info.price)));
            // The tag is how the shared click listener tells which entry was tapped.
            mItemView.setTag(info);
            mItemView.setOnClickListener(onClickListener);
        }

        public View getItemView() {
            return mItemView;
        }
    }
}
