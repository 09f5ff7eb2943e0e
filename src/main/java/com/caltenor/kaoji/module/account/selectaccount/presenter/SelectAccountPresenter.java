/*
 * Loads the account list from UserApiManager each time the screen resumes and pushes the result
 * into the SelectAccountView: title bar, header text and list rows. One request handler is reused
 * across resumes. A response is applied only when its unikey differs from the last one applied, so
 * an unchanged list is not rebound.
 */
package com.caltenor.kaoji.module.account.selectaccount.presenter;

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
import com.caltenor.kaoji.bean.AboutAccountHeader;
import com.caltenor.kaoji.bean.AccountListBean;
import com.caltenor.kaoji.bean.AccountListResp;
import com.caltenor.kaoji.module.account.selectaccount.contract.SelectAccountView;

import java.util.List;

public class SelectAccountPresenter extends BaseViewPresenter<SelectAccountView> {

    private ApiRequestHandler requestHandler;
    /**
     * Holds the key of the last response that was applied to the screen.
     */
    private String unikey = "";
    private TitleBarHelper titleBar;

    public SelectAccountPresenter(Context context, SelectAccountView view) {
        super(context, view);
        titleBar = new TitleBarHelper(context);
    }

    /**
     * A null list is ignored, leaving the rows already shown.
     */
    private void setAccounts(List<AccountListBean> list) {
        if (list == null)
            return;
        contentView.getListAdapter().setItems(list);
        contentView.getListAdapter().notifyDataSetChanged();
    }

    private void showHeader(AboutAccountHeader header) {
        if (header == null) return;
        // The header layout must contain a TextView with id tv_title; it is looked up on every
        // call.
        TextView tvHeader = (TextView) contentView.getHeaderView().findViewById(R.id.tv_title);
        tvHeader.setText(header.getTitle());
        if (!TextUtils.isEmpty(header.getTitleColor())) {
            // The color must parse with Color.parseColor, or it throws.
            tvHeader.setTextColor(Color.parseColor(header.getTitleColor()));
        }
    }

    // The handler is created once; a running request is cancelled before it is sent again.
    private void requestAccounts() {
        if (requestHandler == null)
            requestHandler = UserApiManager.getInstance().requestAccountList()
                    .setApiRequestCallback(new ApiCallback<AccountListResp>() {
                        @Override
                        public void onSuccess(AccountListResp data) {
                            // Hidden first, so the loading state ends even when the response is
                            // null or unchanged.
                            hideLoading();
                            if (data == null) return;
                            // Same unikey means the content has not changed.
                            if (TextCompare.isEqual(unikey, data.getUnikey())) return;
                            unikey = data.getUnikey();
                            titleBar.bindHeader(data.getPageTitle(), data.getServiceBtn());
                            showHeader(data.getHeader());
                            setAccounts(data.getList());
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            hideLoading();
                        }
                    });
        else
            requestHandler.cancel();
        // Runs on every call, whether the handler is new or was just cancelled.
        requestHandler.go();
        addRequestHandler(requestHandler);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        // Every resume, including the first one, triggers a request.
        requestAccounts();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }
}
