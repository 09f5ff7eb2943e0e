/*
 * Shows the handbook's story entries as a grid of letter images, built on the shared props
 * adapter. initPropsImgWh reads the image height and width from dimension resources, and the
 * holder constructor applies fields of those names to its image layout. show() loads either the
 * unlock or the lock image from the StoryInfo, and shows a NEW badge only for unlocked entries
 * flagged new. Clicking an entry with a nonzero id passes it to the listener, clears its NEW flag
 * and redraws the list.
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

public class HandBookLetterAdapter extends PropsAdapter<Concert.StoryInfo> {

    public HandBookLetterAdapter(Context context, OnPropsClickListener mOnPropsClickListener) {
        super(context, mOnPropsClickListener);
    }

    @Override
    public GamePropsViewHolder createPropsViewHolder(ViewGroup parent, int viewType) {
        return new LetterViewHolder(getContext());
    }

    @Override
    public void initPropsImgWh(Context context) {
        // The height and width are read separately from the musician adapter, so letter images
        // keep their own 150 by 210 resource sizes.
        mPropsImgHeight = context.getResources().getDimensionPixelOffset(R.dimen.px_210);
        mPropsImgWidth = context.getResources().getDimensionPixelOffset(R.dimen.px_150);
    }

    protected class LetterViewHolder extends GamePropsViewHolder<Concert.StoryInfo> {
        @BindDimen(R.dimen.px_50)
        int mNewMarginTop;
        @BindDimen(R.dimen._px_20)
        int mNewMarginRight;

        LetterViewHolder(Context context) {
            super(context);
            // Sets a default drawable, which show() later replaces by loading a URL through
            // displayUrl.
            mPropsImg.setImageResource(R.drawable
                    .pic_letter_3_yhd);
            ((RelativeLayout.LayoutParams) mPropsImg.getLayoutParams()).width = mPropsImgWidth;
            ((RelativeLayout.LayoutParams) mPropsImg.getLayoutParams()).height = mPropsImgHeight;
            //调整右上角NEW图标的边距
            RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) mRightTopadditionImg.getLayoutParams());
            // These are the BindDimen values for the NEW badge that sits on the image's top-right
            // corner.
            layoutParams.rightMargin = mNewMarginRight;
            layoutParams.topMargin = mNewMarginTop;
        }

        @Override
        public void show(int pos, Concert.StoryInfo props) {
            // The badge is hidden first because holders are reused, so a badge left from a
            // previous item must not carry over.
            mRightTopadditionImg.setVisibility(View.GONE);
            // Locked entries load lockImg and never show the badge.
            if (props.isUnlocked) {
                MImageDisplayer.getInstance().displayUrl(mPropsImg, 0, props.unlockImg);
                mRightTopadditionImg.setVisibility(props.isNewActivied ? View.VISIBLE : View.GONE);
            } else {
                MImageDisplayer.getInstance().displayUrl(mPropsImg, 0, props.lockImg);
            }
            // The item view's tag holds the StoryInfo currently shown, so any code that reads the
            // tag gets this row's entry.
            itemView.setTag(props);
        }

        @Override
        public void onPropsClicked(Concert.StoryInfo props) {
            // An id of 0 is ignored: no callback, and the flag stays unchanged.
            if (props.id != 0) {
                notifyPropsClicked(props);
                // The flag is cleared after notifying, so during the callback the listener still
                // sees isNewActivied as it was at the click.
                props.isNewActivied = false;
                // Every row is redrawn, so show() reads the cleared flag again and hides this
                // entry's badge.
                notifyDataSetChanged();
            }
        }
    }
}
