/*
 * One book cell. It inflates its layout into itself, and show sets the title, a cover background
 * derived from the book's createdTime, and an indicator icon from the book's eId.
 */
package com.caltenor.kaoji.module.homework;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.base.utils.CommonTimeFormater;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.utils.task.TaskUtils;
import com.caltenor.proto.Exercisebook;

public class HomeWorkItemView extends LinearLayout {
    /**
     * Cover backgrounds; show picks one by taking getkWeekNo of the creation time modulo the array
     * length.
     */
    private static int[] mCoverRes = {R.drawable.ic_zuoyeben_benzi_07, R.drawable.ic_zuoyeben_benzi_01, R.drawable.ic_zuoyeben_benzi_03, R.drawable.ic_zuoyeben_benzi_08};
    @BindView(R.id.itemName)
    TextView mItemName;
    @BindView(R.id.itemIcon)
    ImageView mItemIcon;
    @BindView(R.id.bookCover)
    LinearLayout mBookCover;

    public HomeWorkItemView(Context context) {
        this(context, null);
    }

    public HomeWorkItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.home_work_item, this);
        ButterKnife.bind(this);
    }

    public void show(HomeWorkData data) {
        Exercisebook.ExerciseBook book = data.mExerciseBook;
        mItemName.setText(book.title);
        // Example: if getkWeekNo returns 10, then 10 % 4 = 2 picks the third cover; results that
        // are four apart share a cover.
        int coverIndex = CommonTimeFormater.getkWeekNo(data.mExerciseBook.createdTime) % mCoverRes.length;
        mBookCover.setBackgroundResource(mCoverRes[coverIndex]);
        mItemIcon.setImageResource(TaskUtils.getIndicatorResourceId(data.mExerciseBook.eId));
    }
}
