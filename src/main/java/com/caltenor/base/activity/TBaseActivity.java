/*
 * Base for pages. On create it drops the window title, locks portrait, makes the status bar
 * translucent white with dark icons and registers the page on the event bus. On finish and destroy
 * it unregisters. Bus events arrive through the onEventMainThread overloads: action events open
 * video, save images, copy text, dial or compose SMS, and activity events close pages by rule.
 * Permission and activity results are passed on to shared helpers, and pause and resume are
 * reported to an analytics agent.
 */
package com.caltenor.base.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import lib.core.extension.util.ImageSaveUtil;
import app.action.MediaUtil;

import com.caltenor.afdl.sns.SnsManager;
import com.caltenor.afdl.ui.activity.BaseActivity;
import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.module.api.ApiRetCodeExceptionHandler;
import com.caltenor.base.module.event.ActionEvent;
import com.caltenor.base.module.event.ActionEventType;
import com.caltenor.base.module.event.CloseAllEvent;
import com.caltenor.base.module.event.ActivityEvent;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.base.module.event.GeneralEvent;
import com.caltenor.base.util.PermissionUtil;
import com.caltenor.base.utils.PermissionUtils;
import com.caltenor.base.toast.ToastManager;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionCopy;
import com.caltenor.kaoji.bean.ActionSendSms;
import com.caltenor.kaoji.module.exam.main.ExamMainActivity;
import com.caltenor.kaoji.module.exam.main.MainActivity;
import com.caltenor.kaoji.ui.views.loading.YueGanLoading;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.imuxuan.floatingview.FloatingView;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.analytics.MobclickAgent;
import me.imid.swipebacklayout.lib.SwipeBackLayout;

public abstract class TBaseActivity extends BaseActivity {

    /**
     * Epoch second of the last action event that isEventThrottled let through. It is static, so
     * one window is shared by every instance of every subclass; starting at zero lets the first
     * event pass.
     */
    private static long lastEventTime = 0;

    /**
     * Called from onBundleReady with the bundle it receives; subclasses build their views here.
     */
    public abstract void initView(Bundle savedInstanceState);

    private void initListeners() {
    }

    public void onAppUpdate(ActivityEvent event) {

    }

    /**
     * 检查存储及手机状态权限，未授权时申请
     */
    public void checkPermissions() {
        // Both permissions are checked and requested together, and the outcome returns through
        // onRequestPermissionsResult under the storage request code.
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        if (!PermissionUtil.hasPermissions(this, permissions)) {
            PermissionUtil.requestPermissions(this, permissions, PermissionUtils.WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        } else {
            Logger.d("we has access external storage permission!");
        }
    }

    /**
     * 进入全屏
     */
    public void enterFullScreenMode() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void setFull(boolean full) {
        if (full) {
            enterFullScreenMode();
        } else {
            exitFullScreen();
        }
    }

    /**
     * Light mode gives dark status bar icons.
     */
    public void setLightStatusBar(boolean light) {
        if (light) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
    }

    /**
     * Pages without a title bar have nothing to show or hide.
     */
    public void setTitleBarVisible(boolean visible) {
    }

    /**
     * 退出全屏
     */
    public void exitFullScreen() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Clearing the bit on the attributes and writing them back undoes enterFullScreenMode;
        // FLAG_LAYOUT_NO_LIMITS is cleared too, so a layout stretched under the system bars also
        // returns to normal.
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attributes);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * 关闭自身
     */
    public void closeActivity() {
        finish();
    }

    /**
     * 关闭自身，不在栈顶的关闭，在栈顶的不关闭
     */
    public void closeWithoutTop() {
        // Compares against the page held by CurrentActivity; onPause sets that holder to null,
        // which this check also sees.
        if (!CurrentActivity.getInstance().isCurrent(this)) {
            finish();
        }
    }

    public void closeSpec(ActivityEvent event) {
        Object object = event.data;
        if (object != null) {
            // Non-null data must be a String page name, matched against getActivityName; any other
            // type fails the cast. Null data closes nothing.
            String topActivityName = (String) (object);
            if (topActivityName.equals(getActivityName())) {
                finish();
            }
        }
    }

