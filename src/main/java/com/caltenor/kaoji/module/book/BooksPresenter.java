/*
 * Loads the book list for one exam, renders it through BooksView and carries out the actions its
 * button triggers. Each resume re-sends the book request. A successful response is cached in
 * booksResp and drives the page title, the service button, the selection icons, the rows and the
 * button styling. A button tap dispatches the server-supplied action tagged with this presenter's
 * hashCode. The matching ActionEvent comes back through the EventManager subscription and becomes
 * a follow-up POST; its onData deletes the stored subjects for examId.
 */
package com.caltenor.kaoji.module.book;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.action.ActionDispatcher;
import app.exam.subject.data.SubjectRepository;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.BookApiManager;
import com.caltenor.base.module.event.ActionEvent;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.base.request.RequestManager;
import com.caltenor.base.net.handler.JsonResponseHandler;
import com.caltenor.base.request.core.params.RequestParams;
import com.caltenor.kaoji.bean.ActionUrl;
import com.caltenor.kaoji.bean.BooksResp;
import com.caltenor.kaoji.bean.Btn;
import com.caltenor.kaoji.module.book.adapter.BookAdapter;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;

public class BooksPresenter extends BasePresenter<BooksView> {
    /**
     * Built on the first load and reused; later loads cancel it before sending it again.
     */
    private ApiRequestHandler booksRequest;
    private int examId;
    private BooksResp booksResp;
    private int activeIndex;

    public BooksPresenter(Context context, BooksView baseView) {
        super(context, baseView);
        // Registering lets onEventMainThread receive action events; onDestroy undoes it.
        EventManager.getInstance().register(this);
    }

