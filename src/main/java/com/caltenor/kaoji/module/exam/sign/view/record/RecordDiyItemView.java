/*
 * Declares seven views of a record item layout as public fields, assigned by
 * RecordDiyItemView_ViewBinding; it has no behaviour of its own.
 */
package com.caltenor.kaoji.module.exam.sign.view.record;

import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class RecordDiyItemView extends BaseSignView {
    @BindView(R.id.recordTitle)
    public TextView mRecordTitle;
    @BindView(R.id.trackName)
    public TextView mTrackName;
    @BindView(R.id.titleEdit)
    public EditText mTitleEdit;
    @BindView(R.id.videoItemStub)
    public ViewStub mVideoItemStub;
    @BindView(R.id.examDesc)
    public TextView mExamDesc;
    @BindView(R.id.contentLayout)
    public LinearLayout mContentLayout;
    @BindView(R.id.actionBtn)
    public TextView mActionBtn;

    /**
     * Protected and passes null to BaseSignView, so only subclasses or code in this package can
     * create it.
     */
    protected RecordDiyItemView() {
        super(null);
    }

}
