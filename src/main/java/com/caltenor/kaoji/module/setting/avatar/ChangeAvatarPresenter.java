/*
 * Presenter that uploads a picked image and then saves the resulting URL as the user's avatar.
 * uploadAvatar starts a background upload tagged with this presenter's hashCode. The matching
 * UploadEvent comes back on the main thread through the event bus. On success, updateAvatar sends
 * the set-avatar API request and stores the URL in avatarUrl. The callback then writes that URL
 * into the session student and closes the page, while a failure at either stage only stops the
 * loading indicator.
 */
package com.caltenor.kaoji.module.setting.avatar;

import android.content.Context;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.base.session.SessionManager;
import com.caltenor.base.upload.UploadService;
import com.caltenor.kaoji.R;
import com.caltenor.proto.Data;
import com.caltenor.proto.User;
import com.caltenor.upload.UploadEvent;

public class ChangeAvatarPresenter extends BasePresenter<ChangeAvatarView> {
    private ApiRequestHandler requestHandler;

    private String avatarUrl;

    public ChangeAvatarPresenter(Context context, ChangeAvatarView view) {
        super(context, view);
        // Registering in the constructor is what lets onEventMainThread receive upload events, and
        // onDestroy must undo it.
        EventManager.getInstance().register(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
    }

    /**
     * Called by the event bus for every UploadEvent, including ones from other screens, which is
     * why the owner check below is needed.
     */
    public void onEventMainThread(UploadEvent event) {
        // only handle uploads started by this presenter
        if (event.ownerHash != this.hashCode())
            return;
        switch (event.eventType) {
            case UPLOAD_EVENT_TYPE_SUCCESS:
                updateAvatar(event.fileUrl);
                break;
            case UPLOAD_EVENT_TYPE_FAILED:
                finishLoading();
                showWarning(event.uploadUrl);
                break;
            default:
                break;
        }
    }

    private void updateAvatar(String url) {
        // Kept so the success callback can write the new URL into the session student.
        this.avatarUrl = url;
        // Dropping the old handler before replacing it keeps at most one set-avatar request
        // tracked by the base presenter.
        removeRequestHandler(requestHandler);
        requestHandler = UserApiManager.getInstance().setUserAvatar(url).setApiRequestCallback(callback);
        addRequestHandler(requestHandler);
        requestHandler.go();
    }

    private ApiCallback<User.UserSetAvatarResp> callback = new ApiCallback<User.UserSetAvatarResp>() {
        @Override
        public void onSuccess(User.UserSetAvatarResp item) {
            Data.Student student = SessionManager.getInstance().getStudent();
            // The session copy is updated by hand so other screens see the new portrait without
            // fetching the profile again.
            student.headPortrait = avatarUrl;
            SessionManager.getInstance().setStudent(student);
            showWarning(getContext().getString(R.string.TxtModifySuccess));
            finishLoading();
            getView().finishPage();
        }

        @Override
        public void onFailure(int errCode, String msg) {
            // Loading ends but the page stays open, so the user can try again.
            finishLoading();
        }
    };

    /**
     * 上传头像
     */
    public void uploadAvatar(String path) {
        showLoading();
        // The hash passed here comes back as event.ownerHash, and the check in onEventMainThread
        // matches on it.
        UploadService.startUploadToQn(path, 4, this.hashCode());
    }
}
