/*
 * Drives one share flow: a ShareMenu lets the user pick a platform, share content is fetched from
 * the server for a share point and id, and the matching SNS SDK is then called with it.
 * onSharePlatformSelected stores the platform and calls invokeShare, which fetches ShareInfoResp
 * first when missing and re-enters invokeShare on success. The ShareReporter's listener is what
 * the SDK reports to; it relays results to the caller's listener. destroy releases menu, reporter
 * and any pending request.
 */
package com.caltenor.base.module.share;

import android.app.Activity;

import com.caltenor.R;
import com.caltenor.afdl.sns.ShareData;
import com.caltenor.afdl.sns.SharePlatform;
import com.caltenor.afdl.sns.SnsManager;
import com.caltenor.afdl.sns.SnsManager.SnsType;
import com.caltenor.afdl.sns.listener.SnsShareListener;
import com.caltenor.afdl.ui.activity.BaseActivity;
import com.caltenor.afdl.utils.ActivityRecordManager;
import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.ShareApiManager;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.ui.views.ShareMenu;
import com.caltenor.kaoji.ui.views.window.BasePopupMenu;
import com.caltenor.proto.Share;

public class ShareManager<T>{

    public SharePlatform mPlatForm;
    public SnsType mSnsType;
    private String mId;
Object mTag;
    public Share.ShareInfoResp mShareInfoResp;
    public ShareReporter mShareReporter;
    private int mSharePoint;
    private ShareMenu mShareMenu;
    private ApiRequestHandler mApiRequestHandler;
private T mData;
    /**
     * Bound to the menu in the constructor, so each platform tap goes to onSharePlatformSelected.
     */
    private ShareMenu.OnSharePlatFormCallback mOnSharePlatFormCallback = (p, viewId) -> onSharePlatformSelected(p,viewId);
private boolean mPendingShareRequest;
    public ShareManager(Activity context, int sharePoint, String id,SnsShareListener snsShareListener,T data) {
        mSharePoint = sharePoint;
        mId = id;
mTag=hashCode();
        mShareMenu = new ShareMenu(context);
        mShareMenu.mOnSharePlatFormCallback = mOnSharePlatFormCallback;
        int targetType = 0;
        // The platform is still null here; onSharePlatformSelected keeps the reporter's copy in
        // step.
        mShareReporter=new ShareReporter(mSharePoint, targetType,mId, mPlatForm,snsShareListener);
    mData=data;
    }


    public void setId(String id){
        mId=id;
        // The reporter sends this id in its success report, so both copies are updated.
        mShareReporter.mId=id;
    }

    public void requestShareInfo(String id) {
        mId=id;
        // Cancels any earlier fetch so only one is outstanding.
        destroyRequest();
        mApiRequestHandler = ShareApiManager.getInstance().requestShareInfo(mSharePoint, mId).setApiRequestCallback(new ApiRequestCallback<Share.ShareInfoResp>() {
            @Override
            public void onSuccess(Share.ShareInfoResp data) {
                // Cached, so later platform picks share without fetching again.
                mShareInfoResp=data;
                invokeShare();
            }

            @Override
            public void onFailure(int code, String message) {
                // Failures reach the caller through the reporter's listener; mSnsType is the type
                // of the last share, null before the first.
                mShareReporter.mSnsShareListener.onShareFailure(mSnsType,code,message);
            }
        }).go();
    }

    public void requestShare(Share.ShareInfoResp shareInfoResp, SnsType snsType, SnsShareListener snsShareListener) {
        if (shareInfoResp != null) {
            // Title and app name are both app_name; the platform travels in ShareData so one SDK
            // type can serve two targets.
            ShareData shareData = new ShareData().setDesc(shareInfoResp.text).setImageUrl(shareInfoResp.imgsrc).setWebUrl(shareInfoResp.url).setSharePlatform(mPlatForm).setTitle(MApplication.getAppContext().getResources().getString(R.string.app_name)).setAppName(MApplication.getAppContext().getResources().getString(R.string.app_name));
            // Uses the activity currently in front, not the one given to the constructor.
            Activity context = ActivityRecordManager.getInstance().getCurActivity();
            mSnsType=snsType;
            SnsManager.getInstance().share(context, snsType, shareData, snsShareListener);
        }
    }

    public void showMenu() {
        mShareMenu.show();
    }
    public void dismissMenu() {
        mShareMenu.dismis();
    }

    public void setListener(BasePopupMenu.BaseWindoStateListener l) {
        mShareMenu.setListener(l);
    }

    public void onSharePlatformSelected(SharePlatform platform, int viewId) {
        mPlatForm = platform;
        mShareReporter.mPlatForm=mPlatForm;
            invokeShare();
    }


    /**
     * Menu, reporter and handler are null afterwards, so no other method may be called on this
     * instance.
     */
    public void destroy() {
        mShareMenu.destroy();
        mShareMenu = null;
        mOnSharePlatFormCallback = null;
        mShareReporter.setShareListener(null);
        mShareReporter.mSnsShareListener=null;
        mShareReporter=null;
        if (mApiRequestHandler != null) {
            mApiRequestHandler.destroy();
            mApiRequestHandler = null;
        }
    }


    public void invokeShare() {
        // Without content the fetch runs first, and its success handler calls back into this
        // method.
        if(mShareInfoResp==null){
            mPendingShareRequest=true;
            requestShareInfo(mId);
        }else{
            SnsType snsType;
            // QQ and QZone use the QQ SDK, WeChat and its timeline the WeChat SDK; the exact
            // target comes from mPlatForm in ShareData.
            switch (this.mPlatForm) {
                case SHARE_PLATFORM_QQ:
                    snsType = SnsType.SNS_TYPE_QQ;
                    break;
                case SHARE_PLATFORM_QZONE:
                    snsType = SnsType.SNS_TYPE_QQ;
                    break;
                case SHARE_PLATFORM_WECHAT:
                    snsType = SnsType.SNS_TYPE_WECHAT;
                    break;
                case SHARE_PLATFORM_WECHAT_TIMELINE:
                    snsType = SnsType.SNS_TYPE_WECHAT;
                    break;
                case SHARE_PLATFORM_WEIBO:
                    snsType = SnsType.SNS_TYPE_WEIBO;
                    break;
                // Any other platform ends the flow without sharing and hides the current screen's
                // processing view.
                default:
                    Activity currentActivity = ActivityRecordManager.getInstance().getCurActivity();
                    if(currentActivity instanceof BaseActivity){
                        ((BaseActivity)currentActivity).hideProcessingView();
                    }
                    return;
            }
            requestShare(mShareInfoResp, snsType, mShareReporter.mSnsShareListener);
        }
    }

    private void destroyRequest() {
        if(mApiRequestHandler!=null) {
            mApiRequestHandler.destroy();
            mApiRequestHandler = null;
        }
    }
}
