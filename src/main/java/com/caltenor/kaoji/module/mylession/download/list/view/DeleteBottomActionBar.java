/*
 * Bottom bar for a delete-selection mode that inflates its own layout and binds a delete button, a
 * select-all toggle and a description label. Taps are forwarded to an
 * OnDeletedDownloadItemActionListener set by the owner. The select-all state lives in the toggle
 * view's selected flag, which also decides whether delete is enabled. The owner can push state
 * back through setSelectAll, setDeleteBtnEnable and updateSelectDesc.
 */
package com.caltenor.kaoji.module.mylession.download.list.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.kaoji.R;

public class DeleteBottomActionBar extends RelativeLayout {
    @BindView(R.id.deleteBtn)
    TextView mDeleteBtn;
    @BindView(R.id.selectAllBtn)
    LinearLayout mSelectAllBtn;
    @BindView(R.id.selectDesc)
    public TextView mSelectDesc;

    private OnDeletedDownloadItemActionListener mOnDeletedDownloadItemActionListener;

    public DeleteBottomActionBar(Context context) {
        super(context);
        View.inflate(context, R.layout.download_delete_bottom, this);
        ButterKnife.bind(this);
        // Starts with the description hidden, since empty text makes updateSelectDesc set it to
        // GONE.
        updateSelectDesc("");
    }

    public DeleteBottomActionBar setOnDeletedDownloadItemActionListener(OnDeletedDownloadItemActionListener onDeletedDownloadItemActionListener) {
        this.mOnDeletedDownloadItemActionListener = onDeletedDownloadItemActionListener;
        return this;
    }

    @OnClick(R.id.deleteBtn)
    public void onMDeleteBtnClicked() {
        // With no listener set, the tap is ignored.
        if (mOnDeletedDownloadItemActionListener != null) {
            mOnDeletedDownloadItemActionListener.onDeleteActionClicked();
        }
    }

    @OnClick(R.id.selectAllBtn)
    public void onMSelectAllBtnClicked() {
        // Flips the selection first so the listener below receives the new state; enabling delete
        // runs last, so it overrides any enable change the listener makes.
        mSelectAllBtn.setSelected(!mSelectAllBtn.isSelected());
        if (mOnDeletedDownloadItemActionListener != null) {
            mOnDeletedDownloadItemActionListener.onSelectAllChanged(mSelectAllBtn.isSelected());
        }
        setDeleteBtnEnable(mSelectAllBtn.isSelected());
    }

    public void setSelectAll(boolean selectAll) {
        mSelectAllBtn.setSelected(selectAll);
        setDeleteBtnEnable(true);
    }

    public void setDeleteBtnEnable(boolean enable) {
        mDeleteBtn.setEnabled(enable);
    }

    public void updateSelectDesc(String desc) {
        // Null or empty text hides the label entirely rather than showing a blank line.
        if (TextUtils.isEmpty(desc)) {
            mSelectDesc.setVisibility(GONE);
        } else {
            mSelectDesc.setVisibility(VISIBLE);
            mSelectDesc.setText(desc);
        }
    }
}
