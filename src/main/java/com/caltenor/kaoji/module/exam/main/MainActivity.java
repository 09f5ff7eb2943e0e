/*
 * Hosts the app's main screen. It shows the main fragment under a title bar without a back button,
 * starts ConfigService, and offers an app update on resume. Back presses move the task to the
 * background, so the activity stays alive. A handler delays the update dialog after an update
 * event and is cleared in onDestroy.
 */
package com.caltenor.kaoji.module.exam.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.base.session.LoginManager;
import com.caltenor.base.update.UpdateManager;
import com.caltenor.base.module.event.ActivityEvent;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ConfigResp;
import com.caltenor.kaoji.module.exam.main.fragment.MainNewFragment;
import com.caltenor.kaoji.service.ConfigService;

public class MainActivity extends TBaseTitleBarActivity {

    /**
     * Starts from whichever activity is on top; does nothing when there is none.
     */
    public static void startFromTopActivity() {
        Activity activity = CurrentActivity.getInstance().getActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
    }

    public static void startFromContext(Context context) {
        if (context == null) return;
        context.startActivity(new Intent(context, MainActivity.class));
    }

    private Handler handler = new Handler();

    /**
     * Makes LoginManager's close event post only on this instance's first resume.
     */
    private boolean hasResumed = false;

    private void showUpdateDialog() {
        UpdateManager.getInstance().setShowNoUpdateToast(true);
        UpdateManager.getInstance().showUpdateDialog(this);
    }

    /**
     * Replaces the string title with the configured app name, and keeps the string title when the
     * config or its app section is missing.
     */
    private void showAppNameTitle() {
        ConfigResp.ConfigBean configBean = MApplication.getInstance().configBean;
        if (configBean != null) {
            ConfigResp.ConfigBean.AppBean app = configBean.getApp();
            if (app != null) {
                setTitleHtml(app.getAppName());
            }
        }
    }

    @Override
    public void onAppUpdate(ActivityEvent event) {
        super.onAppUpdate(event);
        // The dialog is shown 100 ms later through handler, so onDestroy can remove it if the
        // activity goes away first.
        handler.postDelayed(() -> showUpdateDialog(), 100);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setTitle2(R.string.app_name);
        showAppNameTitle();
        getBackButton().setVisibility(View.INVISIBLE);
        getBackButton().setEnabled(false);
        setSwipeBackEnable(false);
        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(new MainNewFragment());
        }
        startService(new Intent(this, ConfigService.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1001) {
            UpdateManager.deleteApkFile();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this screen; it only sends the whole task behind other apps.
        moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UpdateManager.getInstance().showUpdateDialog(this);
        if (!hasResumed) {
            hasResumed = true;
            LoginManager.getInstance().postCloseEvent();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        checkPermissions();
    }
}
