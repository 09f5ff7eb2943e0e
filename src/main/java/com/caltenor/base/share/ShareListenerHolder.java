/*
 * Wraps the caller's SnsShareListener in one listener object that is handed to the share SDK. Each
 * result is forwarded to the current callback, if there is one. A success also reports the share
 * to the server with a code for the platform and, for share type 1, logs a tracking event.
 */
package com.caltenor.base.share;

import com.caltenor.afdl.sns.SharePlatform;
import com.caltenor.afdl.sns.SnsType;
import com.caltenor.afdl.sns.base.SharePlatformEnum;
import com.caltenor.afdl.sns.listener.SnsShareListener;
import com.caltenor.base.module.api.manager.ShareApiManager;
import com.caltenor.base.util.EventTracker;
import com.caltenor.config.MApplication;

public class ShareListenerHolder {
    public String shareCode;
    private int shareType;
    public SharePlatform platform;
    /**
     * The platform picked before the current one.
     */
    public SharePlatform lastPlatform;
    private SnsShareListener callback;
    /**
     * The callback is read at each event, so setCallback can swap or detach the caller without
     * replacing this object.
     */
    public SnsShareListener listener = new SnsShareListener() {
        @Override
        public void onShareCancel(SnsType type) {
            onShareDone();
            if ((callback != null)) {
                callback.onShareCancel(type);
            }
        }

        @Override
        public void onShareFailed(SnsType type, int stateCode, String err) {

            onShareDone();
            if ((callback != null)) {
                callback.onShareFailed(type, stateCode, err);
            }
        }

        @Override
        public void onShareSuccess(SnsType type) {
            onShareDone();
            if ((callback != null)) {
                callback.onShareSuccess(type);
            }
            // -1 means no report: platforms outside the list below send nothing. WeChat timeline,
            // for example, gives 8 and requestReportShareInfo(shareType, shareCode, 8).
            int shareFrom = -1;
            // platform must be set before a success arrives; by this point the caller's callback
            // has already run.
            if (platform.getPlatformId() == SharePlatformEnum.SHARE_PLATFORM_FACEBOOK.getSharePlatform().getPlatformId()) {
                shareFrom = 2;
            } else if (platform.getPlatformId() == SharePlatformEnum.SHARE_PLATFORM_QQ.getSharePlatform().getPlatformId()) {
                shareFrom = 5;
            } else if (platform.getPlatformId() == SharePlatformEnum.SHARE_PLATFORM_QZONE.getSharePlatform().getPlatformId()) {
                shareFrom = 7;
            } else if (platform.getPlatformId() == SharePlatformEnum.SHARE_PLATFORM_TWITTER.getSharePlatform().getPlatformId()) {
                shareFrom = 1;
            } else if (platform.getPlatformId() == SharePlatformEnum.SHARE_PLATFORM_WECHAT.getSharePlatform().getPlatformId()) {
                shareFrom = 4;
            } else if (platform.getPlatformId() == SharePlatformEnum.SHARE_PLATFORM_WECHAT_TIMELINE.getSharePlatform().getPlatformId()) {
                shareFrom = 8;
            } else if (platform.getPlatformId() == SharePlatformEnum.SHARE_PLATFORM_WEIBO.getSharePlatform().getPlatformId()) {
                shareFrom = 6;
            }
            if (shareFrom != -1) {
                ShareApiManager.getInstance().requestReportShareInfo(shareType, shareCode, shareFrom)
                        .go();
            }
            // Only share type 1 logs the tracker event.
            if (shareType == 1) {
                EventTracker.getInstance();
                EventTracker.onEvent(MApplication.getInstance(), "ON_EVENT_SHARE_EXAM");
            }
        }
    };

    private void onShareDone() {
    }

    public void setCallback(SnsShareListener callback) {
        this.callback = callback;
    }

    /**
     * platform may be null here; ShareHelper.shareNow fills it in later.
     */
    public ShareListenerHolder(int shareType, int instanceId, String shareCode, SharePlatform platform, SnsShareListener callback) {
        this.callback = callback;
        this.shareType = shareType;
        this.shareCode = shareCode;
        this.platform = platform;
    }
}
