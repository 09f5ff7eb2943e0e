/*
 * Header above the downloaded list. It shows either a summary of completed downloads with a
 * delete-all button or, in delete mode, a selection prompt without that button. Tapping delete-all
 * is forwarded to the listener as a batch-delete request, and the owner switches between the two
 * looks with changeModeView.
 */
package com.caltenor.kaoji.module.mylession.download.list.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.kaoji.R;

public class DownloadedHeaderView extends RelativeLayout {

    private OnDeletedDownloadItemActionListener mOnDeletedDownloadItemActionListener;
    @BindView(R.id.downloadInfoHint)
    TextView mDownloadInfoHint;
    @BindView(R.id.deleteAllBtn)
    TextView mDeleteAllBtn;
    @BindView(R.id.parentLayout)
    RelativeLayout mParentLayout;

    public DownloadedHeaderView(Context context) {
        super(context);
        View.inflate(context, R.layout.download_action_header, this);
        ButterKnife.bind(this);
    }

    /**
     * Changes visibility only on the inner parent layout, not on this view itself.
     */
    public void setViewVisiblity(int visibilty) {
        mParentLayout.setVisibility(visibilty);
    }

    public DownloadedHeaderView setOnDeletedDownloadItemActionListener(OnDeletedDownloadItemActionListener onDeletedDownloadItemActionListener) {
        this.mOnDeletedDownloadItemActionListener = onDeletedDownloadItemActionListener;
        return this;
    }

    @OnClick(R.id.deleteAllBtn)
    public void onViewClicked() {
        if (mOnDeletedDownloadItemActionListener != null) {
            mOnDeletedDownloadItemActionListener.onBatchDeleteClicked();
        }
    }

    /**
     * In delete mode the count and storage text are ignored and a fixed prompt is shown. Otherwise
     * both fill the TxtDownloadSuccessSum format as its two arguments, for example a count of 3
     * and the storage description.
     */
    public void changeModeView(boolean isInDeleteMode, int downloadCompleteCount, String storageDesc) {
        if (isInDeleteMode) {
            mDownloadInfoHint.setText("请选择你要删除的音频");
            mDeleteAllBtn.setVisibility(GONE);
        } else {
            mDeleteAllBtn.setVisibility(VISIBLE);
            mDownloadInfoHint.setText(getContext().getString(R.string.TxtDownloadSuccessSum, downloadCompleteCount, storageDesc));
        }
    }
}
