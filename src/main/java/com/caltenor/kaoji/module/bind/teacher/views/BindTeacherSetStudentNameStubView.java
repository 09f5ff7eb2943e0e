/*
 * Wraps the student-name entry. The next button is enabled only while the field holds text, and a
 * tap sends that text to the submit listener, which the fragment turns into the bind request.
 */
package com.caltenor.kaoji.module.bind.teacher.views;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.storage.StorageUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.ALEditText;

public class BindTeacherSetStudentNameStubView extends BaseViewHolder implements ALEditText.EditorActionListener {

    public interface OnStudentNameSubmitListener {
        void onSubmit(String name);
    }


    @BindView(R.id.studentNameEdit)
    ALEditText mStudentNameEdit;
    @BindView(R.id.nextBtn)
    TextView mNextBtn;

    OnStudentNameSubmitListener listener;

    public BindTeacherSetStudentNameStubView(View view, OnStudentNameSubmitListener listener) {
        super(view);
        mStudentNameEdit.setALEditorActionListener(this);
        this.listener = listener;
    }

    @Override
    public void onTextChanged(String s) {
        // For example, "" disables the button and "ab" enables it; spaces alone still count as
        // text.
        mNextBtn.setEnabled(!TextUtils.isEmpty(s));
    }

    @Override
    public void onEditorAction() {

    }

    @Override
    public void onEditorClear() {

    }

    @OnClick(R.id.nextBtn)
    public void onClick() {
        if (listener != null) {
            StorageUtils.clearMemory();
            // The name goes out untrimmed; without a listener the tap is ignored.
            listener.onSubmit(mStudentNameEdit.getText().toString());
        }
    }
}
