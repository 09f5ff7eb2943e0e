/*
 * Page presenter for the simulate selection screen. On each resume it requests the page config,
 * and when the config's unikey differs from the last one applied, it updates the title bar, the
 * action button and the form rows. Rows write their answers into the shared requestParams object
 * and call back to refresh the button's enabled state and background. A button tap dispatches the
 * configured action tagged with this presenter's hashCode. When the resulting ActionEvent names a
 * LOCAL method, the params merged with the app's JSON config are posted to the event's URL.
 */
package com.caltenor.kaoji.module.exam.simulate.fragment.presenter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.action.ActionDispatcher;
import app.action.TextCompare;
import app.cert.view.TitleBarHelper;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.SimulateApiManager;
import com.caltenor.base.module.event.ActionEvent;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.base.request.RequestManager;
import com.caltenor.base.net.handler.JsonResponseHandler;
import com.caltenor.base.request.core.params.RequestParams;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionUrl;
import com.caltenor.kaoji.bean.Btn;
import com.caltenor.kaoji.bean.SignChildData;
import com.caltenor.kaoji.bean.SimulateConfig;
import com.caltenor.kaoji.module.exam.simulate.fragment.form.SimulateSelectionWritePresenter;
import com.caltenor.kaoji.module.exam.simulate.fragment.process.processview.SimulateSelectionWriteItem;
import com.caltenor.kaoji.module.exam.simulate.fragment.view.ItemLayoutView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;

public class SimulateSelectionPresenter extends BasePresenter<ItemLayoutView> {
    /**
     * Created on the first loadConfig and reused afterwards; later loads cancel it before sending
     * it again.
     */
    private ApiRequestHandler apiRequestHandler;
    private Btn btn;
    /**
     * Kept so that a form which becomes valid can go back to the layout's own background after the
     * disabled drawable was set.
     */
    private Drawable defaultButtonBackground;
    private TitleBarHelper titleBarHelper;
    private SimulateSelectionWritePresenter writePresenter;
    /**
     * Unikey of the last config applied. A response with the same unikey is skipped.
     */
    private String unikey = "";
    /**
     * Shared answers object. Input rows write into it, and submitLocalAction copies it into the
     * request body.
     */
    private JsonObject requestParams = new JsonObject();

    public SimulateSelectionPresenter(Context context, ItemLayoutView view) {
        super(context, view);
        titleBarHelper = new TitleBarHelper(context);
        // Read before anything restyles the button.
        defaultButtonBackground = view.getActionButton().getBackground();
        initWriteItem();
        // Registered to receive ActionEvents; onDestroy unregisters it.
        EventBus.getInstance().register(this);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        // The config is requested on every resume, and the unikey check keeps an unchanged config
        // from rebuilding the form.
        loadConfig();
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
     * 更新按钮文字和颜色
     */
    private void updateActionButton() {
        // There is nothing to style until a config with a button has loaded.
        if (null == btn) return;
        TextView tv = view.getActionButton();
        if (!TextUtils.isEmpty(btn.getTextColor())) {
            tv.setTextColor(Color.parseColor(btn.getTextColor().trim()));
        }
        // An empty button name hides the button.
        if (TextUtils.isEmpty(btn.getBtnName())) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(btn.getBtnName());
        }
    }

    public void onEventMainThread(ActionEvent event) {
        // ActionEvents carry the id passed to dispatchAction in performAction, which is this
        // presenter's hashCode, so events for other targets are dropped.
        if (hashCode() != event.targetId) {
            return;
        }
        switch (event.eventType) {
            case ACTION_EVENT_TYPE_NATIVE_METHOD:
                ActionUrl action = (ActionUrl) event.data;
                // Only LOCAL native methods are handled here.
                if ("LOCAL".equals(action.getMethod())) {
                    submitLocalAction(event.content);
                }
                break;
        }
    }

    /**
     * Builds the body as a copy of requestParams, then adds the app's JSON config entries, which
     * replace answers with the same name. For example, params {a:1, b:2} with config {b:9} post
     * {a:1, b:9}.
     */
    private void submitLocalAction(String url) {
        RequestParams params = new RequestParams();
        params.setUrl(url);
        //合并配置项,配置项优先级高，可覆盖
        JsonObject jsonConfig = MApplication.getInstance().getJsonConfig();
        JsonObject body = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : requestParams.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        if (null != jsonConfig) {
            Set<Map.Entry<String, JsonElement>> entrySet = jsonConfig.entrySet();
            for (Map.Entry<String, JsonElement> mapping : entrySet) {
                body.add(mapping.getKey(), mapping.getValue());
            }
        }
        params.setRequestType(1);
        params.setJsonBody(new Gson().toJson(body));
        RequestManager.getInstance().post(params, new JsonResponseHandler() {
            @Override
            public void onResponse(JsonObject result, int rspCode, String rspMsg) throws Exception {
                // The app's JSON config is cleared after a response in either callback, so it is
                // not merged into a later submission.
                MApplication.getInstance().setJsonConfig(null);
            }

            @Override
            public void onData(JsonObject result, Object data) throws Exception {
                MApplication.getInstance().setJsonConfig(null);
            }
        });
    }

