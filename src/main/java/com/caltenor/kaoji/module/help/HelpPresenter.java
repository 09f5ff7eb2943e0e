/*
 * Fetches help data and passes each successful response to the view; failures are ignored. The
 * request handler is built once with its callback and then reused: a later call cancels the
 * running request and starts it again.
 */
package com.caltenor.kaoji.module.help;

import android.content.Context;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.HelpApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.bean.HelpResp;

public class HelpPresenter extends BasePresenter<HelpView> {
    private ApiRequestHandler requestHandler;

    public HelpPresenter(Context context, HelpView view) {
        super(context, view);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    public void requestHelp() {
        // The handler and its callback are created only on the first call.
        if (requestHandler == null) {
            requestHandler = HelpApiManager.getInstance().helpinit().setApiRequestCallback(new ApiCallback<HelpResp>() {
                @Override
                public void onSuccess(HelpResp obj) {
                    // obj may be null; onHelpLoaded returns early in that case.
                    view.onHelpLoaded(obj);
                }

                @Override
                public void onFailure(int i, String msg) {

                }
            });
        } else {
            // Cancelling first stops an earlier response from arriving after the new request has
            // started.
            requestHandler.cancel();
        }
        requestHandler.go();
        addRequestHandler(requestHandler);
    }
}
