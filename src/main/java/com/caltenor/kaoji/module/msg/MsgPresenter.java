/*
 * Loads the message list in pages of 20, with page indexes starting at 0. A single request handler
 * is built on first use and re-sent for every page. Parameters go onto the shared API manager just
 * before each send. Success and failure both end the loading state, and only success hands the
 * response to the view. Each resume starts again from page 0.
 */
package com.caltenor.kaoji.module.msg;

import android.content.Context;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.MsgApiManager;
import com.caltenor.base.presenter.BaseViewPresenter;
import com.caltenor.kaoji.bean.MessageResp;

public class MsgPresenter extends BaseViewPresenter<MsgView> {
    /**
     * The page last requested. The fragment reads it to tell the first page from later ones.
     */
    private int pageIndex;
    private ApiRequestHandler request;

    public MsgPresenter(Context context, MsgView view) {
        super(context, view);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        refresh(0);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    public int getPageIndex() {
        return pageIndex;
    }

    private void requestMessages(int pageIndex, int pageSize) {
        // Must precede go(), because the reused handler takes its paging from the shared manager
        // at send time.
        MsgApiManager.getInstance().setParams(pageIndex, pageSize);
        // The handler is created once and reused; a pending call is cancelled before re-sending
        if (request == null) {
            request = MsgApiManager.getInstance().getMsgList().setApiRequestCallback(new ApiCallback<MessageResp>() {
                @Override
                public void onSuccess(MessageResp response) {
                    finishLoading();
                    ((MsgView) view).showMessages(response);
                }

                @Override
                public void onFailure(int code, String errorMsg) {
                    finishLoading();
                    // A failed request leaves the list as it was and only stops the loading
                    // indicator.
                    getTypedView().hideLoading();
                }
            });
        } else {
            request.cancel();
        }

        request.go();
        addRequestHandler(request);
    }

    public void refresh(int tabIndex) {
        // For example, after pages 0 to 2 have loaded, a refresh goes back to asking for page 0.
        pageIndex = 0;
        requestMessages(pageIndex, 20);
    }

    public void loadNextPage(int tabIndex) {
        // The index is incremented before the request, so the first call after a refresh asks for
        // page 1.
        pageIndex++;
        requestMessages(pageIndex, 20);
    }
}
