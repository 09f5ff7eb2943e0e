/*
 * Shows the session student's name, avatar and ID-card photo, and changes the submit label for a
 * student who is already verified. Like AuthFragment, it creates an IdCardAuthPresenter and loads
 * the text info. The button callbacks, onSubmitSuccess and the submit click have no body. The
 * avatar and ID-card buttons only ask the presenter to show the photo error, and only for students
 * who are not verified.
 */
package com.caltenor.kaoji.module.exam.auth2;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.session.SessionManager;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;

public class AuthInfoFragment extends TBaseFragment<IdCardAuthPresenter> implements IdCardAuthView {
    @BindView(R.id.nameEdit)
    EditText mNameEdit;
    @BindView(R.id.avatarView)
    ImageView mAvatarView;
    @BindView(R.id.warrentView)
    ImageView mWarrentView;
    @BindView(R.id.submitBtn)
    TextView mSubmitBtn;

    @Override
    public void setButtonEnabled(boolean enabled) {

    }

    @Override
    public void hideButton1() {

    }

    @Override
    public void setButtonColor(String color) {

    }

    @Override
    public void setButtonColorRes(int color) {

    }

    @Override
    public void setBtn1Text(String text) {

    }

    @Override
    public void showButton1() {

    }

    @Override
    public void onSubmitSuccess() {

    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_auth_info;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadUserInfo();
    }

    private void loadUserInfo() {
        if (SessionManager.getInstance().isStudentVerified()) {
            mSubmitBtn.setText(R.string.TxtModifyAuthHint);
        }
        // Requires a session student with a non-null authinfo; otherwise this throws
        // NullPointerException.
        ImageLoader.loadDefault(mAvatarView, SessionManager.getInstance().getStudent().authinfo.photoURL);
        ImageLoader.loadDefault(mWarrentView, SessionManager.getInstance().getStudent().authinfo.idCardPhoto);
        mNameEdit.setText(SessionManager.getInstance().getStudent().name);
    }

    @Override
    protected void afterInit() {
        presenter = new IdCardAuthPresenter(getContext(), this);
        presenter.loadAuthTextInfo();
    }

    @Override
    public TBaseFragment getFragment() {
        return this;
    }

    @OnClick({R.id.avatarBtn, R.id.warrentBtn})
    public void onClick(View view) {
        // Verified students return here, so the photo buttons do nothing for them.
        if (SessionManager.getInstance().isStudentVerified()) {
            //已经上传了认证信息
            return;
        }
        // Neither case does anything, so avatarBtn and warrentBtn both reach the same presenter
        // call below.
        switch (view.getId()) {
            case R.id.avatarBtn:
                break;
            case R.id.warrentBtn:
                break;
        }
        presenter.showPhotoError(true);
    }

    @OnClick(R.id.submitBtn)
    public void onClick() {

    }
}
