/*
 * Drives a sign-up form screen. loadExamConfig fetches an exam's registration config, keeps its
 * unikey and button, and stores its postman value in signParams. It then hands the response to the
 * form controller. initWriteView has to run before the config arrives, because loadExamConfig and
 * loadChildList skip the controller while it is null. A button click dispatches the button's
 * action tagged with this presenter's hashCode, and the EventBus routes matching native LOCAL
 * actions back here. Those actions post signParams merged with the application's JSON config. The
 * presenter registers on the EventBus when it is built and unregisters in onDestroy.
 */
package com.caltenor.kaoji.module.exam.sign;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.action.ActionDispatcher;
import app.action.TextCompare;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.ExamApiManager;
import com.caltenor.base.module.event.ActionEvent;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.base.request.RequestManager;
import com.caltenor.base.net.handler.JsonResponseHandler;
import com.caltenor.base.request.core.params.RequestParams;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionUrl;
import com.caltenor.kaoji.bean.Btn;
import com.caltenor.kaoji.bean.RegisterExamResp;
import com.caltenor.kaoji.bean.SignChildData;
import com.caltenor.kaoji.module.exam.sign.presenter.SignWriteContainerPresenter;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignWriteContainerView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Map;

public class SignPresenter extends BasePresenter<SignView> {
    /**
     * Button config from the last accepted registration response. It is null until one arrives,
     * and the button methods return early or skip styling while it is null.
     */
    private Btn button;
    /**
     * Key of the last applied config response; a later response with an equal key is ignored
     * entirely.
     */
    private String unikey = "";
    /**
     * Created by initWriteView and null before that, so form updates are dropped until then.
     */
    private SignWriteContainerPresenter writeController;
    /**
     * JSON body that sendSignRequest posts. It holds the postman value from the config response
     * and is handed out mutable through getSignParams.
     */
    private JsonObject signParams = new JsonObject();

    public SignPresenter(Context context, SignView view) {
        super(context, view);
        // Paired with the unregister in onDestroy; without this, onEventMainThread never receives
        // action events.
        EventBus.getInstance().register(this);
    }

    private void refreshButton() {
        if (button == null) {
            return;
        }
        TextView tvSubmit = view.getButton();
        // Colors are trimmed before Color.parseColor, so trailing spaces are tolerated, but a
        // non-empty value it cannot parse throws IllegalArgumentException.
        if (!TextUtils.isEmpty(button.getBgColor())) {
            tvSubmit.setBackgroundColor(Color.parseColor(button.getBgColor().trim()));
        }
        if (!TextUtils.isEmpty(button.getTextColor())) {
            tvSubmit.setTextColor(Color.parseColor(button.getTextColor().trim()));
        }
        // An empty button name hides the button instead of showing a blank one.
        if (TextUtils.isEmpty(button.getBtnName())) {
            tvSubmit.setVisibility(View.GONE);
        } else {
            tvSubmit.setVisibility(View.VISIBLE);
            tvSubmit.setText(button.getBtnName());
        }
    }

