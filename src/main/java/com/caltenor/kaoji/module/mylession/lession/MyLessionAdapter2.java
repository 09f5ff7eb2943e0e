/*
 * CommonAdapter subclass that shows study column entries as home_study_item cards. onCreateView
 * inflates a row, onCreateViewHolder wraps it in a ViewHolder, and onBindViewHolder passes the
 * entry and the shared click listener to the holder. The holder fills the title, teacher and
 * subscription texts, an update line built from the entry's tips, the cover and the price. It then
 * hangs the entry and the listener on its parentLayout view.
 */
package com.caltenor.kaoji.module.mylession.lession;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.afdl.adapter.CommonAdapter;
import com.caltenor.afdl.adapter.CommonViewHolder;
import com.caltenor.afdl.utils.TextViewUtils;
import com.caltenor.base.utils.MImageDisplayer;
import com.caltenor.base.utils.TimeUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.utils.MoneyUtils;
import com.caltenor.proto.StuColumn;

public class MyLessionAdapter2 extends CommonAdapter<StuColumn.StuColumnList, MyLessionAdapter2.ViewHolder> {

    private View.OnClickListener mOnClickListener;

    public MyLessionAdapter2(Context context) {
        super(context);
    }

    /**
     * Rows bound before this call keep whatever listener they received at bind time.
     */
    public MyLessionAdapter2 setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }

    @Override
    public View onCreateView(int position, LayoutInflater inflater, int viewType) {
        return inflater.inflate(R.layout.home_study_item, null);
    }

    @Override
    public ViewHolder onCreateViewHolder(int position, View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position, StuColumn.StuColumnList item, int viewType) {
        viewHolder.show(item, mOnClickListener);
    }

    protected static class ViewHolder extends CommonViewHolder {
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
        @BindView(R.id.parentLayout)
        View mParentView;
        View mItemView;
        Context mContext;

        public ViewHolder(View itemView) {
            super(itemView);
            this.mItemView = itemView;
            this.mContext = itemView.getContext();
            ButterKnife.bind(this, mItemView);
        }

        public void show(StuColumn.StuColumnList info, View.OnClickListener onClickListener) {
            mClassName.setText(info.title);
            mTeacherName.setText(mContext.getString(R.string.TxtStudyColumnTeacherInfo, info.teacherName, info.teacherProfile));
            mSubscribeNumbers.setText(mContext.getString(R.string.TxtStudyColumnSubscribeInfo, info.subscriptionNumber, info.plays));
            // Cleared on each bind so that a reused holder does not keep the previous entry's
            // update text; the line stays empty when the entry has no tips.
            mUpdateInfo.setText("");
            if (info.tips != null) {
                // The tip time goes through TimeUtils.calcTimeDiff and, together with the tip
                // title, fills the TxtStudyColumnUpdateInfo format, which is rendered as HTML.
                TextViewUtils.setHtml(mUpdateInfo, mContext.getString(R.string.TxtStudyColumnUpdateInfo, TimeUtils.calcTimeDiff(info.tips.time), info.tips.title));
            }
            MImageDisplayer.getInstance().displayCover(info.thumbnail, mClassIcon);
            // The raw price is converted by MoneyUtils.convertMoney before filling the
            // TxtColumnPrice2 format.
            mSellPrice.setText(getItemView().getContext().getString(R.string.TxtColumnPrice2, MoneyUtils.convertMoney(info.price)));
            // Tag and listener go on parentLayout rather than the whole item view, so the listener
            // reads the entry from the tag of the view it is called with.
            mParentView.setTag(info);
            mParentView.setOnClickListener(onClickListener);
        }

        @Override
        public View getItemView() {
            return mItemView;
        }
    }
}
