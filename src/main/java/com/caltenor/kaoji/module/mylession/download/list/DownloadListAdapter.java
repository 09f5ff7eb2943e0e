/*
 * Shows downloaded lesson terms as list rows and lets the user play a term, act on its download,
 * or pick rows for deletion. The adapter keeps two pieces of shared state, the delete-mode flag
 * and the selected list. It passes both, together with the audio listener, into ViewHolder.show on
 * every bind. Each mode or selection change calls notifyDataSetChanged so that all rows redraw.
 * Clicks on a row's play and action buttons go back out through the AudioActionListener set by the
 * host. Play state is read from the ColumnPlayerManager singleton at bind time, so a row shows the
 * playing animation only after it is rebound.
 */
package com.caltenor.kaoji.module.mylession.download.list;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.afdl.adapter.CommonAdapter;
import com.caltenor.afdl.adapter.CommonViewHolder;
import com.caltenor.base.module.downloader.DownloaderStateViewHelper;
import com.caltenor.base.utils.CommonTimeFormater;
import com.caltenor.db.bean.DownloadInfo;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.column.listener.AudioActionListener;
import com.caltenor.kaoji.module.player.ColumnPlayerManager;
import com.caltenor.proto.StuColumn;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载列表适配器
 */

public class DownloadListAdapter extends CommonAdapter<DownloadInfo, DownloadListAdapter.ViewHolder> {
    /**
     * Receives play and download requests from rows; if it is null, those clicks do nothing.
     */
    private AudioActionListener mAudioActionListener;
    /**
     * Rows picked in delete mode, checked with contains, so membership follows DownloadInfo
     * equality; getSelectedList returns this same list, not a copy.
     */
    private List<DownloadInfo> mSelectedList = new ArrayList<>();
    private boolean isInDeleteMode = false;

    public DownloadListAdapter(Context context) {
        super(context);
    }

    public void setAudioActionListener(AudioActionListener mAudioActionListener) {
        this.mAudioActionListener = mAudioActionListener;
    }

    @Override
    public View onCreateView(int position, LayoutInflater mInflater, int viewType) {
        return mInflater.inflate(R.layout.download_item, null);
    }

