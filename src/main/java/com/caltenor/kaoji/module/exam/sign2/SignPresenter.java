/*
 * Drives the exam sign-up form. loadRegisterConfig fetches the config, keeps its button,
 * extra-parameter rules and postman value, and hands it to SignWriteContainerPresenter, with form
 * values gathered in formParams. Both the button and the extra-parameter rules dispatch actions
 * tagged with this presenter's hashCode, and onEventMainThread routes the returning LOCAL events
 * to either a form post or an extra-parameter fetch. That fetch either adds a new config item and
 * rebinds the form, or shows or hides the items named in appendData.
 */
package com.caltenor.kaoji.module.exam.sign2;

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
import com.caltenor.kaoji.bean.AdditionalParamsBean;
import com.caltenor.kaoji.bean.AdditionalParamsResp;
import com.caltenor.kaoji.bean.Btn;
import com.caltenor.kaoji.bean.ConfigsBean;
import com.caltenor.kaoji.bean.RegisterExamResp;
import com.caltenor.kaoji.bean.SignChildData;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignWriteContainerView;
import com.caltenor.kaoji.module.exam.sign2.write.SignWriteContainerPresenter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class SignPresenter extends BasePresenter<SignView> {
    /**
     * Form values keyed by field name, exposed through getFormParams. The config load sets
     * postman, onParamChanged removes keys, and submitLocalAction merges the application's JSON
     * config in before posting.
     */
    private JsonObject formParams = new JsonObject();
    private SignWriteContainerPresenter formController;
    /**
     * Request body for fetchAdditionalParams, rebuilt from scratch by each buildCheckParams call.
     */
    private JsonObject requestParams;
    /**
     * Unikey of the last applied config. A response that TextCompare.isEqual finds equal to it is
     * skipped, so a repeated load does not rebind the form.
     */
    private String unikey = "";
    private RegisterExamResp examResp;
    private ApiRequestHandler requestHandler;

    public SignPresenter(Context context, SignView signView) {
        super(context, signView);
        // Registering here and unregistering in onDestroy bounds the time during which
        // onEventMainThread receives ActionEvents.
        EventBus.getInstance().register(this);
    }

    /**
     * Posts requestParams as JSON. Only onData has any effect: it updates the form from the
     * response and then re-evaluates the action button.
     */
    private void fetchAdditionalParams(String url) {
        RequestParams params = new RequestParams();
        params.setUrl(url);
        params.setRequestType(1);
        params.setJsonBody(new Gson().toJson(requestParams));
        RequestManager requestManager = RequestManager.getInstance();
        JsonResponseHandler<AdditionalParamsResp> handler = new JsonResponseHandler<AdditionalParamsResp>() {
            @Override
            public void onResponse(JsonObject jsonObject, int i, String s) throws Exception {

            }

            @Override
            public void onData(JsonObject json, AdditionalParamsResp data) throws Exception {
                handleAdditionalResp(data);
                refreshActionButton();
            }
        };
        handler.setDataClass(AdditionalParamsResp.class);
        requestManager.post(params, handler);
    }

    private Btn actionBtnConfig;

    /**
     * Colors are applied only when present, and trimming before parseColor lets padded color
     * strings parse. An empty btnName hides the button whatever its colors.
     */
    private void updateActionButton() {
        if (actionBtnConfig == null) return;
        TextView btn = view.getActionBtn();
        if (!TextUtils.isEmpty(actionBtnConfig.getBgColor())) {
            btn.setBackgroundColor(Color.parseColor(actionBtnConfig.getBgColor().trim()));
        }
        if (!TextUtils.isEmpty(actionBtnConfig.getTextColor())) {
            btn.setTextColor(Color.parseColor(actionBtnConfig.getTextColor().trim()));
        }
        if (TextUtils.isEmpty(actionBtnConfig.getBtnName())) {
            btn.setVisibility(View.GONE);
        } else {
            btn.setVisibility(View.VISIBLE);
            btn.setText(actionBtnConfig.getBtnName());
        }
    }

    /**
     * Each value of appendData, not its key, is taken as a form item key. For example,
     * {"a":"school"} sets the visibility of item "school". Nothing happens without a form
     * controller or when appendData is not an object.
     */
    private void applyAppendData(AdditionalParamsBean additionalParams, int visibility) {
        if (additionalParams == null) {
            return;
        }
        if (formController != null) {
            JsonElement appendData = additionalParams.getAppendData();
            if (appendData != null && !appendData.isJsonNull() && appendData.isJsonObject()) {
                Set<Map.Entry<String, JsonElement>> entrySet = appendData.getAsJsonObject().entrySet();
                for (Map.Entry<String, JsonElement> elementEntry : entrySet) {
                    formController.setItemVisibility(elementEntry.getValue().getAsString(), visibility);
                }
            }
        }
    }

    /**
     * A target whose id already exists among the local configs only reveals the appendData items.
     * A new target is appended to the config list and the whole response is rebound so the new
     * item appears. A response without a target hides the appendData items.
     */
    private void handleAdditionalResp(AdditionalParamsResp data) {
        if (data == null) {
            return;
        }
        ConfigsBean target = data.getTarget();
        if (target != null) {//新增配置
            //校验是否存在本地
            if (examResp != null && examResp.getConfigs() != null) {
                List<ConfigsBean> configs = examResp.getConfigs();
                if (configs != null) {
                    for (ConfigsBean bean : configs) {
                        if (!TextUtils.isEmpty(bean.getId()) && bean.getId().equals(target.getId())) {
                            applyAppendData((data.getAdditionalParams()), View.VISIBLE);
                            return;
                        }
                    }
                }
                // This changes the list held by examResp, so later rebinds from the same response
                // keep the added item.
                examResp.getConfigs().add(target);
            }
            if (formController != null) {
                formController.bindData(examResp);
            }
        } else {
            applyAppendData((data.getAdditionalParams()), View.GONE);
        }
    }

    /**
     * Copies every entry of the application's JSON config into formParams, replacing same-named
     * keys, then posts formParams. The shared config is cleared on either callback, while
     * formParams keeps the merged keys.
     */
    private void submitLocalAction(String url) {
        RequestParams params = new RequestParams();
        params.setUrl(url);
        params.setRequesterHash(hashCode());
        JsonObject jsonConfig = MApplication.getInstance().getJsonConfig();

        if (jsonConfig != null) {
            Set<Map.Entry<String, JsonElement>> entrySet = jsonConfig.entrySet();
            for (Map.Entry<String, JsonElement> entry : entrySet) {
                formParams.add(entry.getKey(), entry.getValue());
            }
        }
        params.setRequestType(1);
        params.setJsonBody(new Gson().toJson(formParams));
        RequestManager.getInstance().post(params,new JsonResponseHandler() {
            @Override
            public void onResponse(JsonObject jsonObject, int i, String s) throws Exception {
                MApplication.getInstance().setJsonConfig(null);
            }

            @Override
            public void onData(JsonObject json, Object data) throws Exception {
                MApplication.getInstance().setJsonConfig(null);
            }
        });
    }

    private AdditionalParamsBean additionalParams;

    /**
     * Copies each key listed in checkParams from formParams into requestParams.checkParams. If any
     * listed key has no value, preFlight becomes false, so appendData is not copied and no action
     * is dispatched. For example, ["idCard","name"] with only name filled yields {"name":…} and
     * stops. Without checkParams, preFlight stays true.
     */
    public void buildCheckParams() {
        requestParams = new JsonObject();
        if (additionalParams != null) {
            JsonElement checkParams = additionalParams.getCheckParams();
            boolean preFlight = true;
            if (checkParams != null && !checkParams.isJsonNull()) {
                JsonArray array = checkParams.getAsJsonArray();
                JsonObject obj = new JsonObject();
                for (JsonElement item : array) {
                    JsonElement data = formParams.get(item.getAsString());
                    if (data == null || data.isJsonNull()) {
                        preFlight = false;
                    } else {
                        obj.add(item.getAsString(), data);
                    }
                }
                requestParams.add("checkParams", obj);
            }
            if (preFlight) {
                JsonElement datas = additionalParams.getAppendData();
                if (datas != null && !datas.isJsonNull()) {
                    JsonObject appendData = datas.getAsJsonObject();
                    JsonObject object = new JsonObject();
                    Set<Map.Entry<String, JsonElement>> entrySet = appendData.entrySet();
                    for (Map.Entry<String, JsonElement> entry : entrySet) {
                        object.add(entry.getKey(), entry.getValue());
                    }
                    requestParams.add("appendData", object);
                }
                // Tagged with this presenter's hash, the action comes back through
                // onEventMainThread. If its actionHash matches this action, it leads to
                // fetchAdditionalParams with the requestParams just built.
                ActionDispatcher.dispatchAction(additionalParams.getAction(), hashCode());
            }
        }
    }

    /**
     * 表单偶发改变
     *
     * @param key 表单key
     */
    public void onParamChanged(String key) {
        // The stored value is dropped before the controller is told. If the key is one of the
        // config's checkParams, the items revealed through appendData are hidden again until a new
        // check.
        if (formParams != null && formParams.has(key)) {
            formParams.remove(key);
        }

        if (formController != null) {
            formController.onParamChanged(key);
        }


        if (TextUtils.isEmpty(key)) {
            return;
        }

        if (examResp != null && examResp.getAdditionalParams() != null) {
            AdditionalParamsBean bean = examResp.getAdditionalParams();
            JsonElement checkParams = bean.getCheckParams();
            if (checkParams != null && !checkParams.isJsonNull()) {
                if (checkParams.isJsonArray()) {
                    JsonArray array = checkParams.getAsJsonArray();
                    for (JsonElement element : array) {
                        if (!element.isJsonNull()) {
                            if (key.equals(element.getAsString())) {
                                applyAppendData(bean, View.GONE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing until a config with a button has loaded. Otherwise it dispatches the button's
     * action tagged with this presenter's hash.
     */
    public void triggerAction() {
        if (actionBtnConfig == null) {
            return;
        }
        ActionDispatcher.dispatchAction(actionBtnConfig.getAction(), hashCode());
    }

    public AdditionalParamsBean getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Posts params and passes the returned list to formController.dispatchDatas under dataKey.
     * With no controller, the list is dropped.
     */
    public void loadSignChildData(String url, JsonObject params, String dataKey) {
        RequestParams request = new RequestParams();
        request.setUrl(url);
        request.setRequestType(1);
        request.setJsonBody(new Gson().toJson(params));
        RequestManager requestManager = RequestManager.getInstance();
        JsonResponseHandler<SignChildData> handler = new JsonResponseHandler<SignChildData>() {
            @Override
            public void onResponse(JsonObject jsonObject, int i, String s) throws Exception {

            }

            @Override
            public void onData(JsonObject json, SignChildData data) throws Exception {
                if (formController != null) {
                    formController.dispatchDatas(dataKey, data.getList());
                }
            }
        };
        handler.setDataClass(SignChildData.class);
        requestManager.post(request, handler);
    }

    public JsonObject getFormParams() {
        return formParams;
    }

    /**
     * The handler and its exam id are fixed by the first call. Later calls cancel the pending
     * request and re-issue the same one, and addRequestHandler is called again with the same
     * handler.
     */
    public void loadRegisterConfig(long examId) {
        showLoading();
        if (requestHandler == null) {
            requestHandler = ExamApiManager.getInstance().registerExamConfig(examId).setApiRequestCallback(new ApiCallback<RegisterExamResp>() {
                @Override
                public void onSuccess(RegisterExamResp result) {
                    finishLoading();
                    // A duplicate unikey returns after loading finishes but before any state
                    // changes, so the form is not rebound.
                    if (TextCompare.isEqual(unikey, result.getUnikey())) {
                        return;
                    }
                    unikey = result.getUnikey();
                    examResp = result;
                    actionBtnConfig = result.getBtn();
                    additionalParams = result.getAdditionalParams();
                    // Removing first leaves formParams holding only the latest response's postman
                    // value.
                    if (formParams.has("postman")) {
                        formParams.remove("postman");
                    }
                    formParams.add("postman", result.getPostman());
                    updateActionButton();
                    if (formController != null) {
                        formController.bindData(result);
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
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
     * Builds a new container view around the fragment's container on every call, but only the
     * first call creates a controller. Later calls keep the existing one.
     */
    public void initFormController() {
        SignWriteContainerView containerView = new SignWriteContainerView(view.getContainer());
        if (formController == null) {
            formController = new SignWriteContainerPresenter(getContext(), this, containerView);
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Clears the application-wide JSON config that submitLocalAction merges, and stops event
     * delivery before the base teardown.
     */
    @Override
    public void onDestroy() {
        MApplication.getInstance().setJsonConfig(null);
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {

    }

    /**
     * Events from other requesters are ignored by comparing hashes. A LOCAL native method is
     * matched against the button's action hash first, then the extra-parameter action's, so if
     * both match only the form post runs. An ACTION event runs the button's action as if it had
     * been clicked.
     */
    public void onEventMainThread(ActionEvent actionEvent) {
        if (hashCode() != actionEvent.requesterHash) {
            return;
        }
        switch (actionEvent.type) {
            case ACTION_EVENT_TYPE_NATIVE_METHOD:
                String methodType = ((ActionUrl) actionEvent.data).getMethod();
                if ("LOCAL".equals(methodType)) {//本地消息处理
                    if (actionBtnConfig != null && actionBtnConfig.getAction() != null && actionEvent.actionHash == actionBtnConfig.getAction().hashCode()) {
                        submitLocalAction(actionEvent.url);
                    } else if (additionalParams != null && additionalParams.getAction() != null && actionEvent.actionHash == additionalParams.getAction().hashCode()) {
                        fetchAdditionalParams(actionEvent.url);
                    }

                }
                break;
            case ACTION_EVENT_TYPE_ACTION:
                triggerAction();
                break;
            default:
                break;
        }
    }

    /**
     * Button state follows formController.isValid. A valid form is enabled and gets the config
     * background back if one is set, while an invalid form is disabled and greyed with
     * btn_disable. Nothing changes before a form controller exists.
     */
    public void refreshActionButton() {
        if (formController != null) {
            TextView actionBtn = getView().getActionBtn();
            boolean valid = formController.isValid();
            if (valid) {
                if (actionBtnConfig != null && !TextUtils.isEmpty(actionBtnConfig.getBgColor())) {
                    actionBtn.setBackgroundColor(Color.parseColor(actionBtnConfig.getBgColor().trim()));
                }
                actionBtn.setEnabled(true);
            } else {
                actionBtn.setEnabled(false);
                actionBtn.setBackgroundColor(getContext().getResources().getColor(R.color.btn_disable));
            }

        }
    }
}
