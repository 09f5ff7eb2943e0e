/*
 * Presenter for the Mine page. It loads the user's MineBean through one reusable request handler
 * and passes the result to MineView. A reload happens when refreshData is called, and also on each
 * resume once setNeedRefresh(true) has been set.
 */
package com.caltenor.kaoji.module.exam.main;

import android.content.Context;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.MineApiManager;
import com.caltenor.base.presenter.BaseViewPresenter;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.kaoji.bean.MineBean;

public class MinePresenter extends BaseViewPresenter<MineView> {
    private ApiRequestHandler mineHandler;
    /**
     * While true, every onResume reloads the data. It stays true until setNeedRefresh(false) is
     * called.
     */
    private boolean needRefresh;

    public MinePresenter(Context context, MineView view) {
        super(context, view);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        if (needRefresh) {
            refreshData();
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    /**
     * The first call builds the handler. Later calls cancel the running request and restart the
     * same handler. Both success and failure call finishLoading, so the loading state ends
     * whatever the outcome.
     */
    public void refreshData() {
        if (mineHandler != null) {
            mineHandler.cancel();
        } else {
            mineHandler = MineApiManager.getInstance().getMine()
                    .setApiRequestCallback(new ApiCallback<MineBean>() {
                        @Override
                        public void onSuccess(MineBean mineBean) {
                            finishLoading();
                            contentView.showMine(mineBean);
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            finishLoading();
                        }
                    });
        }
        mineHandler.go();
        // The handler is registered with the base presenter on every call, after the request has
        // started.
        addRequestHandler(mineHandler);
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
