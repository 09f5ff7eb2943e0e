/*
 * Header view that inflates column_detail_header into itself, binds its child views with
 * ButterKnife and fills them from a StuColumnInfo. Callers construct it, then call bindColumnInfo
 * each time column data arrives. setViewVisibility toggles the inner parent layout rather than
 * this view, so this view stays attached and only its content hides.
 */
package com.caltenor.kaoji.module.column.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;
import com.caltenor.proto.StuColumn;

public class ColumnDetailHeader extends LinearLayout {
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
    @BindView(R.id.bottom_divider)
    View mBottomDivider;
    @BindView(R.id.backendCoverMask)
    ImageView mBackendCoverMask;
    @BindView(R.id.parentLayout)
    LinearLayout mParentLayout;

    public ColumnDetailHeader(Context context) {
        super(context);
        // Inflation must come before ButterKnife.bind, because the binding looks the child ids up
        // in the inflated tree and fails if one is missing.
        View.inflate(context, R.layout.column_detail_header, this);
        ButterKnife.bind(this);
    }

    /**
     * Both visibility branches are set explicitly, so a reused header reverts correctly when
     * needGone changes between calls. The teacher line formats teacherName and teacherProfile into
     * one string resource, and the count line formats subscriptionNumber and plays the same way.
     */
    public void bindColumnInfo(StuColumn.StuColumnInfo detail, boolean needGone) {
        mColumnTeacher.setText(getContext().getString(R.string.TxtStudyColumnTeacherInfo, detail.teacherName, detail.teacherProfile));
        mColumnSubscribeCount.setText(getContext().getString(R.string.TxtStudyColumnSubscribeInfo, detail.subscriptionNumber, detail.plays));
        mColumnTitle.setText(detail.title);
        ImageLoader.loadDefault(mColumnCover, detail.image);
        if (needGone) {
            mColumnTitle.setVisibility(GONE);
            mBottomDivider.setVisibility(GONE);
        } else {
            mColumnTitle.setVisibility(VISIBLE);
            mBottomDivider.setVisibility(VISIBLE);
        }
    }

    public void setViewVisibility(int visibility) {
        mParentLayout.setVisibility(visibility);
    }
}
