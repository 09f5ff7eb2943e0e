/*
 * Shows the student's current name, avatar and ID card image from SessionManager, and lets an
 * unverified student pick a replacement for either image. A picker tap records which image view to
 * update. The gallery result from pickImage then arrives in onPathLoaded, which loads the chosen
 * file into that view. Most ExamAuthView callbacks are left empty here.
 */
package com.caltenor.kaoji.module.exam.auth;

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

public class AuthInfoFragment extends TBaseFragment<ExamAuthPresenter> implements ExamAuthView {

    @BindView(R.id.nameEdit)
    EditText mNameEdit;
    @BindView(R.id.avatarView)
    ImageView mAvatarView;
    @BindView(R.id.warrentView)
    ImageView mWarrentView;
    @BindView(R.id.submitBtn)
    TextView mSubmitBtn;
    /**
     * The view of the button tapped last (avatar or ID card), which shows the image picked for it.
     */
    private ImageView pickedView;

    private void fillUserInfo() {
        // A verified student sees the modify hint on the submit button, and onClick refuses picks
        // for them.
        if(SessionManager.getInstance().isStudentVerified()){
            mSubmitBtn.setText(R.string.TxtModifyAuthHint);
        }
        // Both images and the name come from the same session student and its authinfo.
        ImageLoader.loadDefault(mAvatarView, SessionManager.getInstance().getStudent().authinfo.photoURL);
        ImageLoader.loadDefault(mWarrentView, SessionManager.getInstance().getStudent().authinfo.idCardPhoto);
        mNameEdit.setText(SessionManager.getInstance().getStudent().name);
    }


    @Override
    public void setButtonColorRes(int colorRes) {
    }

    @Override
    public void setButtonColor(String colorHex) {

    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_auth_info;
    }

    @Override
    public void hideBtn1() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        fillUserInfo();
    }

    @Override
    protected void afterInit() {
        // The presenter exists only after afterInit.
        presenter = new ExamAuthPresenter(getContext(), this);
        presenter.loadAuthTextInfo();
    }

    @Override
    public TBaseFragment getFragment() {
        return this;
    }

    @Override
    public void setButtonEnabled(boolean enabled) {

    }


    @Override
    public void setBtn1Text(String text) {

    }

    @Override
    public void onSubmitSuccess() {

    }

    @Override
    public void showBtn1() {

    }

    @OnClick({R.id.avatarBtn, R.id.warrentBtn})
    public void onClick(View view) {
        // Verified students cannot replace either image, so the tap is ignored before pickImage
        // runs.
        if(SessionManager.getInstance().isStudentVerified()){
            return;
        }
        switch (view.getId()) {
            case R.id.avatarBtn:
                pickedView = mAvatarView;
                break;
            case R.id.warrentBtn:
                pickedView = mWarrentView;
                break;
        }
        // Both buttons pick an image from the gallery; onPathLoaded receives it.
        pickImage();
    }

    @Override
    public void onPathLoaded(String path) {
        super.onPathLoaded(path);
        // Loads into whichever view the last picker tap chose.
        ImageLoader.loadDefault(pickedView, path);
    }

    @OnClick(R.id.submitBtn)
    public void onClick() {
    }
}
