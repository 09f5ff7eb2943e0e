/*
 * Holds the views of the recorded-video card (thumbnail, upload progress, upload and play
 * controls, success text) and sizes the thumbnail from the screen width.
 */
package com.caltenor.kaoji.module.exam.sign.view.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class RecordVideoView extends BaseSignView {
    @BindView(R.id.videoThumb)
    public ImageView mVideoThumb;
    @BindView(R.id.progressBar)
    public RoundCornerProgressBar mProgressBar;
    @BindView(R.id.uploadBtn)
    public TextView mUploadBtn;
    @BindView(R.id.uploadingTxt)
    public TextView mUploadingTxt;
    @BindView(R.id.playBtn)
    public ImageView mPlayBtn;
    @BindView(R.id.uploadSuccess)
    public TextView mUploadSuccess;

    public RecordVideoView(View itemView) {
        super(itemView);
        // Sets the thumbnail height to 67% of the screen width, truncated to an int. A 1080 px
        // wide screen gives 723 px. The existing params object is changed in place.
        mVideoThumb.getLayoutParams().height = (int) (AppStatusUtils.getScreenWidth(itemView.getContext()) * 0.67);
    }
}
