/*
 * Fetches the user's authentication status each time the screen resumes and hands a successful
 * result to the view; failures are ignored. One request handler is built on the first load and
 * reused after that. Later loads cancel it and send it again, and each send is registered with the
 * base presenter.
 */
package com.caltenor.kaoji.module.exam.auth;

import android.content.Context;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.AuthApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.bean.AuthStatusBean;

public class AuthStatusPresenter extends BasePresenter<AuthStatusView> {

    private ApiRequestHandler statusRequest;

    public AuthStatusPresenter(Context context, AuthStatusView basePresenterView) {
        super(context, basePresenterView);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        loadAuthStatus();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    public void loadAuthStatus(){
        if(statusRequest==null){
            statusRequest = AuthApiManager.getInstance().getAuthStatus().setApiRequestCallback(new ApiCallback<AuthStatusBean>() {
                @Override
                public void onSuccess(AuthStatusBean data) {
                    view.showAuthStatus(data);
                }

                @Override
                public void onFailure(int result, String error) {

                }
            });
        }else{
            // Reuses the same handler: an earlier send is cancelled before the new one goes out.
            statusRequest.cancel();
        }
        statusRequest.go();
        addRequestHandler(statusRequest);
    }
}
