/*
 * Runs the app's main screen, which hosts MainFragment and a floating playing indicator.
 * initContent sets up the screen, and it adds the fragment only when there is no saved state.
 * Player events, onResume and onPause keep the indicator in step with the player. Update dialogs
 * are shown on each resume and, after a short delay, when an app-update event arrives. The back
 * key either closes the player panel or sends the task to the background. onDestroy clears pending
 * posts and detaches the shared panel and indicator.
 */
package com.caltenor.kaoji.module.exam.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.base.module.event.ActivityEvent;
import com.caltenor.base.session.LoginManager;
import com.caltenor.base.update.UpdateManager;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ConfigResp;
import com.caltenor.kaoji.module.main.indicator.PlayingIndicator;
import com.caltenor.kaoji.module.player.PlayerEvent;
import com.caltenor.kaoji.module.player.PlayerManager;
import com.caltenor.kaoji.service.ConfigService;

public class ExamMainActivity extends TBaseTitleBarActivity {
    private Handler uiHandler;
    /**
     * Makes sure the login close event is posted only on this instance's first onResume.
     */
    private boolean resumedOnce;

    /**
     * Launches from whichever activity is current; if there is none, it does nothing.
     */
    public static void enter() {
        Activity activity = CurrentActivity.getInstance().getActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, ExamMainActivity.class));
        }
    }

    public ExamMainActivity() {
        this.uiHandler = new Handler();
        this.resumedOnce = false;
    }

    /**
     * Enables the "no update" toast and shows the update dialog.
     */
    private void showUpdateDialog() {
        UpdateManager.getInstance().setShowNoUpdateToast(true);
        UpdateManager.getInstance().showUpdateDialog(this);
    }

    /**
     * Runs right after setTitle2 in initContent, so a configured app name replaces the string
     * resource; if the config or its app bean is null, the resource title stays.
     */
    private void setAppTitle() {
        ConfigResp.ConfigBean configBean = MApplication.getInstance().configBean;
        if (configBean != null) {
            ConfigResp.ConfigBean.AppBean appBean = configBean.getApp();
            if (appBean != null) {
                this.setTitleHtml(appBean.getAppName());
            }
        }
    }

    @Override
    public void onAppUpdate(ActivityEvent activityEvent) {
        super.onAppUpdate(activityEvent);
        // The 100 ms delay goes through uiHandler, and onDestroy clears it, so no dialog opens on
        // a destroyed activity.
        this.uiHandler.postDelayed(() -> this.showUpdateDialog(), 100L);
    }

    @Override
    public void initContent(Bundle bundle) {
        this.setTitle2(R.string.app_name);
        this.setAppTitle();
        this.getBackButton().setVisibility(View.INVISIBLE);
        this.getBackButton().setEnabled(false);
        this.setTitleBarVisible(false);
        // A null bundle means a first creation; on recreation the fragment manager restores the
        // fragment, and adding it again would stack a duplicate.
        if (bundle == null) {
            this.addFragment(new MainFragment());
        }
        PlayingIndicator.getInstance().show(this);
        this.startService(new Intent(this, ConfigService.class));
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1001 deletes the downloaded APK; any other
        // result keeps it.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            UpdateManager.deleteApkFile();
        }
    }

    @Override
    public void onBackPressed() {
        // If hidePanel returns true, the press is used up by closing the player panel; otherwise
        // the task moves back rather than finishing, so the activity stays alive.
        if (PlayerManager.getInstance().hidePanel()) {
            return;
        }
        moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.uiHandler.removeCallbacksAndMessages(null);
        PlayerManager.getInstance().detachPanel();
        PlayingIndicator.getInstance().detach();
    }

    /**
     * Stop-like events mark the indicator as not playing, while start and resume fall out of the
     * switch to the call below; any other type changes nothing.
     */
    public void onEventMainThread(PlayerEvent playerEvent) {
        switch (playerEvent.type) {
            default: {
                return;
            }
            case PLAYER_EVENT_TYPE_ERROR:
            case PLAYER_EVENT_TYPE_PAUSE:
            case PLAYER_EVENT_TYPE_STOP:
            case PLAYER_EVENT_TYPE_LIST_PLAY_FINISH:
            case PLAYER_EVENT_TYPE_PLAY_FINISH: {
                PlayingIndicator.getInstance().setVisible(true, false);
                return;
            }
            // These two cases have no body and leave the switch to set the playing state.
            case PLAYER_EVENT_TYPE_START:
            case PLAYER_EVENT_TYPE_RESUME:
        }
        PlayingIndicator.getInstance().setVisible(true, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hidden while paused; onResume sets visibility again from the player's state.
        PlayingIndicator.getInstance().hide();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UpdateManager.getInstance().showUpdateDialog(this);
        if (!this.resumedOnce) {
            this.resumedOnce = true;
            LoginManager.getInstance().postCloseEvent();
        }
        // Shown only when the player has a current term, and its playing state comes from
        // isPlaying.
        PlayingIndicator.getInstance().setVisible(PlayerManager.getInstance().getCurrentTerm() != null, PlayerManager.getInstance().isPlaying());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Permissions are checked again on every start, not just the first.
        this.checkPermissions();
    }

}
