/*
 * Holds one app-wide popup menu for choosing an avatar source: pick an existing image, take a
 * photo, or cancel. init must run first to supply the context and build the menu, attach sets the
 * anchor view and the listener, show pops the menu up at that anchor, and dettach clears both and
 * closes the menu. The two choice buttons close the menu with an animation and report to the
 * listener 210 ms later.
 */
package com.caltenor.kaoji.utils.avatar;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.caltenor.afdl.views.AfdlViewClickListener;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.window.BasePopupMenu;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;

public class AvatarPicker {

    private static AvatarPicker ourInstance = new AvatarPicker();

    public static AvatarPicker getInstance() {
        return ourInstance;
    }

    private AvatarPicker() {

    }

    private Context mContext;
    /**
     * Created with the singleton, so it binds to the Looper of the thread that first loads this
     * class and runs the delayed listener calls there.
     */
    private Handler mHandler=new Handler();
    private BasePopupMenu mMenu;
    private View mAttachView;
    private AvatarPickeListener mAvatarPickeListener;

    public void init(Context context) {
        this.mContext = context;
        initMenu();
    }

    private void initMenu() {
        // The menu is built only once; calling init again with another context updates mContext
        // but keeps the menu built with the first one.
        if (mMenu == null) {
            View view = View.inflate(mContext, R.layout.avatar_menu, null);
            view.findViewById(R.id.selectImgBtn)
                    .setOnClickListener(new AfdlViewClickListener(1000) {
                        @Override
                        public void onFired(View v) {
                            CommonSoundEffecUtils.playCommonClickSoundEffect();
                            mMenu.animateDismiss();
                            // The listener is read only when the delayed call runs, so a dettach
                            // within the 210 ms skips the callback.
                            mHandler.postDelayed(() -> {
                                if (mAvatarPickeListener != null) {
                                    mAvatarPickeListener.onSelectPhoto();
                                }
                            }, 210);
                        }
                    });
            view.findViewById(R.id.takePhotoBtn)
                    .setOnClickListener(new AfdlViewClickListener(1000) {
                        @Override
                        public void onFired(View v) {
                            CommonSoundEffecUtils.playCommonClickSoundEffect();
                            mMenu.animateDismiss();
                            mHandler.postDelayed(() -> {
                                if (mAvatarPickeListener != null) {
                                    mAvatarPickeListener.onTakePhoto();
                                }
                            }, 210);
                        }
                    });
            // Cancel only closes the menu, with no click sound and no listener call.
            view.findViewById(R.id.cancel_btn)
                    .setOnClickListener(v -> {
                        mMenu.animateDismiss();
                    });
            mMenu = new BasePopupMenu(mContext, view);
        }
    }

    public void attach(View anchorView, AvatarPickeListener listener) {
        mAttachView = anchorView;
        mAvatarPickeListener = listener;
    }

    public void show() {
        // Without an anchor from attach nothing is shown; initMenu still depends on the context
        // passed to init.
        if (mAttachView != null) {
            initMenu();
            mMenu.animateShow(mAttachView);
        }
    }

    public void dismiss() {
        // Requires a menu that is already built, that is, init has been called.
        mMenu.dismiss();
    }

    public void dettach() {
        // Clears the anchor and listener before closing, so a pending delayed choice finds no
        // listener.
        mAttachView = null;
        mAvatarPickeListener = null;
        dismiss();
    }

    public interface AvatarPickeListener {
        void onSelectPhoto();

        void onTakePhoto();
    }
}
