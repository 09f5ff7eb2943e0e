/*
 * Collects the old, new and repeated new password and passes them unchecked to the presenter,
 * which validates them and sends the request. On success the presenter calls onChangePwdSuccess,
 * which closes the host activity.
 */
package com.caltenor.kaoji.module.account.pwd;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import app.storage.StorageUtils;

public class ChangePwdFragment extends TBaseFragment<ChangePwdPresenter> implements ChangePwdView {

    @BindView(R.id.oldPwdEditView)
    EditText mOldPwdEditView;
    @BindView(R.id.oldPwdLayout)
    LinearLayout mOldPwdLayout;
    @BindView(R.id.newPwdEditView)
    EditText mNewPwdEditView;
    @BindView(R.id.newPwdLayout)
    LinearLayout mNewPwdLayout;
    @BindView(R.id.newPwdAgainEditView)
    EditText mNewPwdAgainEditView;
    @BindView(R.id.newPwdAgainLayout)
    LinearLayout mNewPwdAgainLayout;
    @BindView(R.id.modifyBtn)
    TextView mModifyBtn;

    @Override
    public void setLayoutResource() {
        layoutResId= R.layout.fragment_change_pwd;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void afterInit() {
        // The presenter is created here, so onClick relies on afterInit having already run.
        presenter=new ChangePwdPresenter(getContext(),this);
    }

    @OnClick(R.id.modifyBtn)
    public void onClick() {
        StorageUtils.clearMemory();
        // Reads raw text without trimming; the presenter catches empty or mismatched entries.
        String oldPwd=mOldPwdEditView.getText().toString();
        String newPwd=mNewPwdEditView.getText().toString();
        String newPwdAgain=mNewPwdAgainEditView.getText().toString();
        presenter.changePassword(oldPwd,newPwd,newPwdAgain);
    }


    @Override
    public void onChangePwdSuccess() {
        // Finishing the host activity also removes this fragment; getActivity is assumed non-null
        // here.
        getActivity().finish();
    }
}
