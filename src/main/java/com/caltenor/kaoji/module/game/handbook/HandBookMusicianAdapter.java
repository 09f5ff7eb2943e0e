/*
 * Shows musicians in the handbook grid and marks where each genre begins. Every holder shows the
 * musician's unlock or lock photo, a NEW badge for unlocked musicians flagged new, and a genre
 * image at position 0 and wherever a musician's genre differs from the one before it. Each genre
 * therefore gets a single marker only when the data list keeps each genre's musicians together. A
 * click works the same as in the letter adapter: if the id is nonzero, the listener is notified,
 * the NEW flag is cleared and the list is redrawn.
 */
package com.caltenor.kaoji.module.game.handbook;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.caltenor.base.utils.MImageDisplayer;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.game.base.GamePropsViewHolder;
import com.caltenor.kaoji.module.game.base.OnPropsClickListener;
import com.caltenor.kaoji.module.game.base.PropsAdapter;
import com.caltenor.kaoji.module.game.utils.GameValueUtils;
import com.caltenor.proto.Concert;

public class HandBookMusicianAdapter extends PropsAdapter<Concert.MusicianInfo> {
    public HandBookMusicianAdapter(Context context, OnPropsClickListener onPropsClickListener) {
        super(context, onPropsClickListener);
    }

    @Override
    public GamePropsViewHolder createPropsViewHolder(ViewGroup parent, int viewType) {
        return new MusicViewHolder(getContext());
    }

    @Override
    public void initPropsImgWh(Context context) {
        // Musician images use their own 200 by 230 resource sizes, read once for the adapter.
        mPropsImgHeight = context.getResources().getDimensionPixelOffset(R.dimen.px_230);
        mPropsImgWidth = context.getResources().getDimensionPixelOffset(R.dimen.px_200);
    }

    private class MusicViewHolder extends GamePropsViewHolder<Concert.MusicianInfo> {
        MusicViewHolder(Context context) {
            super(context);
            mPropsImg.setImageResource(R.drawable.musician20_home);
            ((RelativeLayout.LayoutParams) mPropsImg.getLayoutParams()).width = mPropsImgWidth;
            ((RelativeLayout.LayoutParams) mPropsImg.getLayoutParams()).height = mPropsImgHeight;
        }

        @Override
        public void show(int pos, Concert.MusicianInfo props) {
            // Both overlays are reset first because a reused holder may have shown them for
            // another musician.
            mBtmadditionImg.setVisibility(View.GONE);
            mRightTopadditionImg.setVisibility(View.GONE);
            // Example: genres [1,1,2,2,1] show the marker at positions 0, 2 and 4.
            if (pos == 0) {
                mBtmadditionImg.setVisibility(View.VISIBLE);
            } else {
                // This branch only runs when pos is at least 1, so pos - 1 is a valid index into
                // the same data list.
                Concert.MusicianInfo lastMusicianInfo = getDataList().get(pos - 1);
                if (lastMusicianInfo.genre != props.genre) {
                    mBtmadditionImg.setVisibility(View.VISIBLE);
                }
            }
            // The genre image is set on every row; the visibility chosen above decides whether it
            // appears.
            mBtmadditionImg.setImageResource(GameValueUtils.getGenreImgResource(props.genre));
            if (props.isUnlocked) {
                MImageDisplayer.getInstance().displayUrl(mPropsImg, 0, props.unlockPhoto);
                // Only unlocked musicians can show the NEW badge; locked ones load lockPhoto and
                // keep it hidden.
                mRightTopadditionImg.setVisibility(props.isNewActivied ? View.VISIBLE : View.GONE);
            } else {
                MImageDisplayer.getInstance().displayUrl(mPropsImg, 0, props.lockPhoto);
            }
            // The tag holds the MusicianInfo currently shown in this row.
            itemView.setTag(props);
        }

        @Override
        public void onPropsClicked(Concert.MusicianInfo props) {
            // An id of 0 skips the callback and leaves the flag as it is.
            if (props.id != 0) {
                notifyPropsClicked(props);
                props.isNewActivied = false;
                notifyDataSetChanged();
            }
        }
    }
}
