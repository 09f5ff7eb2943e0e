/*
 * Drives one share flow: a ShareMenu for picking a platform, a share-info request to the server,
 * and a ShareListenerHolder that relays SDK results to the caller. Menu selections go through
 * menuListener to onPlatformClick. shareNow loads share info if none is cached, and a successful
 * load re-enters shareNow. On that pass it maps the chosen platform to an SNS type, records the
 * platform on the holder and calls performShare with the holder's listener. release tears down the
 * menu, the listeners and any pending request, after which the helper cannot be used.
 */
package com.caltenor.base.share;

import android.app.Activity;

import com.caltenor.afdl.sns.SharePlatform;
import com.caltenor.afdl.sns.SnsType;
import com.caltenor.afdl.sns.base.SharePlatformEnum;
import com.caltenor.afdl.sns.base.SnsTypeEnum;
import com.caltenor.afdl.sns.listener.SnsShareListener;
import com.caltenor.afdl.ui.activity.BaseActivity;
import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.ShareApiManager;
import com.caltenor.kaoji.ui.views.ShareMenu;
import com.caltenor.proto.Share;

public class ShareHelper<T> {
    /**
     * Read by the load-failure callback in loadShareInfo; the snsType chosen in shareNow is a
     * local variable and does not update this field.
     */
    public SnsType snsType;
    /**
     * Null until a load succeeds; once set, shareNow shares without another request.
     */
    public Share.ShareInfoResp shareInfo;
    /**
     * At most one share-info request is kept; releaseApi destroys the previous one before a new
     * one starts.
     */
    private ApiRequestHandler apiHandler;
    public SharePlatform sharePlatform;
    private ShareMenu shareMenu;
    private int shareType;
    private String shareCode;
    public ShareListenerHolder listenerHolder;
    private ShareMenu.OnShareListener menuListener = (platform, item) -> onMenuItemSelected(platform, item);
    private T extra;

    public ShareHelper(
            Activity activity, int shareType, String shareCode,
            SnsShareListener callback, T extra) {
        this.shareType = shareType;
        this.shareCode = shareCode;
        hashCode();
        this.shareMenu = new ShareMenu(activity);
        this.shareMenu.shareListener = this.menuListener;
        // sharePlatform is still unassigned here; shareNow hands the chosen one to
        // listenerHolder.platform, which the success report reads.
        listenerHolder = new ShareListenerHolder(
                this.shareType, 0, this.shareCode, sharePlatform, callback
        );
        this.extra = extra;
    }

    private void releaseApi() {
        if (apiHandler != null) {
            apiHandler.destroy();
            apiHandler = null;
        }
    }

    private void onMenuItemSelected(SharePlatform platform, int item) {
        onPlatformClick(platform, item);
    }

    public void release() {
        // Clearing the holder's callback detaches the caller even if an SDK still holds the
        // listener object. After this the helper must not be shown, hidden or shared again, since
        // those fields are null.
        shareMenu.release();
        shareMenu = null;
        menuListener = null;
        listenerHolder.setCallback(null);
        listenerHolder.listener = null;
        listenerHolder = null;
        if (apiHandler != null) {
            apiHandler.destroy();
            apiHandler = null;
        }
    }

    public void hideMenu() {
        shareMenu.hide();
    }

    /**
     * Without shareInfo this only starts loading, and a successful load calls back here.
     * sharePlatform must be set. If no SNS type matches, the current BaseActivity is told, yet
     * performShare still runs with a null snsType.
     */
    public void shareNow() {
        if (shareInfo == null) {
            loadShareInfo(shareCode);
        } else {
            SnsType snsType = null;
            // QQ and Qzone share one SNS type, as do WeChat and its timeline.
            if (this.sharePlatform.getPlatformId() == SharePlatformEnum.SHARE_PLATFORM_QQ.getSharePlatform().getPlatformId() ||
                    this.sharePlatform.getPlatformId() == SharePlatformEnum.SHARE_PLATFORM_QZONE.getSharePlatform().getPlatformId()) {
                snsType = SnsTypeEnum.SNS_TYPE_QQ.getSnsType();
            } else if (this.sharePlatform.getPlatformId() == SharePlatformEnum.SHARE_PLATFORM_WECHAT.getSharePlatform().getPlatformId() ||
                    this.sharePlatform.getPlatformId() == SharePlatformEnum.SHARE_PLATFORM_WECHAT_TIMELINE.getSharePlatform().getPlatformId()) {
                snsType = SnsTypeEnum.SNS_TYPE_WECHAT.getSnsType();
            } else if (this.sharePlatform.getPlatformId() == SharePlatformEnum.SHARE_PLATFORM_WEIBO.getSharePlatform().getPlatformId()) {
                snsType = SnsTypeEnum.SNS_TYPE_WEIBO.getSnsType();
            } else {
                // Platform without an SNS type: let the current screen react
                Activity activity = CurrentActivity.getInstance().getActivity();
                if (activity instanceof BaseActivity) ((BaseActivity) activity).onShareNotSupported();
            }
            // Set before performShare so that the success report in the holder reads this
            // platform.
            this.listenerHolder.platform = this.sharePlatform;
            performShare(shareInfo, snsType, this.listenerHolder.listener);
        }

    }

    public void onPlatformClick(SharePlatform platform, int item) {
        throw null;
    }

    public void performShare(Share.ShareInfoResp share, SnsType snsType, SnsShareListener listener) {
        throw null;
    }

    public void loadShareInfo(String shareCode) {
        this.shareCode = shareCode;
        // Destroys any earlier request first. On success the result is cached and shareNow runs
        // again, now taking the share branch; a failure goes to the holder's listener and on to
        // the caller.
        releaseApi();
        apiHandler = ShareApiManager.getInstance().requestShareInfo(shareType, this.shareCode)
                .setApiRequestCallback(new ApiCallback<Share.ShareInfoResp>() {
                    @Override
                    public void onSuccess(Share.ShareInfoResp data) {
                        shareInfo = data;
                        shareNow();
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        listenerHolder.listener.onShareFailed(snsType, statusCode, errorMsg);
                    }
                }).go();
    }

    public void show() {
        shareMenu.show();
    }


}
