/*
 * Validates a password change, sends it through the user API and reports back to the view. The
 * checks run in order and stop at the first failure, showing one hint. Only input that passes them
 * all turns on loading and starts a request.
 */
package com.caltenor.kaoji.module.account.pwd;

import android.content.Context;
import android.text.TextUtils;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.R;
import com.caltenor.proto.User;

public class ChangePwdPresenter extends BasePresenter<ChangePwdView> {

    private ApiRequestHandler changePwdRequest;

    public ChangePwdPresenter(Context context, ChangePwdView view) {
        super(context, view);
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

    /**
     * Example: old "a", new "abc", repeat "abd" passes the three empty checks and stops at the
     * mismatch hint; the comparison is exact and case-sensitive.
     */
    protected void changePassword(String oldPwd,String newPwd,String newPwdAgain) {
        if(TextUtils.isEmpty(oldPwd)){
            view.showMessage(getContext().getString(R.string.TxtOldPwdHint));
            return;
        }
        if(TextUtils.isEmpty(newPwd)){
            view.showMessage(getContext().getString(R.string.TxtNewPwdHint));
            return;
        }
        if(TextUtils.isEmpty(newPwdAgain)){
            view.showMessage(getContext().getString(R.string.TxtNewPwdAgainHint));
            return;
        }
        if(!newPwd.equals(newPwdAgain)){
            view.showMessage(getContext().getString(R.string.TxtNewPwdErrorHint));
            return;
        }
        showLoading();
        // Hands the previous request to removeRequestHandler before the field is overwritten, so
        // only the latest one stays tracked.
        removeRequestHandler(changePwdRequest);
        changePwdRequest= UserApiManager.getInstance().requestChangePwd(oldPwd,newPwd).setApiRequestCallback(new
                ApiCallback<User.ChangeUserPhonePwdResp>() {
            @Override
            public void onSuccess(User.ChangeUserPhonePwdResp changeUserPhonePwdResp) {
                finishLoading();
                // The success text goes out through showError before the view closes its screen.
                view.showError(getContext().getString(R.string.TxtModifyPwdSuccess));
                view.onChangePwdSuccess();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Failure only stops loading; no message is shown here.
                finishLoading();
            }
        }).go();
        addRequestHandler(changePwdRequest);
    }
}
