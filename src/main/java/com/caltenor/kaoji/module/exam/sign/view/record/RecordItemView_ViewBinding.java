/*
 * Looks up each view that RecordItemView uses in a row's root view and stores it in the target's
 * fields, then clears those fields again on unbind. The constructor does every lookup at once. A
 * missing id, or a view whose class does not match the field type, stops construction with an
 * IllegalStateException that names the field, so the error never shows up later as a null or cast
 * failure. unbind() undoes the constructor and may run only once per instance.
 */
package com.caltenor.kaoji.module.exam.sign.view.record;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class RecordItemView_ViewBinding<T extends RecordItemView> implements Unbinder {
    /**
     * Set from construction until unbind; a null value marks an instance that has already been
     * unbound.
     */
    protected T target;

    public RecordItemView_ViewBinding(T target, View source) {
        this.target = target;
        target.mRecordTitle = Utils.findRequiredViewAsType(source, R.id.recordTitle, "field 'mRecordTitle'", TextView.class);
        target.mSelectBtn = Utils.findRequiredViewAsType(source, R.id.selectBtn, "field 'mSelectBtn'", TextView.class);
        target.mExamDesc = Utils.findRequiredViewAsType(source, R.id.examDesc, "field 'mExamDesc'", TextView.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", LinearLayout.class);
        target.mActionBtn = Utils.findRequiredViewAsType(source, R.id.actionBtn, "field 'mActionBtn'", TextView.class);
        // The field gets the ViewStub itself, not the view it inflates later. After inflation the
        // stub takes itself out of the hierarchy, and this binding leaves the field on the stub.
        target.mVideoItemStub = Utils.findRequiredViewAsType(source, R.id.videoItemStub, "field 'mVideoItemStub'", ViewStub.class);
        target.mTrackName = Utils.findRequiredViewAsType(source, R.id.trackName, "field 'mTrackName'", TextView.class);
        target.recordWatchPlayHint = Utils.findRequiredViewAsType(source, R.id.record_watch_play_hint, "field 'recordWatchPlayHint'", ImageView.class);
        target.llRecordWatchPlayHint = Utils.findRequiredViewAsType(source, R.id.ll_record_watch_play_hint, "field 'llRecordWatchPlayHint'", LinearLayout.class);
        target.titleEdit = Utils.findRequiredViewAsType(source, R.id.titleEdit, "field 'titleEdit'", EditText.class);
        target.rlRecordMainHint = Utils.findRequiredViewAsType(source, R.id.rl_record_main_hint, "field 'rlRecordMainHint'", RelativeLayout.class);
        target.ivRecordMainHint = Utils.findRequiredViewAsType(source, R.id.iv_record_main_hint, "field 'ivRecordMainHint'", ImageView.class);
        target.actionBtnSimulator = Utils.findRequiredViewAsType(source, R.id.actionBtn_simulator, "field 'actionBtnSimulator'", TextView.class);
        target.actionBtnOffical = Utils.findRequiredViewAsType(source, R.id.actionBtn_offical, "field 'actionBtnOffical'", TextView.class);
        target.llShizouBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_shizou_bottom_btn, "field 'llShizouBottomBtn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws, so each binding instance must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Clears every field bound above so the target no longer holds the views. Any later read
        // of these fields on the target gives null.
        target.mRecordTitle = null;
        target.mSelectBtn = null;
        target.mExamDesc = null;
        target.mContentLayout = null;
        target.mActionBtn = null;
        target.mVideoItemStub = null;
        target.mTrackName = null;
        target.recordWatchPlayHint = null;
        target.llRecordWatchPlayHint = null;
        target.titleEdit = null;
        target.rlRecordMainHint = null;
        target.ivRecordMainHint = null;
        target.actionBtnSimulator = null;
        target.actionBtnOffical = null;
        target.llShizouBottomBtn = null;

        // Dropping the target releases it and also arms the guard above for any repeat call.
        this.target = null;
    }
}