    /**
     * 关闭堆积的界面
     */
    public void closeStack() {
        // Finishes every page except the two main pages, compared by simple class name, so those
        // stay while pages stacked above them close.
        if (!ExamMainActivity.class.getSimpleName().equals(getActivityName()) && !MainActivity.class.getSimpleName().equals(getActivityName())) {
            finish();
        }
    }

    /**
     * 设置竖屏方向
     */
    public void setPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void setEdgeTracking() {
        getSwipeBackLayout().setEdgeTrackingEnabled(SwipeBackLayout.EDGE_BOTTOM);
    }

    public void requestNoTitle() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void initStatusBar() {
        // 沉浸式
        QMUIStatusBarHelper.translucent(this, MApplication.getInstance().getColorCompat(R.color.white));
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    /**
     * Empty hook; finish calls it after afterFinish, so an override runs on every close.
     */
    public void onBeforeInit() {

    }

    @Override
    public void onBundleReady(Bundle bundle) {
        initView(bundle);
    }

    @Override
    public void finish() {
        // Unregisters here as well as in onDestroy, ending the bus registration when finishing
        // starts rather than at destruction.
        EventBus.getInstance().unregister(this);
        super.finish();
        afterFinish();
        onBeforeInit();
        MApplication.getInstance().channel = "";
        ApiRetCodeExceptionHandler.getInstance().removeCallBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both SnsManager hooks see every result, whatever the request code, before the parent
        // handles it.
        SnsManager.getInstance().onAuthActivityResult(requestCode, resultCode, data);
        SnsManager.getInstance().onShareActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Window features must be requested before content is added, so this comes before
        // super.onCreate.
        requestNoTitle();
        super.onCreate(bundle);
        setPortrait();
        initStatusBar();
        // Pairs with the unregister calls in finish and onDestroy.
        EventBus.getInstance().register(this);
        initListeners();
    }

    @Override
    protected void onDestroy() {
        EventBus.getInstance().unregister(this);
        getSwipeBackLayout().removeAllViews();
        super.onDestroy();
    }

    /**
     * 通用事件
     *
     * @param event
     */
    public void onEventMainThread(ActionEvent event) {
        // Showing video, saving an image and copying are handled by any registered page; other
        // types are handled only by the page whose hashCode equals the event's ownerHash.
        if (shouldSkipEvent(event.type, event.ownerHash)) {
            return;
        }
        // The throttle runs after the owner check, so an activity that skips the event does not
        // use up the window of the one it is meant for. One event delivered to several registered
        // activities in the same second is handled only by the first to reach here.
        if (isEventThrottled()) {
            return;
        }
        switch (event.type) {
            case ACTION_EVENT_TYPE_SHOWVIDEO:
                MediaUtil.openVideo((String) event.data);
                break;
            case ACTION_EVENT_TYPE_SAVE_IMG:
                String storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                // Without storage permission, the request is made and this event is dropped; the
                // user must start the save again after granting.
                if (PermissionUtil.hasPermission(this, storagePermission)) {
                    String remote = (String) event.data;
                    final String success = event.message;
                    // Glide loads the remote image as a center-cropped bitmap, and saving happens
                    // later in onResourceReady, after the load completes.
                    Glide.with(this).asBitmap().load(remote).centerCrop().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The file is named by the current time in milliseconds, e.g. a clock
                            // of 123456 gives 123456.jpg.
                            String picName = System.currentTimeMillis() + ".jpg";
                            if (ImageSaveUtil.saveBitmap(TBaseActivity.this, resource, picName)) {
                                // The success text comes from the event's message and is shown
                                // through showError, the same call used for the failure text.
                                ToastManager.getInstance().showError(success);
                            } else {
                                ToastManager.getInstance().showError(getString(R.string.TxtSaveFail));
                            }
                        }
                    });
                } else {
                    PermissionUtil.requestPermission(this, storagePermission, PermissionUtils.WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                }
                break;
            case ACTION_EVENT_TYPE_COPY:
                ActionCopy copy = (ActionCopy) event.data;
                // A null ActionCopy is ignored, and the hint toast appears only if the clipboard
                // write did not throw.
                if (copy != null) {
                    if (copyToClipboard(copy.getContent())) {
                        ToastManager.getInstance().showError(copy.getHint());
                    }
                }
                break;
            case ACTION_EVENT_TYPE_MAKE_CALL:
                String callPermission = Manifest.permission.CALL_PHONE;
                // Without CALL_PHONE, only the permission request is made and the number is not
                // dialed.
                if (PermissionUtil.hasPermission(this, callPermission)) {
                    callPhone((String) event.data);
                } else {
                    PermissionUtil.requestPermission(this, callPermission, PermissionUtils.CALL_PHONE_REQUEST_CODE);
                }
                break;
            case ACTION_EVENT_TYPE_SEND_SMS:
                String smsPermission = Manifest.permission.SEND_SMS;
                if (PermissionUtil.hasPermission(this, smsPermission)) {
                    ActionSendSms smS = (ActionSendSms) event.data;
                    // ActionSendSms supplies both number and text; sendSms returns without doing
                    // anything if either is null or empty.
                    sendSms(smS.getTel(), smS.getContent());
                } else {
                    PermissionUtil.requestPermission(this, smsPermission, 107);
                }
                break;
            default:
                break;
        }
    }

    private boolean shouldSkipEvent(ActionEventType type, int hashValue) {
        // Example: a copy event is never skipped, while a send-SMS event with ownerHash 42 is
        // skipped by every page whose hashCode is not 42.
        return !(type == ActionEventType.ACTION_EVENT_TYPE_SHOWVIDEO || type == ActionEventType.ACTION_EVENT_TYPE_SAVE_IMG || type == ActionEventType.ACTION_EVENT_TYPE_COPY) && (hashValue != hashCode());
    }

    private synchronized boolean isEventThrottled() {
        // Works in whole seconds and needs a gap above two. With lastEventTime 100, events at 101
        // and 102 are dropped; one at 103 (103 - 100 = 3) passes and becomes the new mark.
        long current = System.currentTimeMillis() / 1000;
        if ((current - lastEventTime) > 2) {
            lastEventTime = current;
            return false;
        }
        return true;
    }

    /**
     * Returns false instead of throwing when getting the service or writing the clip fails, which
     * suppresses the hint toast.
     */
    private boolean copyToClipboard(String str) {
        try {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", str);
            cm.setPrimaryClip(mClipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        // Encoding keeps URI characters intact, e.g. "123 456" becomes tel:123%20456.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + Uri.encode(phone));
        intent.setData(data);
        startActivity(intent);
    }

    private void sendSms(String tel, String msg) {
        if (!TextUtils.isEmpty(msg) && !TextUtils.isEmpty(tel)) {// 检查数据
            // SENDTO with an smsto URI opens a messaging app addressed to the number, with the
            // text prefilled from the sms_body extra.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(tel)));
            intent.putExtra("sms_body", msg);
            startActivity(intent);
        }
    }

    /**
     * 处理界面事件
     *
     * @param event
     */
    public void onEventMainThread(ActivityEvent event) {
        switch (event.type) {
            case ACTIVITY_EVENT_TYPE_CLOSE://关闭页面
                closeActivity();
                break;
            case ACTIVITY_EVENT_TYPE_CLOSE_WITHOUT_TOP:
                closeWithoutTop();
                break;
            case ACTIVITY_EVENT_TYPE_GOTO_RECOMMEND://跳转到推荐
                if (!MainActivity.class.getSimpleName().equals(getActivityName())) {
                    finish();
                }
                break;
            case ACTIVITY_EVENT_TYPE_CLOSE_SPEC:
                closeSpec(event);
                break;
            case ACTIVITY_EVENT_TYPE_APP_UPDATE:
                onAppUpdate(event);
                break;
            case ACTIVITY_EVENT_TYPE_CLOSE_STACK:
                closeStack();
                break;
            default:
                break;
        }
    }

    public void onEventMainThread(GeneralEvent event) {

    }

    /**
     * "closeallgohome": every page closes; the action then opens the main page.
     */
    public void onEventMainThread(CloseAllEvent event) {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Clears the holder that closeWithoutTop reads, so a paused page is no longer held as
        // current.
        CurrentActivity.getInstance().setActivity(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passed on so PermissionUtil can act on the outcome of requests made in checkPermissions
        // and in the event handlers.
        PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 清除浮动窗口
        FloatingView.get().detach(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void showLoading() {
        loadingDialog = new YueGanLoading(this);
    }
}
