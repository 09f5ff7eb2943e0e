/*
 * Checks the old password, the new password and its repeat, then sends a change-password request
 * and reports the outcome to the view. Like the login presenter, it unregisters the previous
 * handler before creating a new one and registers the new one after go(). The lifecycle overrides
 * are empty.
 */
package com.caltenor.kaoji.module.account.pwd;

import android.content.Context;
import android.text.TextUtils;

import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.mvp.SuperPresenter;
import com.caltenor.kaoji.R;
import com.caltenor.proto.User;

public class PwdPresenter extends SuperPresenter<PwdView> {
    private ApiRequestHandler mApiRequestHandler;
    public PwdPresenter(Context context, PwdView view) {
        super(context, view);
    }

    @Override
    public void onStart() {
        
    }

    @Override
    public void onStop() {
        
    }

    @Override
    public void onPause() {
        
    }

    @Override
    public void onResume() {
        
    }

    /**
     * Checks run in order: old empty, new empty, repeat empty, mismatch. Only the first failure's
     * message is shown, and no request is sent. For example, "a", "abc", "abd" reaches the
     * mismatch check. Unlike login, there is no minimum length.
     */
    protected void invokeModify(String oldPwd, String pwd, String rePwd) {
        if(TextUtils.isEmpty(oldPwd)){
            mView.showErrorMessage(getContext().getString(R.string.TxtOldPwdHint));
            return;
        }
        if(TextUtils.isEmpty(pwd)){
            mView.showErrorMessage(getContext().getString(R.string.TxtNewPwdHint));
            return;
        }
        if(TextUtils.isEmpty(rePwd)){
            mView.showErrorMessage(getContext().getString(R.string.TxtNewPwdAgainHint));
            return;
        }
        // The comparison is exact and case-sensitive, and pwd is known to be non-empty at this
        // point.
        if(!pwd.equals(rePwd)){
            mView.showErrorMessage(getContext().getString(R.string.TxtNewPwdErrorHint));
            return;
        }
        showRefreshingView();
        unregisterApiHandler(mApiRequestHandler);
        // Only the old and new passwords are sent; rePwd is used only for the local comparison.
        mApiRequestHandler=UserApiManager.getInstance().requestChangePwd(oldPwd,pwd).setApiRequestCallback(new ApiRequestCallback<User.ChangeUserPhonePwdResp>() {
            @Override
            public void onSuccess(User.ChangeUserPhonePwdResp data) {
                hideAllRefreshingView();
                // The success text is shown before onResetSuccess, so the view can act after the
                // message is queued.
                mView.showMessage(getContext().getString(R.string.TxtModifyPwdSuccess));
                mView.onResetSuccess();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                hideAllRefreshingView();
                // The server message is shown unchanged, with no mapping of error codes.
                mView.showErrorMessage(errorMessage);
            }
        }).go();
        registerApiHandler(mApiRequestHandler);
    }
}
