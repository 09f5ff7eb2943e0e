/*
 * Hosts the home screen: it adds the home fragment, attaches the shared playing indicator and
 * keeps the indicator in step with player events and with resume. It shows the update dialog on
 * resume and again shortly after an app-update event. It posts one login close event on the first
 * resume and reloads the background when a session with a token arrives. Back first tries to hide
 * the player panel and otherwise moves the task to the background. onDestroy clears pending
 * handler posts and detaches the panel and the indicator.
 */
package com.caltenor.kaoji.module.main;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.caltenor.base.activity.TImmerImgActivity;
import com.caltenor.base.update.UpdateManager;
import com.caltenor.base.module.event.ActivityEvent;
import com.caltenor.base.session.LoginManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.main.home3.HomeMainFragment3;
import com.caltenor.kaoji.module.main.indicator.PlayingIndicator;
import com.caltenor.kaoji.module.player.PlayerEvent;
import com.caltenor.kaoji.module.player.PlayerManager;

import app.session.Session;

public class HomeMainActivity extends TImmerImgActivity {

    /**
     * Ensures postCloseEvent runs only on the first onResume of this instance.
     */
    private boolean hasResumed = false;

    private Handler handler = new Handler();

    private void showUpdateDialog() {
        UpdateManager.getInstance().showUpdateDialog(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setLightStatusBar(false);
        // The home fragment is added only on a fresh start; after recreation the restored one is
        // kept.
        if (savedInstanceState == null) {
            addFragment(new HomeMainFragment3());
        }
        PlayingIndicator.getInstance().show(this);
    }

    @Override
    public void onAppUpdate(ActivityEvent event) {
        super.onAppUpdate(event);
        // Runs 100 ms later instead of at once; onDestroy removes all posts on this handler, so
        // the call cannot run after destruction.
        handler.postDelayed(() -> {
            showUpdateDialog();
        }, 100);
    }

    @Override
    public void onBackPressed() {
        if (PlayerManager.getInstance().hidePanel()) {
            return;
        }
        // The activity is not finished; the whole task goes behind other apps.
        moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        PlayerManager.getInstance().detachPanel();
        PlayingIndicator.getInstance().detach();
    }


    public void onEventMainThread(Session event) {
        if (TextUtils.isEmpty(event.token)) return;
        loadBackground(event.token, R.drawable.bg_home_home_normal);
    }

    public void onEventMainThread(PlayerEvent event) {
        switch (event.type) {
            case PLAYER_EVENT_TYPE_START:
            case PLAYER_EVENT_TYPE_RESUME:
                // Matches the onResume call, where the first argument tracks having a current term
                // and the second the playing state. Stop, error or finish keep the indicator but
                // mark it not playing.
                PlayingIndicator.getInstance().setVisible(true, true);
                break;
            case PLAYER_EVENT_TYPE_ERROR:
            case PLAYER_EVENT_TYPE_PAUSE:
            case PLAYER_EVENT_TYPE_STOP:
            case PLAYER_EVENT_TYPE_LIST_PLAY_FINISH:
            case PLAYER_EVENT_TYPE_PLAY_FINISH:
                PlayingIndicator.getInstance().setVisible(true, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        PlayingIndicator.getInstance().hide();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UpdateManager.getInstance().showUpdateDialog(this);
        if (!hasResumed) {
            hasResumed = true;
            LoginManager.getInstance().postCloseEvent();
        }
        checkPermissions();
        PlayingIndicator.getInstance().setVisible(PlayerManager.getInstance().getCurrentTerm() != null, PlayerManager.getInstance().isPlaying());
    }
}
