package app.action;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import app.storage.StorageUtils;
import com.caltenor.afdl.util.DeviceUtil;
import com.caltenor.afdl.view.BaseView;
import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.PayApiManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.menu.MenuPopup;
import com.caltenor.pay.PayManager;
import com.caltenor.proto.Pay;

/**
 * Bottom menu for picking a payment channel. It requests a charge token for the amount and product
 * last passed to show().
 */
public class PayPopup {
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
                        loadingView.showEmpty();
                        onPayToken(response);
                    }

                    @Override
                    public void onFailure(int code,String msg) {
                        // On failure only the loading state is cleared. The menu stays hidden and
                        // no retry is made.
                        loadingView.showEmpty();
                    }
                })
                .go();
    }

    private void onPayToken(Pay.PayTokenResp resp){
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
