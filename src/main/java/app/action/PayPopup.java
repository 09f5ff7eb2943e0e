package app.action;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import app.storage.StorageUtils;
import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.afdl.util.DeviceUtil;
import com.caltenor.afdl.view.BaseView;
import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.PayApiManager;
import com.caltenor.base.utils.Base64Utils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.PayResultResp;
import com.caltenor.kaoji.ui.views.menu.MenuPopup;
import com.caltenor.pay.PayManager;
import com.caltenor.proto.Pay;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

/**
 * Bottom menu for picking a payment channel. It requests a charge token for the amount and product
 * last passed to show(), pays through PayManager, and once the payment app reports success asks
 * the server for the order's state until it is final.
 */
public class PayPopup {
    /**
     * The server is asked at most this many times; each answer's nextRoundIn (seconds) sets the
     * wait before the next.
     */
    private static final int MAX_CHECK_PAY_STATUS_TIME = 25;
    private Context context;
    private Handler handler=new Handler();
    private MenuPopup popup;
    private PayCallback callback;
    private BaseView loadingView;

    private ApiRequestHandler pendingRequest;
    private ApiRequestHandler payRequest;

    private int amount ;

    private int productId;

    boolean isWechat;

    private String tradeId;
    private int checkTimes;

    public PayPopup(Context context,BaseView loadingView,PayCallback callback){
        this.context=context;
        this.loadingView=loadingView;
        this.callback=callback;
        initPopup();
    }


    private void initPopup(){
        if(popup==null){
            View view= View.inflate(getContext(), R.layout.pay_menu,null);

            // Both channel buttons ignore repeat taps within 1000 ms, so one tap cannot start two
            // token requests.
            view.findViewById(R.id.wechat_pay).setOnClickListener(new ThrottledClickListener(1000) {
                @Override
                public void onThrottledClick(View v) {
                    popup.hide();
                    startPay(true);
                }
            });


            view.findViewById(R.id.ali_pay).setOnClickListener(new ThrottledClickListener(1000) {
                @Override
                public void onThrottledClick(View v) {
                    popup.hide();
                    startPay(false);
                }
            });

            view.findViewById(R.id.cancel_btn).setOnClickListener(this::onCancelClick);

            popup=new MenuPopup(getContext(),view);
        }
    }

    private void startPay(boolean isWechat){
        StorageUtils.clearMemory();
        if(isWechat){
            // WeChat pay needs the WeChat app. When that package is absent, the user is sent to
            // its site and no request is made.
            if(!DeviceUtil.isPackageInstalled(getContext(),"com.tencent.mm")){
                DeviceUtil.openUrl(getContext(),"http://weixin.qq.com");
                return;
            }
        }
        this.isWechat=isWechat;
        loadingView.showLoading();
        // Only one token request is kept. Any previous one is destroyed before the new handler
        // replaces it.
        cancelRequest(payRequest);
        // Channel code 1 is the wechat_pay button and 2 is ali_pay. The amount travels as a
        // decimal string, e.g. 600 becomes "600".
        payRequest= PayApiManager.getInstance().requestChargeToken(isWechat?1:2,productId,amount+"")
                .setApiRequestCallback(new ApiCallback<Pay.PayTokenResp>() {
                    @Override
                    public void onSuccess(Pay.PayTokenResp response) {
                        loadingView.dismissLoading();
                        onPayToken(response);
                    }

                    @Override
                    public void onFailure(int code,String msg) {
                        // On failure only the loading state is cleared. The menu stays hidden and
                        // no retry is made.
                        loadingView.dismissLoading();
                    }
                })
                .go();
    }

