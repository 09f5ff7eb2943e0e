/*
 * Fills RecordDiyItemView's seven view fields from a source view in the constructor and nulls them
 * in unbind. Each lookup throws if its id is missing or has another class. unbind throws if the
 * target was already cleared.
 */
package com.caltenor.kaoji.module.exam.sign.view.record;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class RecordDiyItemView_ViewBinding <T extends RecordDiyItemView> implements Unbinder {
    protected T target;
    public RecordDiyItemView_ViewBinding(T target,View source){
        this.target =target;
        target.mRecordTitle = Utils.findRequiredViewAsType(source, R.id.recordTitle, "field 'mRecordTitle'", TextView.class);
        target.mTrackName = Utils.findRequiredViewAsType(source, R.id.trackName, "field 'mTrackName'", TextView.class);
        target.mTitleEdit = Utils.findRequiredViewAsType(source, R.id.titleEdit, "field 'mTitleEdit'", EditText.class);
        // Bound as a ViewStub, so binding must happen before the stub is inflated. Inflating
        // replaces the stub in the hierarchy and the id would then find another view.
        target.mVideoItemStub = Utils.findRequiredViewAsType(source, R.id.videoItemStub, "field 'mVideoItemStub'", ViewStub.class);
        target.mExamDesc = Utils.findRequiredViewAsType(source, R.id.examDesc, "field 'mExamDesc'", TextView.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", LinearLayout.class);
        target.mActionBtn = Utils.findRequiredViewAsType(source, R.id.actionBtn, "field 'mActionBtn'", TextView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mRecordTitle = null;
            target.mTrackName = null;
            target.mTitleEdit = null;
            target.mVideoItemStub = null;
            target.mExamDesc = null;
            target.mContentLayout = null;
            target.mActionBtn = null;
            // Cleared last so a repeated unbind is caught by the null check.
            this.target = null;

        }
    }
}
