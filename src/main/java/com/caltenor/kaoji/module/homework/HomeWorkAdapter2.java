/*
 * Lays homework books out as a grid inside a list, with each row holding up to three books from
 * the flat data list. getCount divides the list size by three and rounds up. The holder's show
 * maps row p to data indices 3p, 3p+1 and 3p+2, labels the row's year and month from the first of
 * those, and picks a divider by comparing its formatTime with the previous row's last item. A tap
 * on a book cell plays a sound and passes the book stored in the view tag to the
 * OnBookClickListener given at construction.
 */
package com.caltenor.kaoji.module.homework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.afdl.adapter.CommonAdapter;
import com.caltenor.afdl.adapter.CommonViewHolder;
import com.caltenor.afdl.views.AfdlViewClickListener;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;
import com.caltenor.proto.Exercisebook;

public class HomeWorkAdapter2 extends CommonAdapter<HomeWorkData, HomeWorkAdapter2.HomeWorkViewHolder> {
    /**
     * Books per row. getCount and the index arithmetic in show both depend on it, while the holder
     * has exactly three slot fields.
     */
    private static final int DEFAULT_NUMBER_PER_LINE = 3;
    private OnBookClickListener mOnBookClickListener;

    public HomeWorkAdapter2(Context context, OnBookClickListener clickListener) {
        super(context);
        mOnBookClickListener = clickListener;
    }

    @Override
    public View onCreateView(int position, LayoutInflater inflater, int viewType) {
        return inflater.inflate(R.layout.home_work_item_main, null);
    }

    @Override
    public HomeWorkViewHolder onCreateViewHolder(int position, View itemView, int viewType) {
        return new HomeWorkViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HomeWorkViewHolder holder, int position, HomeWorkData data, int viewType) {
        holder.show(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    // one list row per three books, rounded up
    @Override
    public int getCount() {
        // Example: 7 books give 7 / 3 = 2 full rows plus overflow 1, so 3 rows; 6 books give 2
        // rows; an empty list gives 0 rows.
        int overflow = (getDataList().size() % DEFAULT_NUMBER_PER_LINE);
        return (getDataList().size() / DEFAULT_NUMBER_PER_LINE) + (overflow == 0 ? 0 : 1);
    }

    protected class HomeWorkViewHolder extends CommonViewHolder {
        @BindView(R.id.yearTxt)
        TextView mYearTxt;
        @BindView(R.id.monthTxt)
        TextView mMonthTxt;
        @BindView(R.id.homeWorkItem1)
        HomeWorkItemView mHomeWorkItem1;
        @BindView(R.id.homeWorkItem2)
        HomeWorkItemView mHomeWorkItem2;
        @BindView(R.id.homeWorkItem3)
        HomeWorkItemView mHomeWorkItem3;
        @BindView(R.id.timeDivider)
        View mTimeDivider;
        @BindView(R.id.bottomDivider)
        View mBottomDivider;

        /**
         * One listener is shared by all three slots, and the book reaches it through the view tag
         * that show sets, so a slot must have its tag set before it is clicked.
         */
        private AfdlViewClickListener mBookClickedListener = new AfdlViewClickListener(1000) {
            @Override
            public void onFired(View view) {
                if (mOnBookClickListener != null) {
                    Exercisebook.ExerciseBook book = (Exercisebook.ExerciseBook) view.getTag();
                    CommonSoundEffecUtils.playCommonItemSoundEffect();
                    mOnBookClickListener.onBookClicked(book);
                }
            }
        };

        public HomeWorkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void show(int position) {
            // Example: row 2 reads indices 6, 7 and 8; an index at or past the list size yields
            // null instead of an out-of-range get.
            HomeWorkData item1 = position * HomeWorkAdapter2.DEFAULT_NUMBER_PER_LINE >= getDataList().size() ? null
                    : getDataList().get(position * HomeWorkAdapter2.DEFAULT_NUMBER_PER_LINE);
            HomeWorkData item2 = position * HomeWorkAdapter2.DEFAULT_NUMBER_PER_LINE + 1 >= getDataList().size() ? null
                    : getDataList().get(position * HomeWorkAdapter2.DEFAULT_NUMBER_PER_LINE + 1);
            HomeWorkData item3 = position * HomeWorkAdapter2.DEFAULT_NUMBER_PER_LINE + 2 >= getDataList().size() ? null
                    : getDataList().get(position * HomeWorkAdapter2.DEFAULT_NUMBER_PER_LINE + 2);
            // The row above. Its last slot, index 3(p-1)+2 = 3p-1, is the item just before item1
            // in the list.
            final int lastActivePosition = position - 1;

            mYearTxt.setText(item1.mYear);
            mMonthTxt.setText(getContext().getString(R.string.TxtMonth, item1.mMonth));
            mTimeDivider.setVisibility(View.GONE);
            mBottomDivider.setVisibility(View.GONE);

            // The first row always shows the time divider.
            if (lastActivePosition < 0) {
                mTimeDivider.setVisibility(View.VISIBLE);
            } else {
                HomeWorkData lastItem = lastActivePosition * HomeWorkAdapter2.DEFAULT_NUMBER_PER_LINE + 2 >= getDataList().size() ? null
                        : getDataList().get(lastActivePosition * HomeWorkAdapter2.DEFAULT_NUMBER_PER_LINE + 2);
                // If formatTime differs from the previous row's last book, the time divider is
                // shown; otherwise the bottom divider separates rows of the same period. When
                // lastItem is null, both dividers stay hidden.
                if (lastItem != null) {
                    if (!lastItem.formatTime.equals(item1.formatTime)) {
                        mTimeDivider.setVisibility(View.VISIBLE);
                    } else {
                        mBottomDivider.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Slots are reset first so a slot shows a book only when this row sets one. INVISIBLE
            // rather than GONE keeps each empty slot's space, so cells stay in their columns.
            mHomeWorkItem1.setVisibility(View.INVISIBLE);
            mHomeWorkItem2.setVisibility(View.INVISIBLE);
            mHomeWorkItem3.setVisibility(View.INVISIBLE);
            if (item1.mExerciseBook != null) {
                mHomeWorkItem1.setTag(item1.mExerciseBook);
                mHomeWorkItem1.setOnClickListener(mBookClickedListener);
                mHomeWorkItem1.setVisibility(View.VISIBLE);
                mHomeWorkItem1.show(item1);
            }
            if (item2.mExerciseBook != null) {
                mHomeWorkItem2.setTag(item2.mExerciseBook);
                mHomeWorkItem2.setOnClickListener(mBookClickedListener);
                mHomeWorkItem2.setVisibility(View.VISIBLE);
                mHomeWorkItem2.show(item2);
            }
            if (item3.mExerciseBook != null) {
                mHomeWorkItem3.setTag(item3.mExerciseBook);
                mHomeWorkItem3.setOnClickListener(mBookClickedListener);
                mHomeWorkItem3.setVisibility(View.VISIBLE);
                mHomeWorkItem3.show(item3);
            }
        }
    }

    /**
     * Receives the book of a tapped cell; HomeWorkFragment2 implements it to open the book detail.
     */
    protected interface OnBookClickListener {
        void onBookClicked(Exercisebook.ExerciseBook exerciseBook);
    }
}