    @Override
    public ViewHolder onCreateViewHolder(int position, View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, DownloadInfo data, int viewType) {
        holder.show(data, mAudioActionListener, isInDeleteMode, mSelectedList);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public List<DownloadInfo> getSelectedList() {
        return mSelectedList;
    }

    public void resetSelectedList() {
        mSelectedList.clear();
        notifyDataSetChanged();
    }

    /**
     * The list is cleared first so that already selected items are not added twice; with 3 rows
     * and 1 already selected, it ends with 3 entries, not 4.
     */
    public void selectAll() {
        resetSelectedList();
        mSelectedList.addAll(getDataList());
        notifyDataSetChanged();
    }

    public void toDeleteMode() {
        isInDeleteMode = true;
        notifyDataSetChanged();
    }

    /**
     * The selected list is left as it is, so those rows show as selected again if delete mode is
     * turned back on.
     */
    public void offDeleteMode() {
        isInDeleteMode = false;
        notifyDataSetChanged();
    }

    /**
     * Row views are filled by ButterKnife.bind in the constructor, and the field names and ids
     * must match the generated binding class.
     */
    protected static class ViewHolder extends CommonViewHolder {
        @BindView(R.id.playIndicator)
        ImageView mPlayIndicator;
        @BindView(R.id.termTitle)
        TextView mTermTitle;
        @BindView(R.id.updateTime)
        TextView mUpdateTime;
        @BindView(R.id.actionBtn)
        ImageView mActionBtn;
        @BindView(R.id.downloadedIv)
        ImageView mDownloadedIv;
        @BindView(R.id.downloadPercent)
        TextView mDownloadPercent;
        @BindView(R.id.downloadError)
        TextView mDownloadError;
        @BindView(R.id.selectAllIndicator)
        ImageView mSelectAllIndicator;
        private Context mContext;
        private AudioActionListener mAudioActionListener;
        private StuColumn.StuColumnTermList mTermList;
        /**
         * show sets this to true every time, so the play button is always enabled and the download
         * state is always drawn.
         */
        private boolean isPaied;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContext = itemView.getContext();
        }

        public void show(DownloadInfo downloadInfo, AudioActionListener audioActionListener, boolean isInDeleteMode, List<DownloadInfo> mSelectedList) {
            final StuColumn.StuColumnTermList term = downloadInfo.getTermInfo();
            mTermList = term;
            isPaied = true;
            mAudioActionListener = audioActionListener;
            mTermTitle.setText(term.title);
            // The size recorded with the term is used first; 0 counts as unknown and falls back to
            // the size stored with the download record.
            int fileSize=downloadInfo.getTermInfo().audioSize;
            if(fileSize==0){
                fileSize=downloadInfo.getFileSize();
            }
            mUpdateTime.setText(mContext.getString(R.string.TxtTermDetailDesc,
                    CommonTimeFormater.formartPlayTime(downloadInfo.getTermInfo().audioDuration),
                    Formatter.formatFileSize(mContext, fileSize)));
            // A recycled row may still hold a running playing animation from another term, so it
            // is stopped before the plain play icon replaces it.
            Drawable playDrawable = mPlayIndicator.getDrawable();
            if (playDrawable instanceof AnimationDrawable) {
                ((AnimationDrawable) playDrawable).stop();
            }
            mPlayIndicator.setImageResource(R.drawable.list_play_btn_selector);
            mPlayIndicator.setEnabled(isPaied || term.audition);
            StuColumn.StuColumnTermList curTerm = ColumnPlayerManager.getInstance().getPlayingInfo();
            boolean isPlaying = ColumnPlayerManager.getInstance().isPlaying();
            // Rows are matched by term id, and only while the player is actually playing; a paused
            // current term shows the normal play icon.
            if (curTerm != null && curTerm.id == term.id && isPlaying) {
                mPlayIndicator.setImageResource(R.drawable.playing_anim_blue);
                AnimationDrawable playingDrawable = (AnimationDrawable) mPlayIndicator.getDrawable();
                playingDrawable.start();
            }
            //处理下载状态
            mActionBtn.setVisibility(View.GONE);
            // All three state views are hidden first, so a recycled row shows none of the previous
            // term's state unless the helper turns it back on.
            mDownloadedIv.setVisibility(View.GONE);
            mDownloadPercent.setVisibility(View.GONE);
            if (isPaied) {
                DownloaderStateViewHelper.showDownloadStateView(mActionBtn,
                        mDownloadedIv, mDownloadPercent, term.id, isPaied, mDownloadError);
            }
            mSelectAllIndicator.setVisibility(View.GONE);
            mPlayIndicator.setVisibility(View.VISIBLE);
            // In delete mode the selection marker takes the play button's place; INVISIBLE rather
            // than GONE keeps the play button's space, so the row layout does not shift.
            if (isInDeleteMode) {
                mSelectAllIndicator.setVisibility(View.VISIBLE);
                mPlayIndicator.setVisibility(View.INVISIBLE);
                mSelectAllIndicator.setSelected(mSelectedList.contains(downloadInfo));
            }
        }

        @OnClick({R.id.playIndicator, R.id.actionBtn})
        public void onViewClicked(View view) {
            // Both buttons send the term from the latest show call, so a recycled holder reports
            // the term it currently displays.
            switch (view.getId()) {
                case R.id.playIndicator:
                    if (mAudioActionListener != null) {
                        mAudioActionListener.onPlayRequest(mTermList);
                    }
                    break;
                case R.id.actionBtn:
                    if (mAudioActionListener != null) {
                        mAudioActionListener.onDownloadRequest(mTermList);
                    }
                    break;
            }
        }
    }
}
