/*
 * Fills the photo and ID card URLs in authority through two uploads, then submits them with a user
 * name. uploadPhoto and uploadIdCard remember the local path and start an upload tagged with this
 * presenter's hashCode. onEventMainThread picks out finished uploads first by that tag and then by
 * path. The presenter receives events from construction until onDestroy. Each upload and each
 * submit shows the refreshing view, and its result hides it.
 */
package com.caltenor.kaoji.module.exam.auth;

import android.content.Context;
import android.text.TextUtils;

import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.module.api.manager.StudentApiManager;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.mvp.SuperPresenter;
import com.caltenor.base.upload.UploadService;
import com.caltenor.proto.Data;
import com.caltenor.proto.Student;
import com.caltenor.upload.UploadEvent;
import com.orhanobut.logger.Logger;

/**
 * Holds the photo URLs for the authority form in authority and sends them with the user name on
 * submit. A successful upload of this presenter's photo or ID card path stores its URL there.
 */
public class AuthPresenter extends SuperPresenter<AuthView> {
    Data.Authority authority = new Data.Authority();
    /**
     * Kept so a success event can be matched to the photo or the ID card by its filePath; a later
     * upload call replaces the stored path.
     */
    private String photoPath;
    private String idCardPath;

    public AuthPresenter(Context context, AuthView mView) {
        super(context, mView);
        // Without this registration onEventMainThread receives no upload events; onDestroy undoes
        // it.
        EventManager.getInstance().register(this);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        EventManager.getInstance().unregister(this);
        super.onDestroy();
    }


    public void onEventMainThread(UploadEvent event) {
        switch (event.eventType) {
            case UPLOAD_EVENT_TYPE_FAILED:
                Logger.i("下载失败 " + event.errorMessage);
                // Failures are logged whoever owns them, but only an upload tagged with this
                // presenter's hashCode hides the refreshing view.
                if (event.ownerHash != this.hashCode()) break;
                hideAllRefreshingView();
                break;
            case UPLOAD_EVENT_TYPE_SUCCESS:
                Logger.i("下载成功 " + event.filePath);
                if (event.ownerHash != this.hashCode()) break;
                hideAllRefreshingView();
                // If both paths are the same string the photo branch wins. A success whose path
                // matches neither, such as one replaced by a later upload call, sets no URL but
                // still hides the view.
                if (event.filePath.equals(photoPath)) {
                    authority.photoURL = event.fileUrl;
                } else if (event.filePath.equals(idCardPath)) {
                    authority.idCardPhoto = event.fileUrl;
                }
                break;
            // Progress is logged for every owner; there is no tag check here.
            case UPLOAD_EVENT_TYPE_IN_PROGRESS:
                Logger.i("当前下载进度 " + event.progress + " 文件 " + event.filePath);
                break;
        }
    }


    protected void takePhoto(boolean isAvatar) {
        //type==>>true  头像   false ==>>> 身份证
        showErrormessage("没图你拍个毛?沙雕!");
        return;
    }


    protected void submit(String userName) {
        // The checks run in this order, and the first missing value shows its message and stops,
        // so no request is sent until both uploads have succeeded.
        if (TextUtils.isEmpty(userName)) {
            showErrormessage("你没名字啊?沙雕!");
            return;
        }

        if (TextUtils.isEmpty(authority.photoURL)) {
            showErrormessage("你没大头照啊?沙雕!");
            return;
        }

        if (TextUtils.isEmpty(authority.idCardPhoto)) {
            showErrormessage("你黑户啊?沙雕!");
            return;
        }

        showRefreshingView();
        // Both callbacks only hide the refreshing view; neither the response nor the error is
        // passed to the view.
        registerApiHandler(StudentApiManager.getInstance().requestAuthority(userName, authority)
                .setApiRequestCallback(new ApiRequestCallback<Student.AuthorityResp>() {
                    @Override
                    public void onSuccess(Student.AuthorityResp data) {
                        hideAllRefreshingView();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        hideAllRefreshingView();
                    }
                }).go());
    }


    protected void uploadPhoto(String filePath) {
        showRefreshingView();
        // uploadPhoto and uploadIdCard pass identical arguments. The tag is this presenter's
        // hashCode; the path tells the two apart when the upload succeeds.
        photoPath = filePath;
        UploadService.startUploadToQn(filePath, 3, this.hashCode());
    }

    protected void uploadIdCard(String filePath) {
        showRefreshingView();
        // Set before the upload starts so that the success event can match it.
        idCardPath = filePath;
        UploadService.startUploadToQn(filePath, 3, this.hashCode());
    }

}
