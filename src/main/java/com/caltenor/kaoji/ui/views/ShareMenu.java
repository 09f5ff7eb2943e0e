/*
 * Share sheet shown inside a MenuPopup. Each platform button hides the popup and then, if a
 * listener is set, clears StorageUtils memory and reports the chosen SharePlatform together with
 * the clicked view's id. The cancel button only clears memory and hides the popup. The popup is
 * created in the constructor and set to null by release, so hide, show and setListener must not be
 * called after release.
 */
package com.caltenor.kaoji.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.storage.StorageUtils;

import com.caltenor.afdl.sns.SharePlatform;
import com.caltenor.afdl.sns.base.SharePlatformEnum;
import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.menu.MenuPopup;

public class ShareMenu extends LinearLayout {
    public interface OnShareListener {
        /**
         * viewid tells apart buttons that report the same platform; save_btn reports Weibo, so
         * only R.id.save_btn distinguishes it.
         */
        void onShareSelected(SharePlatform platform, int viewid);
    }

    public ShareMenu(Context context) {
        this(context, null);
    }

    private MenuPopup shareDialog;
    /**
     * Public and set directly. While it is null, platform buttons just close the popup.
     */
    public OnShareListener shareListener;

    public ShareMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.share_menu, this);
        // The popup is given this view as its content.
        shareDialog = new MenuPopup(context, this);
        findViewById(R.id.cancel_btn).setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                StorageUtils.clearMemory();
                shareDialog.hide();
            }
        });
        findViewById(R.id.share_qq).setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // Hiding comes before the listener check, so the popup closes even when no
                // listener is set.
                shareDialog.hide();
                if (shareListener != null) {
                    StorageUtils.clearMemory();
                    shareListener.onShareSelected(SharePlatformEnum.SHARE_PLATFORM_QQ.getSharePlatform(), v.getId());
                }
            }
        });
        findViewById(R.id.share_wechat).setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                shareDialog.hide();
                if (shareListener != null) {
                    StorageUtils.clearMemory();
                    shareListener.onShareSelected(SharePlatformEnum.SHARE_PLATFORM_WECHAT.getSharePlatform(), v.getId());
                }
            }
        });
        findViewById(R.id.share_wechat_timelin).setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                shareDialog.hide();
                if (shareListener != null) {
                    StorageUtils.clearMemory();
                    shareListener.onShareSelected(SharePlatformEnum.SHARE_PLATFORM_WECHAT_TIMELINE.getSharePlatform(), v.getId());
                }
            }
        });
        findViewById(R.id.share_weibo).setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                shareDialog.hide();
                if (shareListener != null) {
                    StorageUtils.clearMemory();
                    shareListener.onShareSelected(SharePlatformEnum.SHARE_PLATFORM_WEIBO.getSharePlatform(), v.getId());
                }
            }
        });
        // Reports SHARE_PLATFORM_WEIBO like the Weibo button; a listener must check viewid to
        // treat this as save.
        findViewById(R.id.save_btn).setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                shareDialog.hide();
                if (shareListener != null) {
                    StorageUtils.clearMemory();
                    shareListener.onShareSelected(SharePlatformEnum.SHARE_PLATFORM_WEIBO.getSharePlatform(), v.getId());
                }
            }
        });
    }

    /**
     * Dismisses instead of hiding. The null check lets release be called more than once without
     * failing.
     */
    public void release() {
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        shareDialog = null;
        shareListener = null;
    }

    public void hide() {
        shareDialog.hide();
    }

    public void show() {
        shareDialog.show(this);
    }

    /**
     * Sets the popup's own MenuListener, which is separate from shareListener.
     */
    public void setListener(MenuPopup.MenuListener menuListener) {
        shareDialog.setMenuListener(menuListener);
    }
}
