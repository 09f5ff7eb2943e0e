/*
 * Drives the WeChat binding screen. On every resume it fetches a bind configuration and paints the
 * header texts and colours and the two buttons, skipping the repaint when the returned unikey
 * equals the one already shown. A BindWeChatEvent from the event bus opens WeChat login if the app
 * is installed, or the WeChat website otherwise, and the login code that comes back is sent as a
 * bind request. Both requests go into the base presenter's handler list, and the event-bus
 * registration made in the constructor is released in onDestroy.
 */
package com.caltenor.kaoji.module.account.bindwechat.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import app.action.TextCompare;

import com.caltenor.afdl.sns.SnsManager;
import com.caltenor.afdl.sns.SnsType;
import com.caltenor.afdl.sns.base.SnsTypeEnum;
import com.caltenor.afdl.sns.listener.SnsShareCallback;
import com.caltenor.afdl.util.DeviceUtil;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.module.event.BindWeChatEvent;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.bean.WeChatBindBean;
import com.caltenor.kaoji.bean.WeChatBindHeader;
import com.caltenor.kaoji.module.account.bindwechat.view.BindWeChatView;
import com.caltenor.kaoji.module.exam.main.view2.ButtonBinder;

public class BindWeChatPresenter extends BasePresenter<BindWeChatView> implements SnsShareCallback {
    /**
     * Key of the configuration last painted; it starts empty, and a response whose unikey compares
     * equal to it is not painted again.
     */
    private String unikey = "";
    private ApiRequestHandler configRequest;
    private ApiRequestHandler bindRequest;

    /**
     * Wrappers around the right-hand and bind text views; the button sections of each new
     * configuration are passed to their bind methods.
     */
    private ButtonBinder skipButton, wechatBindButton;

    public BindWeChatPresenter(Context context, BindWeChatView view) {
        super(context, view);
        EventBus.getInstance().register(this);
        skipButton = new ButtonBinder(context, view.getRightView());
        wechatBindButton = new ButtonBinder(context, view.getBindButton());
    }

    private void requestBindConfig() {
        // The handler is built once and reused; on later resumes the held handler is cancelled and
        // fired again with the same callback.
        if (configRequest == null) {
            configRequest = UserApiManager.getInstance().requestWeChatBindConfig().setApiRequestCallback(new ApiCallback<WeChatBindBean>() {
                @Override
                public void onSuccess(WeChatBindBean weChatBindBean) {
                    finishLoading();
                    if (weChatBindBean == null) return;
                    // An unchanged unikey means nothing new to show, so the views keep their
                    // current content.
                    if (TextCompare.isEqual(unikey, weChatBindBean.getUnikey())) return;
                    unikey = weChatBindBean.getUnikey();
                    skipButton.bind(weChatBindBean.getSkipBtn());
                    showHeader(weChatBindBean.getHeader());
                    wechatBindButton.bind(weChatBindBean.getWechatBindBtn());
                }

                @Override
                public void onFailure(int i, String s) {
                    finishLoading();
                }
            });
        } else {
            configRequest.cancel();
        }
        configRequest.go();
        addRequestHandler(configRequest);
    }

    private void showHeader(WeChatBindHeader header) {
        if (header == null) return;
        TextView title = view.getTitle();
        title.setText(header.getTitle());
        // Colours are optional; Color.parseColor accepts a value such as "#FF0000" but throws
        // IllegalArgumentException for one like "FF0000" without the hash.
        if (!TextUtils.isEmpty(header.getTitleColor())) {
            title.setTextColor(Color.parseColor(header.getTitleColor()));
        }
        TextView desc = view.getDescView();
        desc.setText(header.getDesc());
        if (!TextUtils.isEmpty(header.getDescColor())) {
            desc.setTextColor(Color.parseColor(header.getDescColor()));
        }
    }

    private void requestBindWeChat(String code) {
        // A repeat call cancels and unregisters the pending bind and builds a new one carrying
        // the current code.
        removeRequestHandler(bindRequest);
        // Both outcomes only end the loading state; a successful bind changes nothing else on this
        // screen.
        bindRequest = UserApiManager.getInstance().requestBindWeChat(code).setApiRequestCallback(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                finishLoading();
            }

            @Override
            public void onFailure(int i, String s) {
                finishLoading();
            }
        });
        bindRequest.go();
        addRequestHandler(bindRequest);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
        // Refetching on every resume means that returning to this screen, including from the
        // WeChat app, repaints it whenever the server sends a new unikey.
        requestBindConfig();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onLoginCancel(SnsType snsType) {

    }

    @Override
    public void onLoginFailure(SnsType snsType, String message, int errorCode) {

    }

    @Override
    public void onLoginToken(SnsType snsType, String openId, String unionId, String accessToken, long expiresIn) {

    }

    @Override
    public void onLoginCode(SnsType snsType, String code) {
        // Only the authorization-code callback leads anywhere: the code is passed straight to
        // requestBindWeChat.
        requestBindWeChat(code);
    }

    @Override
    public void onDestroy() {
        // Unregistering before the base teardown stops further BindWeChatEvent deliveries to this
        // presenter.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Event-bus handler enabled by the registration in the constructor; each BindWeChatEvent
     * starts the WeChat authorization.
     */
    public void onEventMainThread(BindWeChatEvent event) {
        openWeChat();
    }

    public void openWeChat() {
        // Checks for WeChat by its package name. The login call casts the context to Activity, so
        // this presenter needs an Activity context.
        if (DeviceUtil.isPackageInstalled(getContext(), "com.tencent.mm")) {
            view.showLoading();
            SnsManager.getInstance().login((Activity) getContext(), SnsTypeEnum.SNS_TYPE_WECHAT.getSnsType(), this);
        } else {
            DeviceUtil.openUrl(getContext(), "http://weixin.qq.com");
        }
    }
}
