/*
 * Drives the verification screen from a server-sent SMS config. loadSmsConfig fetches the config
 * and binds the title bar, form, commit button and bottom indicator, and it skips rebinding when
 * the config's unikey has not changed. Button taps come back as ActionEvents on the shared
 * EventBus. They are filtered by this presenter's hashCode, which is also the form's id and the
 * commit button's key. A "fetchSms" local action posts an SMS-code request; any other local action
 * validates the form and posts its values. A submit response with profile and sessId is handed to
 * LoginManager as a login result. The bus registration made in the constructor is released in
 * onDestroy.
 */
package com.caltenor.kaoji.module.account.verifymobile.presenter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import app.action.TextCompare;
import app.cert.view.TitleBarHelper;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.module.event.ActionEvent;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.base.net.handler.JsonResponseHandler;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.base.request.RequestManager;
import com.caltenor.base.request.core.params.RequestParams;
import com.caltenor.base.session.LoginManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionUrl;
import com.caltenor.kaoji.bean.SmsConfig;
import com.caltenor.kaoji.bean.UserLoginResp;
import com.caltenor.kaoji.module.account.verifymobile.view.VerifyMobileView;
import com.caltenor.kaoji.module.account.verifymobile.widget.VerifyFormContainer;
import com.caltenor.kaoji.module.exam.main.view2.ButtonBinder;
import com.caltenor.kaoji.module.exam.main.view2.TitleBarHolder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class VerifyMobilePresenter extends BasePresenter<VerifyMobileView> {
    private ApiRequestHandler requestHandler;
    /**
     * Unikey of the last bound config. A response with the same unikey is ignored, so views are
     * not rebound.
     */
    private String lastUnikey = "";

    private TitleBarHelper header;
    private VerifyFormContainer formView;
    private ButtonBinder commitButton;
    private TitleBarHolder bottomIndicator;

    private Gson gson;

    public VerifyMobilePresenter(Context context, VerifyMobileView verifyMobileView) {
        super(context, verifyMobileView);
        header = new TitleBarHelper(context);
        // The id is this presenter's hashCode, so actions that form rows dispatch with the
        // container id reach onEventMainThread as matching events.
        formView = new VerifyFormContainer(context, (ViewGroup) view.getRootLayout());
        formView.setId(hashCode());
        commitButton = new ButtonBinder(context, (TextView) view.getRootLayout().findViewById(R.id.tv_btn));
        bottomIndicator = new TitleBarHolder(context, view.getRootLayout());

        gson = new Gson();

        // Without this registration onEventMainThread never fires. It must stay paired with the
        // unregister call in onDestroy.
        EventBus.getInstance().register(this);
    }

    /**
     * 请求短信验证码
     */
    private void requestSmsCode(String actionUrl, final Map<String, String> options) {
        // showLoading runs before the request and finishLoading in each callback.
        showLoading();
        RequestParams params = new RequestParams();
        JsonObject json = null;
        // With null options the request body is an empty string rather than an empty JSON object.
        if (options != null) {
            json = new JsonObject();
            for (String key : options.keySet()) {
                json.addProperty(key, options.get(key));
            }
        }
        params.setRequestType(1);
        params.setJsonBody(json == null ? "" : json.toString());
        params.setUrl(actionUrl);
        RequestManager.getInstance().post(params, new JsonResponseHandler() {
            @Override
            public void onResponse(JsonObject response, int code, String message) throws Exception {
                finishLoading();
            }

            @Override
            public void onData(JsonObject response, Object dataObj) throws Exception {
                finishLoading();
                // Only onData refreshes the form; onResponse just clears the loading state.
                formView.refreshItems();
            }
        });
    }

    /**
     * 提交短信验证码
     */
    private void submitAction(String actionUrl, final Map<String, String> options) {
        showLoading();
        RequestParams params = new RequestParams();
        // The body starts from the form's own values. Options from the action URL are added on
        // top, and addProperty replaces any form field with the same key.
        JsonObject json = formView.toJson();
        if (options != null) {
            for (String key : options.keySet()) {
                json.addProperty(key, options.get(key));
            }
        }
        params.setRequestType(1);
        params.setJsonBody(json.toString());
        params.setUrl(actionUrl);
        RequestManager.getInstance().post(params, new JsonResponseHandler() {
            @Override
            public void onResponse(JsonObject response, int code, String message) throws Exception {
                finishLoading();
            }

            @Override
            public void onData(JsonObject response, Object dataObj) throws Exception {
                finishLoading();
                // The response counts as a login only when data is a JSON object holding both
                // profile and sessId. A JSON null or any other shape is ignored.
                if (response.has("data")) {
                    JsonElement result = response.get("data");
                    if (result == null) {
                        return;
                    }
                    if (result.isJsonObject()) {
                        JsonObject dataJson = result.getAsJsonObject();
                        if (dataJson.has("profile") && dataJson.has("sessId")) {
                            UserLoginResp loginResp = gson.fromJson(result, UserLoginResp.class);
                            LoginManager.getInstance().onLoginResult(null, loginResp);
                        }
                    }
                }

            }
        });
    }

    public void loadSmsConfig() {
        // The first call builds the handler and its callback. Later calls cancel the pending
        // request and rerun the same handler, which is registered with the base presenter each
        // time.
        if (requestHandler == null) {
            requestHandler = UserApiManager.getInstance().requestSmsConfig().setApiRequestCallback(new ApiCallback<SmsConfig>() {
                @Override
                public void onSuccess(SmsConfig response) {
                    finishLoading();
                    if (response == null) {
                        return;
                    }
                    // For example, a reload that returns the same unikey leaves every bound view
                    // as it is.
                    if (TextCompare.isEqual(lastUnikey, response.getUnikey())) {
                        return;
                    }
                    lastUnikey = response.getUnikey();
                    header.bindHeader(response.getPageTitle(), response.getServiceBtn());
                    // The title bar button is hidden when the config disables going back.
                    if (response.isDisableGoBack()) {
                        header.hideTitleBarButton();
                    }
                    formView.bind(response);
                    // The key matches the hashCode check in onEventMainThread, so commit taps
                    // reach this presenter.
                    commitButton.setKey(VerifyMobilePresenter.this.hashCode());
                    commitButton.bind(response.getCommitBtn());
                    bottomIndicator.bind(response.getBottomIndicator(), null);
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    finishLoading();
                }
            });
        } else {
            requestHandler.cancel();
        }
        requestHandler.go();
        addRequestHandler(requestHandler);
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

    @Override
    public void onDestroy() {
        // Unregistering comes first, so no events arrive while the form items are being reset.
        EventBus.getInstance().unregister(this);
        formView.resetItems();
        super.onDestroy();
    }

    public void onEventMainThread(ActionEvent actionEvent) {
        // Events aimed at another target are dropped; the target must equal this presenter's
        // hashCode.
        if (hashCode() != actionEvent.target) {
            return;
        }
        switch (actionEvent.type) {
            case ACTION_EVENT_TYPE_NATIVE_METHOD: {
                ActionUrl actionUrl = (ActionUrl) actionEvent.data;
                // Only actions whose method is LOCAL are handled here.
                if (actionUrl != null && "LOCAL".equals(actionUrl.getMethod())) {
                    if (actionUrl != null && actionUrl.getAppendData() != null && "fetchSms".equals(actionUrl.getAppendData().getForWhat())) {
                        // 短信验证码
                        requestSmsCode(actionEvent.url, actionUrl.getOptions());
                    } else {
                        // An invalid form stops the submit without sending any request.
                        if (!formView.isAllValid()) {
                            return;
                        }
                        submitAction(actionEvent.url, actionUrl.getOptions());
                    }
                }
                break;
            }
        }
    }
}