    public void performAction() {
        // No action is possible before a config with a button has loaded.
        if (null == btn) return;
        ActionDispatcher.dispatchAction(btn.getAction(), hashCode());
    }

    /**
     * 子项请求数据
     *
     * @param url    子项url
     * @param params 参数
     * @param key    子项key
     */
    public void loadChildData(String url, JsonObject params, String key) {
        // Posts the params to a row's URL and hands the returned list to every row through
        // writePresenter. Only the row whose key equals key takes it.
        RequestParams param = new RequestParams();
        param.setUrl(url);
        param.setRequestType(1);
        param.setJsonBody(new Gson().toJson(params));
        JsonResponseHandler<SignChildData> handler = new JsonResponseHandler<SignChildData>(){
            @Override
            public void onResponse(JsonObject result, int rspCode, String rspMsg) throws Exception {

            }

            @Override
            public void onData(JsonObject result, SignChildData data) throws Exception {
                if (null != writePresenter) {
                    writePresenter.updateChildren(key, data.getList());
                }
            }
        };
        handler.setDataClass(SignChildData.class);
        RequestManager.getInstance().post(param, handler);
    }

    /**
     * Returns the field itself, which rows change in place.
     */
    public JsonObject getRequestParams() {
        return requestParams;
    }

    public void loadConfig() {
        // Both callbacks hide the loading indicator again.
        showLoading();
        if (null == apiRequestHandler) {
            apiRequestHandler = SimulateApiManager.getInstance().init().setApiRequestCallback(new ApiCallback<SimulateConfig>() {
                @Override
                public void onSuccess(SimulateConfig data) {
                    hideLoading();
                    // An unchanged unikey means this config is already applied, so the title,
                    // button and rows are left as they are.
                    if (TextCompare.isEqual(unikey, data.getUnikey())) {
                        return;
                    }
                    unikey = data.getUnikey();
                    btn = data.getBtn();
                    titleBarHelper.bindHeader(data.getPageTitle(), data.getServiceBtn());
                    updateActionButton();
                    writePresenter.setData(data.getConfigs());
                }

                @Override
                public void onFailure(int code, String msg) {
                    hideLoading();
                }
            });
        } else {
            // Cancels an earlier request that may still be in flight before the same handler sends
            // again.
            apiRequestHandler.cancel();
        }
        apiRequestHandler.go();
        addRequestHandler(apiRequestHandler);
    }

    public void initWriteItem() {
        // The write item wraps the fragment's container, which receives the form rows.
        SimulateSelectionWriteItem writeItem = new SimulateSelectionWriteItem(view.getContainer());
        if (null == writePresenter) {
            writePresenter = new SimulateSelectionWritePresenter(getContext(), this, writeItem);
        }
    }

    /**
     * Passes the cleared key to every row. The row whose key equals it clears itself and passes on
     * its own child key, so the clear moves down a chain of child keys.
     */
    public void onChildValueCleared(String key) {
        if (null != writePresenter) {
            writePresenter.onParamChanged(key);
        }
    }

    /**
     * Does nothing before writePresenter exists. If the form is valid, the button is enabled and
     * gets its default background, or a solid shape with 10dp corners in the configured bgColor
     * when one is set. If the form is invalid, the button is disabled and shows the disabled
     * drawable.
     */
    public void refreshButtonState() {
        if (null != writePresenter) {
            TextView tv = getView().getActionButton();
            if (writePresenter.isValid()) {
                tv.setBackground(defaultButtonBackground);
                if (null != btn && !TextUtils.isEmpty(btn.getBgColor())) {
                    GradientDrawable background = new GradientDrawable();
                    background.setColor(Color.parseColor(btn.getBgColor().trim()));
                    background.setCornerRadius(AppStatusUtils.dpToPx(getContext(), 10.0F));
                    tv.setBackground(background);
                }
                tv.setEnabled(true);
            } else {
                tv.setEnabled(false);
                tv.setBackgroundResource(R.drawable.btn_disnable_bg);
            }
        }
    }
}
