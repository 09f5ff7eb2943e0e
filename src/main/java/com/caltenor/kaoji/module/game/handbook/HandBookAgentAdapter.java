/*
 * Handbook adapter for spy entries. Each row shows the unlock photo or the lock photo, plus a
 * top-right badge for unlocked entries flagged as new. Image size comes from initPropsImgWh, and
 * the badge margins come from dimensions bound during the base holder constructor. Clicking a row
 * with a nonzero id notifies the listener, clears the new flag and refreshes the list so the badge
 * disappears.
 */
package com.caltenor.kaoji.module.game.handbook;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindDimen;

import com.caltenor.base.utils.MImageDisplayer;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.game.base.GamePropsViewHolder;
import com.caltenor.kaoji.module.game.base.OnPropsClickListener;
import com.caltenor.kaoji.module.game.base.PropsAdapter;
import com.caltenor.proto.Concert;

public class HandBookAgentAdapter extends PropsAdapter<Concert.SpyInfo> {

    public HandBookAgentAdapter(Context context, OnPropsClickListener mOnPropsClickListener) {
        super(context, mOnPropsClickListener);
    }

    @Override
    public GamePropsViewHolder createPropsViewHolder(ViewGroup parent, int viewType) {
        return new SpyPropsViewHolder(getContext());
    }

    @Override
    public void initPropsImgWh(Context context) {
        mPropsImgHeight = context.getResources().getDimensionPixelOffset(R.dimen.px_210);
        mPropsImgWidth = context.getResources().getDimensionPixelOffset(R.dimen.px_150);
    }

    protected class SpyPropsViewHolder extends GamePropsViewHolder<Concert.SpyInfo> {
        @BindDimen(R.dimen.px_30)
        int mNewMarginTop;
        @BindDimen(R.dimen._px_20)
        int mNewMarginRight;

        public SpyPropsViewHolder(Context context) {
            super(context);
            // The casts require the images to sit in a RelativeLayout; the params are changed in
            // place before the row is first laid out.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPropsImg.getLayoutParams();
            layoutParams.width = mPropsImgWidth;
            layoutParams.height = mPropsImgHeight;
            RelativeLayout.LayoutParams additionalParams = (RelativeLayout.LayoutParams) mRightTopadditionImg.getLayoutParams();
            additionalParams.rightMargin = mNewMarginRight;
            additionalParams.topMargin = mNewMarginTop;
        }

        @Override
        public void show(int position, Concert.SpyInfo data) {
            // The badge is hidden first so a recycled row never keeps one from an earlier entry;
            // only the unlocked branch can show it again.
            mRightTopadditionImg.setVisibility(View.GONE);
            if (data.isUnlocked) {
                MImageDisplayer.getInstance().displayUrl(mPropsImg, 0, data.unlockPhoto);
                mRightTopadditionImg.setVisibility(data.isNewActivied ? View.VISIBLE : View.GONE);
            } else {
                MImageDisplayer.getInstance().displayUrl(mPropsImg, 0, data.lockPhoto);
            }
            itemView.setTag(data);
        }

        @Override
        public void onPropsClicked(Concert.SpyInfo data) {
            // Returning early also leaves the entry's new flag untouched.
            if (data.id == 0) {//处理占位的0号数据
                return;
            }
            notifyPropsClicked(data);
            // The flag is cleared after the listener runs, so the listener still sees the entry's
            // original isNewActivied value.
            data.isNewActivied = false;
            // The full refresh reruns show, which now hides the badge for this entry.
            notifyDataSetChanged();
        }
    }
}
