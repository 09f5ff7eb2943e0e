/*
 * Header inflating column_detail_header2 into a RelativeLayout; it shows the teacher name alone
 * and adds a play-free layout whose visibility the caller controls. As with ColumnDetailHeader,
 * callers construct it, call bindColumnInfo with column data, and hide its content through
 * setViewVisibility, which acts on the inner parent layout.
 */
package com.caltenor.kaoji.module.column.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;
import com.caltenor.proto.StuColumn;

public class ColumnDetailHeader2 extends RelativeLayout {
    @BindView(R.id.columnCover)
    ImageView mColumnCover;
    @BindView(R.id.columnTitle)
    TextView mColumnTitle;
    @BindView(R.id.columnTeacher)
    TextView mColumnTeacher;
    @BindView(R.id.columnSubscribeCount)
    TextView mColumnSubscribeCount;
    @BindView(R.id.infoLayout)
    RelativeLayout mInfoLayout;
    @BindView(R.id.playFreeLayout)
    public RelativeLayout mPlayFreeLayout;
    @BindView(R.id.backendCoverMask)
    ImageView mBackendCoverMask;
    @BindView(R.id.parentLayout)
    RelativeLayout mParentLayout;

    public ColumnDetailHeader2(Context context) {
        super(context);
        View.inflate(context, R.layout.column_detail_header2, this);
        ButterKnife.bind(this);
    }

    /**
     * Unlike ColumnDetailHeader, this does not touch the title's or any divider's visibility, and
     * teacherProfile is not shown.
     */
    public void bindColumnInfo(StuColumn.StuColumnInfo detail) {
        mColumnTeacher.setText(detail.teacherName);
        mColumnSubscribeCount.setText(getContext().getString(R.string.TxtStudyColumnSubscribeInfo, detail.subscriptionNumber, detail.plays));
        mColumnTitle.setText(detail.title);
        ImageLoader.loadDefault(mColumnCover, detail.image);
    }

    public void setPlayFreeLayoutVisibility(int playFreeLayoutVisibility) {
        mPlayFreeLayout.setVisibility(playFreeLayoutVisibility);
    }

    public void setViewVisibility(int visibility) {
        mParentLayout.setVisibility(visibility);
    }
}
