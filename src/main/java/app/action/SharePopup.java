/*
 * Process-wide share menu bound to one context at a time. Callers first call init(context) and
 * setAnchor(anchor, callback), then show. show does nothing without an anchor, and reset drops the
 * anchor and callback and dismisses the popup. A tap on the share button hides the menu and, 210
 * ms later, calls onShare.
 */
package app.action;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.caltenor.afdl.sns.SharePlatform;
import com.caltenor.afdl.sns.base.SharePlatformEnum;
import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.menu.MenuPopup;

public class SharePopup {
    private Context context;
    private MenuPopup popup;
    private Handler handler=new Handler();
    private ShareCallback callback;
    private View anchorView;

    private static final SharePopup instance=new SharePopup();

    private SharePopup(){}

    public static SharePopup getInstance(){
        return instance;
    }

    /**
     * The menu is built only when popup is null. Either init with a new context or the first show
     * builds it.
     */
    private void initPopup(){
        if(popup==null){
            View view=View.inflate(context, R.layout.share_pop_menu,null);


            /**
             * 微信
             */
            view.findViewById(R.id.wechatShareBtn).setOnClickListener(new ThrottledClickListener(1000) {
                @Override
                public void onThrottledClick(View v) {
                    popup.hide();
                    // The share is reported 210 ms after hide(), and the callback field is read
                    // only when that delay ends.
                    handler.postDelayed(()-> share(v),210);
                }

                private void share(View v){
                    if(callback!=null){
                        // The index passed on is the id of the clicked view, not a position.
                        callback.onShare(SharePlatformEnum.SHARE_PLATFORM_WECHAT.getSharePlatform(),v.getId());
                    }
                }
            });


            view.findViewById(R.id.cancel_btn).setOnClickListener(this::onCancelClick);
            popup=new MenuPopup(context,view);
        }

    }

    private void onCancelClick(View view){
        popup.hide();
    }

    public void setAnchor(View anchorView, ShareCallback callback){
        this.anchorView=anchorView;
        this.callback=callback;
    }

    public void reset(){
        anchorView=null;
        callback=null;
        dismiss();
    }
    public void dismiss(){
        popup.dismiss();
    }
    public void init(Context context){
        // The contexts are compared by reference. A different context throws away the old popup so
        // its view is inflated again with the new one.
        if(this.context!=context){
            popup=null;
        }
        this.context=context;
        initPopup();
    }
    public void show(){
        // Calls made before setAnchor, or after reset, are ignored.
        if(anchorView==null)return;
        initPopup();
        popup.show(anchorView);
    }

    public interface ShareCallback{
        void onShare(SharePlatform sharePlatform, int index);
    }
}
