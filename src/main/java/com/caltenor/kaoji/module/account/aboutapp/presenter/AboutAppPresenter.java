/*
 * Requests the about-app content from UserApiManager on every resume. When the response's unikey
 * differs from the last applied one, it binds the page title and service button to TitleBarHelper
 * and loads the cell list into the view's adapter. It uses the about-account response type and
 * reads no header from it. One request handler is built lazily, then cancelled and sent again on
 * later loads.
 */
package com.caltenor.kaoji.module.account.aboutapp.presenter;

import android.content.Context;

import app.action.TextCompare;
import app.cert.view.TitleBarHelper;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.presenter.BaseViewPresenter;
import com.caltenor.kaoji.bean.AboutAccountBean;
import com.caltenor.kaoji.bean.CellsBean;
import com.caltenor.kaoji.module.account.aboutapp.view.AboutAppView;

import java.util.List;

public class AboutAppPresenter extends BaseViewPresenter<AboutAppView> {

    /**
     * Key of the last applied response; empty before the first one.
     */
    private String unikey = "";
    private ApiRequestHandler request;
    private TitleBarHelper titleBarHelper;

    public AboutAppPresenter(Context context, AboutAppView aboutAccountView) {
        super(context, aboutAccountView);
        titleBarHelper = new TitleBarHelper(context);
    }

    private void loadAboutApp(){
        if(request == null){
            request = UserApiManager.getInstance().requestAboutApp().setApiRequestCallback(new ApiCallback<AboutAccountBean>() {
                @Override
                public void onSuccess(AboutAccountBean data) {
                    // Loading is hidden before any check, so a null or unchanged response still
                    // ends the loading state.
                    hideLoading();
                    if(data == null){
                        return;
                    }
                    // skip the refresh when the content has not changed
                    if(TextCompare.isEqual(unikey,data.getUnikey())){
                        return;
                    }
                    unikey = data.getUnikey();
                    titleBarHelper.bindHeader(data.getPageTitle(),data.getServiceBtn());
                    updateCells(data.getCells());
                }

                @Override
                public void onFailure(int code, String msg) {
                    // On failure the cells from the last successful response stay on screen.
                    hideLoading();
                }
            });
        }else {
            // Cancels any call still running on this handler before the same handler is sent
            // again.
            request.cancel();
        }
        request.go();
        addRequestHandler(request);
    }

    private void updateCells(List<CellsBean> data){
        // A null list leaves the current cells in place.
        if(data == null){
            return;
        }
        contentView.getAdapter().setDataList(data);
        contentView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        // Each resume triggers a fresh request; identical responses are dropped by the unikey
        // check.
        loadAboutApp();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }
}
