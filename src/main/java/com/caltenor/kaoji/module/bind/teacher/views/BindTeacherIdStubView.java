/*
 * Wraps the teacher-number entry. The next button is enabled only while the field has text, and a
 * tap passes that text to the submit listener. A second link opens an information dialog for users
 * without a teacher number.
 */
package com.caltenor.kaoji.module.bind.teacher.views;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.storage.StorageUtils;
import app.ui.dialog.ImageDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.ALEditText;

public class BindTeacherIdStubView extends BaseViewHolder implements ALEditText.EditorActionListener {

    @BindView(R.id.teacherIdEdit)
    ALEditText mTeacherIdEdit;
    @BindView(R.id.nextBtn)
    TextView mNextBtn;
    @BindView(R.id.noTeacherNumberBtn)
    TextView mNoTeacherNumberBtn;

    public interface OnTeacherIdSubmitListener {
        void onSubmit(String teacherId);
    }

    private OnTeacherIdSubmitListener listener;

    public BindTeacherIdStubView(View view, OnTeacherIdSubmitListener listener) {
        super(view);
        // The bound fields are used right after super(view), so the base holder must already have
        // bound them.
        mTeacherIdEdit.setALEditorActionListener(this);
        this.listener = listener;
        // Html.fromHtml renders the markup in the string resource as styled text.
        mNoTeacherNumberBtn.setText(Html.fromHtml(getContext().getString(R.string.TxtNoTeacherNumber)));
        mNoTeacherNumberBtn.setOnClickListener((view1) -> showNoTeacherIdDialog(view1));
    }

    private void showNoTeacherIdDialog(View view){
        StorageUtils.clearMemory();
        // The dialog is built on the activity currently in front rather than on this holder's
        // context.
        ImageDialog.ImageDialogBuilder builder = new ImageDialog.ImageDialogBuilder(CurrentActivity.getInstance().getActivity());
        builder.setIconResource(R.drawable.pic_bdls_card_lsh);
        builder.setMessage(getContext().getString(R.string.TxtFuckOffBitch));
        builder.setTitle(getContext().getString(R.string.TxtAboutNoTeacherId));
        builder.create().show();
    }


    @Override
    public void onTextChanged(String s) {
        // Empty text disables the button, so "" gives disabled and "12" enabled; a string of
        // spaces still counts as text.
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
            // The text is passed untrimmed; with no listener the tap does nothing.
            listener.onSubmit(mTeacherIdEdit.getText().toString());
        }
    }

}
