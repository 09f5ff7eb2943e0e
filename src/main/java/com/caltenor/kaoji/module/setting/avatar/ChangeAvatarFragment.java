/*
 * Screen for changing the user's avatar. It shows the current session portrait and opens the
 * shared AvatarMenu when the button is tapped. The menu calls back into onSelectImage or
 * onTakePhoto, which hand off to the base fragment's picker or camera. The chosen file path comes
 * back through onPathLoaded, and the presenter uploads it. The presenter then calls finishPage
 * once the server accepts the new avatar.
 */
package com.caltenor.kaoji.module.setting.avatar;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import avatar.menu.AvatarMenu;

import app.storage.StorageUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.session.SessionManager;
import com.caltenor.kaoji.R;

public class ChangeAvatarFragment extends TBaseFragment<ChangeAvatarPresenter> implements ChangeAvatarView, AvatarMenu.Callback2 {
    @BindView(R.id.avatarImage)
    ImageView mAvatarImage;
    @BindView(R.id.changeAvatarBtn)
    TextView mChangeAvatarBtn;

    @Override
    public void onPathLoaded(String path) {
        super.onPathLoaded(path);
        // The upload result arrives later as an event that the presenter receives, not as a return
        // value here.
        presenter.uploadAvatar(path);
    }

    @Override
    public void onSelectImage() {
        pickImage();
    }

    @Override
    public void setLayoutResource() {
        layoutId = R.layout.fragment_avatar;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // AvatarMenu is a singleton, so it is pointed at this fragment's image and callbacks here
        // and cleared again in onDestroy.
        AvatarMenu.getInstance().setCallbacks(mAvatarImage, this);
        // If the session has no portrait URL, the placeholder drawable is shown.
        ImageLoader.loadWithPlaceholder(mAvatarImage, SessionManager.getInstance().getStudent().headPortrait, R.drawable.pic_home_touxiang_normal);
    }

    @Override
    protected void afterInit() {
        presenter = new ChangeAvatarPresenter(getContext(), this);
    }


    @Override
    public void onTakePhoto() {
        takePhoto();
    }


    @Override
    public void finishPage() {
        getActivity().finish();
    }

    @OnClick(R.id.changeAvatarBtn)
    public void onClick() {
        StorageUtils.clearMemory();
        AvatarMenu.getInstance().show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting drops the menu's hold on this fragment's view and callbacks after the fragment
        // is gone.
        AvatarMenu.getInstance().reset();
    }
}
