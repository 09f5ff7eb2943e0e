/*
 * Keeps one app-wide popup offering three choices: record a video, pick an existing one, or
 * cancel. It follows the same init, attach, show and dettach order as the delete popup. Each
 * button dismisses the popup with animation and acts 210 ms later. Recording first checks video
 * capture permission against the current activity from ActivityRecordManager. When that permission
 * is missing, it requests camera, storage and audio through RxPermissions and calls onTakeVideo
 * only once all are granted; otherwise it shows the VideoUtils permission dialog.
 */
package com.caltenor.kaoji.utils;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.caltenor.afdl.utils.ActivityRecordManager;
import com.caltenor.afdl.views.AfdlViewClickListener;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.window.BasePopupMenu;
import com.tbruyelle.rxpermissions.RxPermissions;

public class DemoMenuPickerUtils {
    private static final DemoMenuPickerUtils ourInstance = new DemoMenuPickerUtils();
    private BasePopupMenu mMenu;
    private Context mContext;
    private View mAttachView;
    private DemoPickeListener mDemoPickeListener;
    private Handler mHandler = new Handler();
    /**
     * Holds the RxPermissions object of the latest request. It is set to null once permission is
     * granted and in dettach.
     */
    RxPermissions permissions;

    public static DemoMenuPickerUtils getInstance() {
        return ourInstance;
    }

    private DemoMenuPickerUtils() {

    }

    public void init(Context context) {
        this.mContext = context;
        initMenu();
    }

    private void initMenu() {
        if (mMenu == null) {
            View view = View.inflate(mContext, R.layout.guide_demo_layout, null);

            view.findViewById(R.id.takeVideoBtn).setOnClickListener(new AfdlViewClickListener(1000) {
                @Override
                public void onFired(View v) {
                    mMenu.animateDismiss();
                    mHandler.postDelayed(() -> {
                        // The current activity is looked up when the delayed task runs, not at
                        // click time.
                        if (!VideoUtils.checkVideoCapturePermission(ActivityRecordManager.getInstance().getCurActivity())) {
                            permissions = new RxPermissions(ActivityRecordManager.getInstance().getCurActivity());
                            permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.RECORD_AUDIO)
                                    .subscribe(granted -> {
                                        // RxPermissions emits a single true only when every
                                        // requested permission is granted, so a denied request
                                        // never reaches the listener.
                                        if (granted) {
                                            // 已经获取权限
                                            permissions = null;
                                            if (null != mDemoPickeListener) {
                                                mDemoPickeListener.onTakeVideo();
                                            }
                                        } else {
                                            VideoUtils.showVideoCapturePermissionDialog(ActivityRecordManager.getInstance().getCurActivity());
                                            // 未获取权限
                                        }
                                    });
                        } else {
                            // Permission is already held, so the request is skipped and the
                            // listener is told directly.
                            if (null != mDemoPickeListener) {
                                mDemoPickeListener.onTakeVideo();
                            }
                        }

                    }, 210);
                }
            });

            view.findViewById(R.id.selectBtn).setOnClickListener(new AfdlViewClickListener(1000) {
                @Override
                public void onFired(View v) {
                    mMenu.animateDismiss();
                    mHandler.postDelayed(() -> {
                        if (null != mDemoPickeListener) {
                            mDemoPickeListener.onSelectVideo();
                        }
                    }, 210);

                }
            });
            view.findViewById(R.id.cancel_btn).setOnClickListener(new AfdlViewClickListener(1000) {
                @Override
                public void onFired(View v) {
                    mMenu.animateDismiss();
                    // Cancel, unlike the delete popup, also reports back to the listener.
                    mHandler.postDelayed(() -> {
                        if (null != mDemoPickeListener) {
                            mDemoPickeListener.onCancel();
                        }
                    }, 210);

                }
            });

            mMenu = new BasePopupMenu(mContext, view);
        }
    }


    public void attach(View view, DemoPickeListener listener) {
        this.mAttachView = view;
        this.mDemoPickeListener = listener;
    }

    public void show() {
        if (mAttachView != null) {
            // initMenu only builds the view when init has not already done so.
            initMenu();
            mMenu.animateShow(mAttachView);
        }
    }

    public void dismiss() {
        mMenu.dismiss();
    }

    public void dettach() {
        // With the listener cleared as well, a grant that arrives after dettach finds no listener
        // and calls nothing.
        permissions = null;
        mAttachView = null;
        this.mDemoPickeListener = null;
        dismiss();
    }

    public interface DemoPickeListener {
        void onTakeVideo();

        void onSelectVideo();

        void onCancel();
    }
}
