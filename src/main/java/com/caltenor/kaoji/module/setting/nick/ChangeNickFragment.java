/*
 * Lets the user edit their nickname. The field starts with the session student's current name, and
 * the keyboard's editor action hands the typed text to ChangeNickPresenter. The presenter calls
 * finishPage to close the activity once the change is accepted. Focus and blur callbacks from
 * ALEditText show and hide the cursor, and the title-bar back button clears StorageUtils caches
 * before closing the screen.
 */
package com.caltenor.kaoji.module.setting.nick;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.session.SessionManager;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.ALEditText;
import com.caltenor.proto.Data;

import app.storage.StorageUtils;

public class ChangeNickFragment extends TBaseFragment<ChangeNickPresenter> implements ChangeNickView, ALEditText.EditorActionListener {

    @BindView(R.id.nickEdit)
    ALEditText mNickEdit;
    @BindView(R.id.center_txt)
    TextView mCenterTxt;
    private String originalNick;
    Data.Student student;

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_change_nick;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mCenterTxt.setText(R.string.TxtNickPrefix);
        // Requires a student in the session, since its nickName is read directly.
        student = SessionManager.getInstance().getStudent();
        originalNick = student.nickName;
        mNickEdit.setText(originalNick);
        mNickEdit.setALEditorActionListener(this);
    }

    @OnClick(R.id.nickEdit)
    public void onClick() {
        mNickEdit.setCursorVisible(true);
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        // The memory cache is cleared for any id routed here; the disk cache is cleared only for
        // the back button.
        StorageUtils.clearMemory();
        switch (view.getId()) {
            case R.id.title_back:
                StorageUtils.clearDiskCache();
                getActivity().finish();
                break;
        }
    }

    @Override
    protected void afterInit() {
        presenter = new ChangeNickPresenter(getContext(), this);
    }

    @Override
    public void onEditorAction(String text) {
        // The done key sends the name as typed; the server trims and checks it.
        presenter.setNickname(text);
    }

    @Override
    public void onEditorFocus() {
        mNickEdit.setCursorVisible(true);
    }

    @Override
    public void onEditorBlur() {
        mNickEdit.setCursorVisible(false);
    }

    @Override
    public void finishPage() {
        getActivity().finish();
    }
}
