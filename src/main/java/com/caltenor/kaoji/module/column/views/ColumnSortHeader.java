/*
 * Sort-order header. A flag that starts as descending drives the label and the indicator, and a
 * tap on either one toggles the flag and reports the new value to the listener. setUpdateInfo sets
 * free text beside it, and setViewVisibility acts on the inner parent layout.
 */
package com.caltenor.kaoji.module.column.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.column.listener.SortTypeChangedListener;

public class ColumnSortHeader extends RelativeLayout {
    @BindView(R.id.updateInfo)
    TextView mUpdateInfo;
    @BindView(R.id.sortTypeBtn)
    TextView mSortTypeBtn;
    @BindView(R.id.sortTypeIndicator)
    ImageView mSortTypeIndicator;
    /**
     * True means descending; the constructor sets it before the first refreshSortType.
     */
    private boolean descending;
    @BindView(R.id.parentLayout)
    RelativeLayout mParentLayout;
    private SortTypeChangedListener sortTypeListener;

    public ColumnSortHeader(Context context) {
        super(context);
        this.descending = true;
        View.inflate(context, R.layout.column_sort_header, this);
        ButterKnife.bind(this);

        // Syncs label and indicator with the initial descending state; it needs the bound views,
        // so it must follow ButterKnife.bind.
        refreshSortType();
    }

    public void refreshSortType() {
        mSortTypeBtn.setText(descending ? R.string.TxtOrderDesc : R.string.TxtOrderAsc);
        // The indicator's selected state mirrors descending.
        mSortTypeIndicator.setSelected(descending);
    }

    @OnClick({R.id.sortTypeBtn, R.id.sortTypeIndicator})
    public void onViewClicked(View view) {
        // Both ids share one branch, so the label and the indicator behave the same.
        switch (view.getId()) {
            case R.id.sortTypeBtn:
            case R.id.sortTypeIndicator:
                // The flag only flips when a listener is set, so without one taps leave the order
                // and the UI unchanged. Starting from true, the first tap sets false, reports
                // false, then shows TxtOrderAsc; the listener sees the new value before the UI
                // refreshes.
                if (null != sortTypeListener) {
                    descending = !descending;
                    sortTypeListener.onSortTypeChanged(descending);
                    refreshSortType();
                }
                break;
        }
    }

    public void setOnSortTypeChangedListener(SortTypeChangedListener sortTypeChangedListener) {
        this.sortTypeListener = sortTypeChangedListener;
    }

    public void setUpdateInfo(String state) {
        mUpdateInfo.setText(state);
    }

    public void setViewVisibility(int visibility) {
        mParentLayout.setVisibility(visibility);
    }
}