    private void onPayToken(Pay.PayTokenResp resp){
        PayManager.PayRequest request = null;
        try {
            // Only channel 2 is read as Alipay. Any other channel value is parsed as a WeChat
            // token.
            if (resp.channel == 2) {
                Pay.AliToken aliToken = Pay.AliToken.parseFrom(Base64Utils.decode(resp.token));
                request = new PayManager.PayRequest().setActivity(CurrentActivity.getInstance().getActivity())
                        .setPayMethod(PayManager.PayMethod.PAY_METHOD_ALI)
                        .setSubject(resp.tradeId)
                        .setOrderInfo(aliToken.originParam)
                        .setExtra(aliToken.sign)
                        .setSignType(aliToken.signType);
            } else {
                Pay.WxToken wxToken = Pay.WxToken.parseFrom(Base64Utils.decode(resp.token));
                // PayManager passes these to WechatManager.startPay in this order: subject as the
                // order id, body as the partner id, orderNo as the prepay id, partnerId as the
                // nonce, prepayId as the time stamp, extra as the sign and nonceStr as the package.
                request = new PayManager.PayRequest().setPayMethod(PayManager.PayMethod.PAY_METHOD_WECHAT)
                        .setSubject(resp.tradeId)
                        .setBody(wxToken.partnerid)
                        .setOrderNo(wxToken.prepayid)
                        .setPartnerId(wxToken.noncestr)
                        .setPrepayId(wxToken.timestamp)
                        .setExtra(wxToken.sign)
                        .setNonceStr(wxToken.packageValue);
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }

        if (request == null) {
            onPayFailure();
        } else {
            tradeId = resp.tradeId;
            loadingView.showLoading();
            PayManager.getInstance().startPay(request, payResultCallback);
        }
    }

    /**
     * Held here because PayManager keeps its callback only weakly.
     */
    private com.caltenor.pay.PayCallback payResultCallback = result -> {
        switch (result.getState()) {
            case PAY_STATE_CANCEL:
                // A cancel in the payment app only clears the loading state.
                loadingView.dismissLoading();
                break;
            case PAY_STATE_FAILURE:
                onPayFailure();
                break;
            case PAY_STATE_SUCCESS:
                // Success in the payment app is not final. The order counts as paid only once the
                // server says so.
                checkTimes = 0;
                checkPayStatus();
                break;
        }
        result.setRequest(null);
    };

    private void checkPayStatus() {
        checkTimes++;
        cancelRequest(pendingRequest);
        PayApiManager.getInstance().setCheckPayStatusParams(Long.parseLong(tradeId), checkTimes);
        pendingRequest = PayApiManager.getInstance().checkPayStatus()
                .setApiRequestCallback(new ApiCallback<PayResultResp>() {
                    @Override
                    public void onSuccess(PayResultResp result) {
                        // A nextRoundIn of 0 is the final state; any other value asks again after
                        // that many seconds.
                        if (result.getNextRoundIn() > 0 && checkTimes < MAX_CHECK_PAY_STATUS_TIME) {
                            handler.postDelayed(PayPopup.this::checkPayStatus, result.getNextRoundIn() * 1000L);
                        } else {
                            loadingView.dismissLoading();
                            loadingView.showMessage(result.getStatusTitle());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        loadingView.dismissLoading();
                    }
                })
                .go();
    }

    private void onPayFailure() {
        loadingView.dismissLoading();
        loadingView.showError(getContext().getString(R.string.TxtPayFail));
    }



    private void onCancelClick(View view){
        StorageUtils.clearMemory();
        popup.dismiss();
    }

    private void cancelRequest(ApiRequestHandler requestHandler){
        if(requestHandler!=null){
            requestHandler.destroy();
        }
    }

    /**
     * 使用后调用此方法释放相关资源
     */
    public void release(){
        // Removes every pending message and runnable on this handler. It also resets the shared
        // PayManager, which other users of it will see.
        handler.removeCallbacksAndMessages(null);
        cancelRequest(payRequest);
        cancelRequest(pendingRequest);
        callback=null;
        PayManager.getInstance().reset();
    }

    public Context getContext() {
        return context;
    }

    /**
     * The channel buttons read amount and productId when tapped, so they must be set before the
     * menu opens.
     */
    public void show(int amount,int productId,View view){
        this.amount=amount;
        this.productId=productId;
        popup.show(view);
    }

    public interface PayCallback{
    }

}