    /**
     * Copies every entry of the application's JSON config into signParams, with same-named keys
     * replaced, then posts the whole object as the JSON body. Either callback clears the
     * application config. The copied entries stay in signParams and go out again with any later
     * request.
     */
    private void sendSignRequest(String url) {
        RequestParams params = new RequestParams();
        params.setUrl(url);
        JsonObject jsonConfig = MApplication.getInstance().getJsonConfig();
        if (jsonConfig != null) {
            Iterator<Map.Entry<String, JsonElement>> iterator = jsonConfig.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, JsonElement> item = iterator.next();
                signParams.add(item.getKey(), item.getValue());
            }
        }
        params.setRequestType(1);
        params.setJsonBody(new Gson().toJson(signParams));
        RequestManager.getInstance().post(params, new JsonResponseHandler() {
            @Override
            public void onResponse(JsonObject jsonObject, int code, String text) throws Exception {
                MApplication.getInstance().setJsonConfig(null);
            }

            @Override
            public void onData(JsonObject jsonObject, Object jsonData) throws Exception {
                MApplication.getInstance().setJsonConfig(null);
            }
        });
    }

    /**
     * Uses this presenter's hashCode as the target id, which onEventMainThread compares so the
     * resulting event is handled here and not by other subscribers.
     */
    public void onButtonClick() {
        if (button == null) {
            return;
        }
        ActionDispatcher.dispatchAction(button.getAction(), this.hashCode());
    }

    /**
     * Posts params to url and forwards the returned list to the form controller under tag, which
     * selects the field that receives the options. A response that arrives while no controller
     * exists is dropped.
     */
    public void loadChildList(final String url, JsonObject params, final String tag) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUrl(url);
        requestParams.setRequestType(1);
        requestParams.setJsonBody(new Gson().toJson(params));
        JsonResponseHandler<SignChildData> handler = new JsonResponseHandler<SignChildData>() {
            @Override
            public void onResponse(JsonObject jsonObject, int code, String text) throws Exception {

            }

            @Override
            public void onData(JsonObject jsonObject, SignChildData jsonData) throws Exception {
                if (writeController == null) {
                    return;
                }
                writeController.dispatchField(tag, jsonData.getList());
            }
        };
        handler.setDataClass(SignChildData.class);
        RequestManager.getInstance().post(requestParams, handler);
    }

    public JsonObject getSignParams() {
        return signParams;
    }

    /**
     * The first call builds and keeps one request handler bound to examId. Later calls cancel that
     * handler and rerun it, so they go on using the first call's examId even if a different one is
     * passed.
     */
    public void loadExamConfig(long examId) {
        showLoading();
        if (requestHandler == null) {
            requestHandler = ExamApiManager.getInstance().registerExamConfig(examId).setApiRequestCallback(new ApiCallback<RegisterExamResp>() {
                @Override
                public void onSuccess(RegisterExamResp registerExamResp) {
                    // Loading ends before the unikey check, so a repeated response still dismisses
                    // the loading state.
                    finishLoading();
                    //If has the same unikey
                    if (TextCompare.isEqual(unikey, registerExamResp.getUnikey())) {
                        return;
                    }
                    unikey = registerExamResp.getUnikey();
                    button = registerExamResp.getBtn();
                    if (signParams.has("postman")) {
                        signParams.remove("postman");
                    }
                    // The response's postman value replaces any earlier one in signParams.
                    signParams.add("postman", registerExamResp.getPostman());
                    refreshButton();
                    if (writeController != null) {
                        writeController.bindData(registerExamResp);
                    }
                }

                @Override
                public void onFailure(int i, String s) {
                    finishLoading();
                }
            });
        } else {
            requestHandler.cancel();
        }
        requestHandler.go();
        addRequestHandler(requestHandler);
    }

    /**
     * Builds a container view over the view's container on every call, but only the first call
     * creates the controller; views built later are not attached to it.
     */
    public void initWriteView() {
        SignWriteContainerView containerView = new SignWriteContainerView(view.getContainer());
        if (writeController == null) {
            writeController = new SignWriteContainerPresenter(getContext(), this, containerView);
        }
    }

    /**
     * Enables the button with its configured background when the form controller reports valid
     * input, and otherwise disables it with the btn_disable color. If the button has no bgColor,
     * moving from invalid to valid re-enables it but leaves the disabled color in place. Does
     * nothing before initWriteView.
     */
    public void updateButtonState() {
        if (writeController != null) {
            TextView btn = getView().getButton();
            if (writeController.isValid()) {
                if (button != null) {
                    if (!TextUtils.isEmpty(button.getBgColor())) {
                        btn.setBackgroundColor(Color.parseColor(button.getBgColor().trim()));
                    }
                }
                btn.setEnabled(true);
            } else {
                btn.setEnabled(false);
                btn.setBackgroundColor(getContext().getResources().getColor(R.color.btn_disable));
            }
        }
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
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Skips events whose target id differs from this hashCode, the id set in onButtonClick. Only
     * native-method events whose ActionUrl method is LOCAL post the sign request, to the event's
     * url.
     */
    public void onEventMainThread(ActionEvent event) {
        if (hashCode() != event.targetId) {
            return;
        }
        switch (event.type) {
            case ACTION_EVENT_TYPE_NATIVE_METHOD:
                ActionUrl actionUrl = (ActionUrl) event.data;
                if ("LOCAL".equals(actionUrl.getMethod())) {
                    sendSignRequest(event.url);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Kept across loadExamConfig calls so a reload cancels and reruns the same request.
     */
    private ApiRequestHandler requestHandler;
    /**
     * Passes the changed field type to the form controller; ignored before initWriteView.
     */
    public void updateSignInput(String type) {
        if (writeController != null) {
            writeController.onParamChanged(type);
        }
    }
}
