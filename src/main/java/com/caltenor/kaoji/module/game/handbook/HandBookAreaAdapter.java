/*
 * Handbook adapter for district entries, where each row stacks a description overlay on the
 * district image. Unlocked rows show the thumbnail, the name, a description formatted with
 * activedOrder, and a new badge when flagged. Locked rows show a fixed shelf image and the
 * unlockHappyniess value as the condition. Clicking a row with a nonzero id notifies the listener,
 * clears the new flag and refreshes the list.
 */
package com.caltenor.kaoji.module.game.handbook;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.caltenor.base.stub.BaseStubView;
import com.caltenor.base.utils.MImageDisplayer;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.game.base.GamePropsViewHolder;
import com.caltenor.kaoji.module.game.base.OnPropsClickListener;
import com.caltenor.kaoji.module.game.base.PropsAdapter;
import com.caltenor.kaoji.utils.TextViewUtils;
import com.caltenor.proto.Concert;

/**
 * 地区图鉴适配器
 */
public class HandBookAreaAdapter extends PropsAdapter<Concert.DistrictInfo> {

    public HandBookAreaAdapter(Context context, OnPropsClickListener mOnPropsClickListener) {
        super(context, mOnPropsClickListener);
    }

    @Override
    public GamePropsViewHolder createPropsViewHolder(ViewGroup parent, int viewType) {
        return new AreaViewHolder(getContext());
    }

    @Override
    public void initPropsImgWh(Context context) {
        // These sizes are read once when the adapter is built; every AreaViewHolder sizes both its
        // image and its overlay from them.
        mPropsImgHeight = context.getResources().getDimensionPixelOffset(R.dimen.px_320);
        mPropsImgWidth = context.getResources().getDimensionPixelOffset(R.dimen.px_240);
    }

    protected class AreaViewHolder extends GamePropsViewHolder<Concert.DistrictInfo> {
        @BindDimen(R.dimen.px_10)
        int mNewMarginTop;
        @BindDimen(R.dimen._px_20)
        int mNewMarginRight;
        private AreaDescViewHolder mAreaDescViewHolder;

        AreaViewHolder(Context context) {
            super(context);
            // The overlay is inflated without a parent and is attached to the row a few lines
            // below.
            mAreaDescViewHolder = new AreaDescViewHolder(View.inflate(context, R.layout.area_props_additional_layout, null));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPropsImg.getLayoutParams();
            layoutParams.width = mPropsImgWidth;
            layoutParams.height = mPropsImgHeight;
            ((RelativeLayout) itemView).addView(mAreaDescViewHolder.getView(), layoutParams);
            // The margin fields were already filled by the binding that ran inside super(context).
            RelativeLayout.LayoutParams additionalParams = (RelativeLayout.LayoutParams) mRightTopadditionImg.getLayoutParams();
            additionalParams.rightMargin = mNewMarginRight;
            additionalParams.topMargin = mNewMarginTop;
        }

        @Override
        public void show(int position, Concert.DistrictInfo data) {
            // The badge is reset before branching so a recycled row does not keep an earlier
            // entry's badge.
            mRightTopadditionImg.setVisibility(View.GONE);
            if (data.isUnlocked) {
                MImageDisplayer.getInstance().displayUrl(mPropsImg, 0, data.thumbImage);
                // Each branch sets both overlay panels: unlocked rows show the name panel and hide
                // the condition panel, and locked rows do the reverse. Without this, a recycled
                // row would keep stale panels.
                mAreaDescViewHolder.mUnlockConditionParent.setVisibility(View.GONE);
                mAreaDescViewHolder.mUnlockParent.setVisibility(View.VISIBLE);
                mAreaDescViewHolder.mDistrictName.setText(data.districtName);
                // The string resource is formatted with activedOrder and rendered as HTML.
                TextViewUtils.setHtml(mAreaDescViewHolder.mDistrictAgentDesc, getContext().getString(R.string.TxtAreaReachDesc, data.activedOrder));
                mRightTopadditionImg.setVisibility(data.isNewActivied ? View.VISIBLE : View.GONE);
            } else {
                mPropsImg.setImageResource(R.drawable.map_shelf_wjs);
                mAreaDescViewHolder.mUnlockConditionParent.setVisibility(View.VISIBLE);
                mAreaDescViewHolder.mUnlockParent.setVisibility(View.GONE);
                // The value is shown as a plain number; for example, 500 displays as "500".
                mAreaDescViewHolder.mUnlockCondition.setText(String.valueOf(data.unlockHappyniess));
            }
            itemView.setTag(data);
        }

        @Override
        public void onPropsClicked(Concert.DistrictInfo data) {
            if (data.id == 0) {//处理占位的0号数据
                return;
            }
            // The listener runs before the flag is cleared; the full refresh then reruns show and
            // hides this entry's badge.
            notifyPropsClicked(data);
            data.isNewActivied = false;
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the overlay's views; its binding class fills these fields, and AreaViewHolder.show
     * switches their visibility and text.
     */
    protected class AreaDescViewHolder extends BaseStubView {
        @BindView(R.id.unlockCondition)
        TextView mUnlockCondition;//解锁条件
        @BindView(R.id.unlockConditionParent)
        LinearLayout mUnlockConditionParent;//解锁条件父容器
        @BindView(R.id.districtName)
        TextView mDistrictName;//地区名称
        @BindView(R.id.districtAgentDesc)
        TextView mDistrictAgentDesc;//地区描述

        @BindView(R.id.unlockParent)
        LinearLayout mUnlockParent;//解锁描述父容器

        public AreaDescViewHolder(View view) {
            super(view);
        }
    }
}