    /**
     * 发送一次网络请求(例如清除本地视频)
     *
     * @param url 请求的url
     */
    private void postRequest(String url, Map<String, String> options) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUrl(url);
        // A null map posts with no parameters; each entry, including requestType itself, becomes a
        // request parameter.
        if (options != null) {
            Set<String> keys = options.keySet();
            for (String key : keys) {
                requestParams.addParam(key, options.get(key));
            }
        }
        RequestManager.getInstance().post(requestParams, new JsonResponseHandler() {
            @Override
            public void onResponse(JsonObject response, int responseCode, String error) throws Exception {
                finishLoading();
            }

            @Override
            public void onData(JsonObject data, Object tag) throws Exception {
                finishLoading();
                // Local subjects are deleted only from onData, not from onResponse.
                SubjectRepository.getInstance().deleteSubjects(examId);
            }
        });

    }

    /**
     * 选中的书本下标，没有则返回-1
     */
    private int getSelectedIndex(BooksResp booksResp) {
        if (booksResp == null || booksResp.getBooks() == null) {
            return -1;
        }
        // Returns the first active book: for books [inactive, active, active] the result is 1.
        for (int i = 0; i < booksResp.getBooks().size(); i++) {
            if (booksResp.getBooks().get(i).isActived()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 使用服务返回的postman参数发送一次请求
     *
     * @param url 请求的url
     */
    private void postWithPostman(String url) {
        if (booksResp == null || booksResp.getPostman() == null) return;
        int index = getSelectedIndex(booksResp);
        if (index != -1) {
            BooksResp.BooksBean book = booksResp.getBooks().get(index);
            //修改postman中的bookId
            if (booksResp.getPostman() == null || booksResp.getPostman().isJsonNull())
                return;
            // Overwrites bookId inside the cached postman object itself, so the selected book's id
            // is sent; with no active book the postman is sent as the server returned it.
            booksResp.getPostman().addProperty("bookId", book.getBookId());
        }
        RequestParams requestParams = new RequestParams();
        requestParams.setUrl(url);
        requestParams.setRequesterHash(hashCode());
        requestParams.setRequestType(1);
        // The whole postman object is serialised as the JSON request body.
        requestParams.setJsonBody(booksResp.getPostman().toString());
        RequestManager.getInstance().post(requestParams, new JsonResponseHandler() {
            @Override
            public void onResponse(JsonObject response, int responseCode, String error) throws Exception {
                finishLoading();
            }

            @Override
            public void onData(JsonObject data, Object tag) throws Exception {
                finishLoading();
                SubjectRepository.getInstance().deleteSubjects(examId);
            }
        });
    }

    private void showBooks(BooksResp booksResp) {
        BookAdapter adapter = view.getAdapter();
        adapter.setItems(booksResp.getBooks());
        adapter.notifyDataSetChanged();
    }

    private void showBtn(Btn btn) {
        if (btn == null) return;
        TextView actionBtn = view.getActionBtn();
        // Empty colors keep the current styling; values are trimmed first, since Color.parseColor
        // throws IllegalArgumentException on text it cannot parse.
        if (!TextUtils.isEmpty(btn.getTextColor())) {
            actionBtn.setTextColor(Color.parseColor(btn.getTextColor().trim()));
        }
        if (!TextUtils.isEmpty(btn.getBgColor())) {
            actionBtn.setBackgroundColor(Color.parseColor(btn.getBgColor().trim()));
        }
        // An empty button name hides the button, whatever colors were set above.
        if (TextUtils.isEmpty(btn.getBtnName())) {
            actionBtn.setVisibility(View.GONE);
        } else {
            actionBtn.setVisibility(View.VISIBLE);
            actionBtn.setText(btn.getBtnName());
        }
    }

    private void showSelectionIcons(BooksResp booksResp) {
        view.getAdapter().setSelectionIcons(booksResp.getSelectionIcons());
    }

    private void showPageInfo(BooksResp booksResp) {
        TBaseFragment fragment = getView().getFragment();
        fragment.setPageTitle(booksResp.getPageTitle());
        fragment.handleServiceBtn(booksResp.getServiceBtn());
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        // Reloading on every resume refreshes the list after the user returns from another screen.
        loadBooks();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    /**
     * 点击Action
     */
    public void onActionClick() {
        // Does nothing until a response that carries a button has arrived.
        if (booksResp == null) return;
        Btn btn = booksResp.getBtn();
        if (btn == null) return;
        // hashCode is the request code that onEventMainThread later matches against.
        ActionDispatcher.dispatchAction(btn.getAction(), hashCode());
    }

    public void loadBooks() {
        if (booksRequest == null) {
            booksRequest = BookApiManager.getInstance().getBooks().setApiRequestCallback(new ApiCallback<BooksResp>() {
                @Override
                public void onSuccess(BooksResp response) {
                    finishLoading();
                    // Stored before the null check, so a null response also clears the cached data
                    // that onActionClick and postWithPostman read.
                    booksResp = response;
                    if (response == null) return;
                    showPageInfo(response);
                    showSelectionIcons(response);
                    showBooks(response);
                    showBtn(response.getBtn());
                    activeIndex = getSelectedIndex(booksResp);
                }

                @Override
                public void onFailure(int code, String message) {
                    finishLoading();
                }
            });
        } else {
            // Cancels the previous call before the same handler is sent again.
            booksRequest.cancel();
        }
        booksRequest.go();
        addRequestHandler(booksRequest);
    }

    public void setExamId(int examId) {
        this.examId = examId;
        // Also pushes the id into the shared BookApiManager singleton that loadBooks takes its
        // request from.
        BookApiManager.getInstance().setParams(examId);
    }

    @Override
    public void onDestroy() {
        EventManager.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * 处理本页发出的原生方法动作事件
     *
     * @param actionEvent 事件定义
     */
    public void onEventMainThread(ActionEvent actionEvent) {
        // Ignores events raised by other presenters, whose hashCode differs from the request code.
        if (hashCode() != actionEvent.requestCode) return;
        switch (actionEvent.type) {
            case ACTION_EVENT_TYPE_NATIVE_METHOD:
                ActionUrl actionUrl = (ActionUrl) actionEvent.data;
                if (actionUrl == null) return;
                Map<String, String> options = actionUrl.getOptions();
                if (options == null) return;
                // Routing example: options {requestType=clearLocalVideos} are posted as request
                // parameters; any other requestType value does nothing; with no requestType key
                // the postman body is posted instead.
                if (options.containsKey("requestType")) {
                    if ("clearLocalVideos".equals(options.get("requestType"))) {
                        postRequest(actionEvent.url, options);
                    }
                } else {
                    postWithPostman(actionEvent.url);
                }
                break;
            default:
                break;
        }
    }
}
