/*
 * Grid adapter for musician cards that lets the user pick up to a set number of unlocked
 * musicians. Selected ids are kept in mSelectedMusicianIds in the order they were clicked. Each
 * change redraws every item and reports the new count to the listener. A card shows a genre badge
 * when it starts a run of a new genre, and its photo only when it is unlocked. A top-right badge
 * marks a new or a selected musician, and the selected mark wins when both apply.
 */
package com.caltenor.kaoji.module.game.musician.unlock;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.caltenor.base.utils.MImageDisplayer;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.game.base.GamePropsViewHolder;
import com.caltenor.kaoji.module.game.base.PropsAdapter;
import com.caltenor.kaoji.module.game.utils.GameValueUtils;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;
import com.caltenor.proto.Concert;

import java.util.ArrayList;
import java.util.List;

public class MusicianAdapter extends PropsAdapter<Concert.MusicianInfo> {
    /**
     * Holds ids in click order; UnlockMusicianFragment copies it in this order into the array it
     * sends to the presenter.
     */
    private List<Integer> mSelectedMusicianIds = new ArrayList<>();//选中的艺人id
    /**
     * Upper bound on the selection; with 0, no card can be selected.
     */
    private int mMaxSelectedSum = 0;//可选的艺人数量
    private OnMusicianSelectedListener mOnMusicianSelectedListener;


    public MusicianAdapter(Context context, OnMusicianSelectedListener listener, int maxSelectedSum) {
        // Starts with no data; the list is supplied later through setDataList.
        super(context, null);
        mOnMusicianSelectedListener = listener;
        mMaxSelectedSum = maxSelectedSum;
    }

    @Override
    public GamePropsViewHolder createPropsViewHolder(ViewGroup parent, int viewType) {
        return new MusicViewHolder(getContext());
    }

    @Override
    public void initPropsImgWh(Context context) {
        // Card image size comes from the px_230 and px_200 dimensions, and each view holder
        // applies it to its image's layout params.
        mPropsImgHeight = context.getResources().getDimensionPixelOffset(R.dimen.px_230);
        mPropsImgWidth = context.getResources().getDimensionPixelOffset(R.dimen.px_200);
    }

    public List<Integer> getSelectedMusicianIds() {
        return mSelectedMusicianIds;
    }

    private void notifySelectedMusicianSumChange(int sum) {
        if (mOnMusicianSelectedListener != null) {
            mOnMusicianSelectedListener.onMusicianSelected(sum);
        }
    }


    private class MusicViewHolder extends GamePropsViewHolder<Concert.MusicianInfo> {
        MusicViewHolder(Context context) {
            super(context);
            mRightTopadditionImg.setImageResource(R.drawable.icon_shelf_choose);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPropsImg.getLayoutParams();
            layoutParams.width = mPropsImgWidth;
            layoutParams.height = mPropsImgHeight;
        }

        @Override
        public void show(int position, Concert.MusicianInfo data) {
            mRightTopadditionImg.setVisibility(View.GONE);
            mBtmadditionImg.setVisibility(View.GONE);
            // A genre badge is shown on the first item and wherever the genre differs from the
            // previous item; for example, genres [1,1,2,2,1] show badges at positions 0, 2 and 4.
            if (position == 0) {
                mBtmadditionImg.setVisibility(View.VISIBLE);
            } else {
                Concert.MusicianInfo prevMusician = getDataList().get(position - 1);
                if (prevMusician.genre != data.genre) {
                    mBtmadditionImg.setVisibility(View.VISIBLE);
                }
            }
            mBtmadditionImg.setImageResource(GameValueUtils.getGenreImgResource(data.genre));
            mRightTopadditionImg.setVisibility(View.GONE);
            // The image is cleared first so that a reused holder for a locked musician does not
            // keep an earlier musician's photo.
            mPropsImg.setImageBitmap(null);
            if (data.isUnlocked) {
                MImageDisplayer.getInstance().displayUrl(mPropsImg, 0, data.unlockPhoto);
                mRightTopadditionImg.setImageResource(R.drawable.game_icon_new);
                // The "new" badge shows only for an unlocked musician whose isNewActivied flag is
                // set.
                mRightTopadditionImg.setVisibility(data.isNewActivied ? View.VISIBLE : View.GONE);
            }

            // This check comes last so that the selected icon replaces the "new" icon on the same
            // badge.
            if (mSelectedMusicianIds.contains(data.id)) {
                mRightTopadditionImg.setImageResource(R.drawable.icon_shelf_choose);
                mRightTopadditionImg.setVisibility(View.VISIBLE);
            }
            // onPropsClicked reads this tag back to learn which musician the holder shows.
            itemView.setTag(data);
        }

        @Override
        public void onPropsClicked(Concert.MusicianInfo data) {
            Concert.MusicianInfo musicianInfo = (Concert.MusicianInfo) itemView.getTag();
            // Clicks on locked musicians change nothing.
            if (musicianInfo.isUnlocked) {
                // The flag is cleared on any click of an unlocked card, even when the selection is
                // full, and it shows on the next redraw.
                data.isNewActivied = false;//点击了的都不是新解锁的
                if (mSelectedMusicianIds.contains(musicianInfo.id)) {
                    // Removes by the position that indexOf finds, because passing the int id
                    // straight to remove would treat it as an index.
                    mSelectedMusicianIds.remove(mSelectedMusicianIds.indexOf(musicianInfo.id));
                    notifyDataSetChanged();
                    notifySelectedMusicianSumChange(mSelectedMusicianIds.size());
                } else {
                    // With a maximum of 3, tapping a fourth unselected card does nothing: no sound
                    // plays and the listener is not called.
                    if (mSelectedMusicianIds.size() < mMaxSelectedSum) {
                        mSelectedMusicianIds.add(musicianInfo.id);
                        notifyDataSetChanged();
                        notifySelectedMusicianSumChange(mSelectedMusicianIds.size());
                        CommonSoundEffecUtils.playGameMusicianClickSoundEffect();//播放点击效果
                    }
                }
            }
        }
    }
}
