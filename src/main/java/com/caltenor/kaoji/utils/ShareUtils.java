/*
 * Holds one share popup for the whole app through a singleton. init() supplies the context and
 * builds the menu, and attach() sets the anchor view and listener. show() and dismiss() operate on
 * the menu, and dettach() clears the anchor and listener and closes the menu. Only the WeChat
 * button reports a choice.
 */
package com.caltenor.kaoji.utils;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.caltenor.afdl.sns.SharePlatform;
import com.caltenor.afdl.sns.base.SharePlatformEnum;
import com.caltenor.afdl.views.AfdlViewClickListener;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.window.BasePopupMenu;

public class ShareUtils {


    private Context mContext;
    private SharePickerListener mSharePickerListener;
    /**
     * Created eagerly, and it keeps the context passed to init() for the life of the process.
     */
    private static final ShareUtils ourInstance = new ShareUtils();
    private Handler mHandler = new Handler();

    public static ShareUtils getInstance() {
        return ourInstance;
    }

    private ShareUtils() {

    }

    /**
     * This must run before show() or dismiss(). Because initMenu() builds only when no menu
     * exists, a later call with another context keeps the first menu.
     */
    public void init(Context context) {
        mContext = context;
        initMenu();
    }

    private void initMenu() {
        if (mMenu == null) {
            View content = View.inflate(mContext, R.layout.share_pop_menu, null);
            content.findViewById(R.id.wechatShareBtn).setOnClickListener(new AfdlViewClickListener(1000) {
                @Override
                public void onFired(View v) {
                    mMenu.animateDismiss();
                    // The listener is called 210 ms after the dismiss animation starts. It is read
                    // at that moment, so a dettach() in between suppresses the callback.
                    mHandler.postDelayed(() -> {
                        if (mSharePickerListener != null) {
                            mSharePickerListener.onSelected(SharePlatformEnum.SHARE_PLATFORM_WECHAT.getSharePlatform(), v.getId());
                        }
                    }, 210);
                }
            });
            content.findViewById(R.id.cancel_btn).setOnClickListener(v -> {
                mMenu.animateDismiss();
            });
            mMenu = new BasePopupMenu(mContext, content);
        }
    }

    private BasePopupMenu mMenu;
    private View mAttachView;

    public interface SharePickerListener {
        void onSelected(SharePlatform platform, int viewId);
    }


    /**
     * Only stores the anchor and listener; nothing is shown until show().
     */
    public void attach(View anchorView, SharePickerListener listener) {
        mAttachView = anchorView;
        mSharePickerListener = listener;
    }

    /**
     * Does nothing until attach() has given an anchor view.
     */
    public void show() {
        if (mAttachView != null) {
            initMenu();
            mMenu.animateShow(mAttachView);
        }
    }

    /**
     * Needs the menu to exist, which only init() or show() create.
     */
    public void dismiss() {
        mMenu.dismiss();
    }

    /**
     * Clears the anchor and listener before closing, so a pending delayed WeChat callback finds no
     * listener.
     */
    public void dettach() {
        mAttachView = null;
        mSharePickerListener = null;
        dismiss();
    }

}
