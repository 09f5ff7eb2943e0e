/*
 * Sends the entered text to the find-account API and hands a successful response to the view,
 * showing loading while the request runs. Every lifecycle callback here is empty, so only
 * findAccount starts work.
 */
package com.caltenor.kaoji.module.account.findaccount;

import android.content.Context;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.bean.FindAccountBean;

public class FindAccountPresenter extends BasePresenter<FindAccountView> {

    private ApiRequestHandler accountRequest;

    public FindAccountPresenter(Context context, FindAccountView view) {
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

    public void findAccount(String code) {
        showLoading();
        // A new search cancels and unregisters any pending request before building a fresh one for
        // the new text.
        if (accountRequest != null) accountRequest.cancel();
        removeRequestHandler(accountRequest);
        accountRequest = UserApiManager.getInstance().findAccount(code).setApiRequestCallback(new ApiCallback<FindAccountBean>() {
            @Override
            public void onSuccess(FindAccountBean findAccountBean) {
                finishLoading();
                view.showAccounts(findAccountBean);
            }

            @Override
            public void onFailure(int code, String desc) {
                // Failure only ends loading; the view keeps showing whatever it showed before.
                finishLoading();
            }
        });
        accountRequest.go();
        addRequestHandler(accountRequest);
    }
}
