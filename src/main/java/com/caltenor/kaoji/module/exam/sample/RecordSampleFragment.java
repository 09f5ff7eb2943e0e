/*
 * Shows the recording sample and, through the action button, ends the host activity with RESULT_OK
 * and an empty intent. A static flag shared by every instance decides whether that button appears.
 */
package com.caltenor.kaoji.module.exam.sample;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import app.storage.StorageUtils;

/**
 * 录制样例
 */
public class RecordSampleFragment extends TBaseFragment {
    /**
     * It is read only in initViews, so it must be set before the fragment's views are built, and
     * it stays set for later instances.
     */
    public static boolean sShowActionBtn = true;
    @BindView(R.id.uploadingTxt)
    TextView mUploadingTxt;
    @BindView(R.id.videoThumb)
    ImageView mVideoThumb;
    @BindView(R.id.playBtn)
    ImageView mPlayBtn;
    @BindView(R.id.descContainer)
    LinearLayout mDescContainer;
    @BindView(R.id.actionBtn)
    TextView mActionBtn;
    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_video_sample;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        if (!sShowActionBtn) {
            hideView(mActionBtn);
        }
    }

    @Override
    protected void afterInit() {

    }

    @OnClick({R.id.playBtn, R.id.actionBtn})
    public void onClick(View view) {
        // Both buttons clear the storage cache, but only the action button goes on to close the
        // screen.
        StorageUtils.clearMemory();
        if (view.getId() == R.id.actionBtn) {
            finishWithResult();
        }
    }

    /**
     * 返回结果
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        // The result carries no extras, so the caller learns only that the user confirmed.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
