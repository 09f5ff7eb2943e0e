/*
 * Shows a list of books as tappable rows. Each bind styles the row from its BooksBean: a top
 * margin only on the first row, the book's own text and background colours or the defaults saved
 * from the layout, its cover image, and the active or inactive check icon from setSelectionIcons.
 * Tapping a row makes its book the only active one, refreshes the rows that changed, and then
 * calls the listener.
 */
package com.caltenor.kaoji.module.book.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.click.ItemClickListener;
import com.caltenor.base.adapter.BaseRecyclerAdapter;
import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.BooksResp;

public class BookAdapter extends BaseRecyclerAdapter<BooksResp.BooksBean> {

    /**
     * Called on every row tap after the active flags are updated; it may be null.
     */
    private ItemClickListener listener;

    /**
     * Image sources for the check mark; null until setSelectionIcons is called.
     */
    private BooksResp.SelectionIconsBean selectionIcons;

    public BookAdapter(Context context) {
        super(context);
    }

    /**
     * Returns an empty string when no icon is set, and bindData then leaves the check image as it
     * is.
     */
    private String getActivedIcon() {
        if (selectionIcons != null && !TextUtils.isEmpty(selectionIcons.getActived()))
            return selectionIcons.getActived();
        else {
            return "";
        }
    }

    private String getUnactiveIcon() {
        if (selectionIcons != null && !TextUtils.isEmpty(selectionIcons.getUnactive()))
            return selectionIcons.getUnactive();
        else {
            return "";
        }
    }

    @Override
    protected int[] getLayoutIds() {
        return new int[]{R.layout.book_item};
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int type) {
        return new BookHolder(view);
    }

    class BookHolder extends BaseViewHolder {

        @BindView(R.id.constraintlayout)
        ConstraintLayout constraintLayout;

        @BindView(R.id.iv_cover)
        ImageView mIvCover;

        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.iv_check)
        ImageView mIvCheck;

        /**
         * Each holder owns and reuses one params object, so changing topMargin here affects only
         * this row.
         */
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        /**
         * Text colours and background read from the inflated layout in the constructor. They are
         * restored for books with no colour of their own, so a reused row does not keep the
         * previous book's styling.
         */
        ColorStateList defaultTextColors;

        Drawable defaultBackground;

        public BookHolder(View itemView) {
            super(itemView);
            defaultTextColors = mTvName.getTextColors();
            defaultBackground = constraintLayout.getBackground();
        }

        @Override
        public void bindData(int position) {
            // Only the first row gets the px_40 top offset. Every other position is reset to 0
            // because holders are reused.
            if (position == 0)
                layoutParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.px_40);
            else
                layoutParams.topMargin = 0;
            constraintLayout.setLayoutParams(layoutParams);

            final
            BooksResp.BooksBean book = getItem(position);

            mTvName.setText(book.getBookName());

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            if (!TextUtils.isEmpty(book.getTextColor()))
                mTvName.setTextColor(Color.parseColor(book.getTextColor()));
            else
                mTvName.setTextColor(defaultTextColors);

            if (!TextUtils.isEmpty(book.getBgColor())) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(Color.parseColor(book.getBgColor()));
                // The radius is in pixels: 20 on every screen density.
                gradientDrawable.setCornerRadius(20);
                constraintLayout.setBackground(gradientDrawable);
            } else {
                constraintLayout.setBackground(defaultBackground);
            }

            if (!TextUtils.isEmpty(book.getBookImg()))
                ImageLoader.loadWithSize(mIvCover, book.getBookImg(), 0, ImageLoader.getDefaultCornerRadius());

            if (book.isActived()){
                if (!TextUtils.isEmpty(getActivedIcon()))
                    ImageLoader.loadDefault(mIvCheck,getActivedIcon());
            }
            else {
                if (!TextUtils.isEmpty(getUnactiveIcon()))
                    ImageLoader.loadDefault(mIvCheck,getUnactiveIcon());
            }

            getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the book that is already active skips the update and only reaches
                    // the listener.
                    if (!book.isActived()) {
                        book.setActived(true);
                        // Any other active book is cleared, whether or not its row was bound.
                        for (int i = 0; i < getItems().size(); i++) {
                            BooksResp.BooksBean last = getItems().get(i);
                            if (last != null && last != book && last.isActived()) {
                                last.setActived(false);
                                notifyItemChanged(i);
                            }
                        }
                        // Rebinds the tapped row so it shows the active icon.
                        notifyItemChanged(position);
                    }
                    if (listener != null)
                        listener.onItemClick(v, position);
                }
            });
        }
    }

    public void
    setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectionIcons(BooksResp.SelectionIconsBean selectionIcons) {
        this.selectionIcons = selectionIcons;
    }
}
