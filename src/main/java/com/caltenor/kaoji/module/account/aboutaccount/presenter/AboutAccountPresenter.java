/*
 * Fetches the about-account page from UserApiManager each time the screen resumes and applies it
 * to the view: page title and service button go to TitleBarHelper, colors and title to the header
 * view, and the cell list to the adapter. One ApiRequestHandler with its callback is built on the
 * first load and reused afterwards. The unikey field records the last applied response, so an
 * identical payload leaves the screen untouched.
 */
package com.caltenor.kaoji.module.account.aboutaccount.presenter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import app.action.TextCompare;
import app.cert.view.TitleBarHelper;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.presenter.BaseViewPresenter;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.AboutAccountBean;
import com.caltenor.kaoji.bean.AboutAccountHeader;
import com.caltenor.kaoji.bean.CellsBean;
import com.caltenor.kaoji.module.account.aboutaccount.view.AboutAccountView;

import java.util.List;

public class AboutAccountPresenter extends BaseViewPresenter<AboutAccountView> {

    /**
     * Holds the unikey of the last applied response; empty until the first one is applied.
     */
    private String unikey = "";
    private ApiRequestHandler request;
    private TitleBarHelper titleBarHelper;

    public AboutAccountPresenter(Context context, AboutAccountView aboutAccountView) {
        super(context, aboutAccountView);
        titleBarHelper = new TitleBarHelper(context);
    }

    private void updateCells(List<CellsBean> data){
        // A null list keeps the cells already shown rather than clearing them.
        if(data == null){
            return;
        }
        contentView.getAdapter().setDataList(data);
        contentView.getAdapter().notifyDataSetChanged();
    }

    private void updateHeader(AboutAccountHeader data){
        if(data == null){
            return;
        }
        TextView title = contentView.getHeaderView().findViewById(R.id.tv_title);
        // Empty colors keep the layout's defaults; a nonempty value must be a format
        // Color.parseColor accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
        if(!TextUtils.isEmpty(data.getBgColor())){
            contentView.getHeaderView().setBackgroundColor(Color.parseColor(data.getBgColor()));
        }
        // A null title leaves the TextView showing empty text.
        title.setText(data.getTitle());
        if(!TextUtils.isEmpty(data.getTitleColor())){
            title.setTextColor(Color.parseColor(data.getTitleColor()));
        }
    }

    private void loadAboutAccount(){
        // The request and its callback are built once; on later calls the same handler is
        // cancelled and then sent again with go.
        if(request == null){
            request = UserApiManager.getInstance().requestAboutAccount().setApiRequestCallback(new ApiCallback<AboutAccountBean>() {
                @Override
                public void onSuccess(AboutAccountBean data) {
                    // Loading is hidden before the null and unikey checks, so it ends even when
                    // nothing is applied.
                    hideLoading();
                    if(data == null){
                        return;
                    }
                    // skip the refresh when the content has not changed
                    if(TextCompare.isEqual(unikey,data.getUnikey())){
                        return;
                    }
                    unikey = data.getUnikey();
                    // Title bar, header and cells all come from one response and are applied
                    // together.
                    titleBarHelper.bindHeader(data.getPageTitle(),data.getServiceBtn());
                    updateHeader(data.getHeader());
                    updateCells(data.getCells());
                }

                @Override
                public void onFailure(int code, String msg) {
                    // Failure only hides loading; the content from the last successful response
                    // stays.
                    hideLoading();
                }
            });
        }else {
            request.cancel();
        }
        request.go();
        addRequestHandler(request);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        // Loading on every resume refreshes the page whenever the user returns, and the unikey
        // check keeps an unchanged response from redrawing.
        loadAboutAccount();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }
}
