/*
 * Background playback service. onCreate registers it with the event manager and the application
 * and registers a receiver for five broadcast actions; onDestroy undoes these steps. Of those
 * actions only "STOP_SERVICE" has an effect, which is to stop the service. Player events of six
 * state types all lead to onPlayerStateChanged.
 */
package com.caltenor.kaoji.module.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.caltenor.afdl.log.Logger;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.module.player.PlayerEvent;
import com.caltenor.proto.TeacherColumn;

/**
 * 播放Service
 */

public class PlayService extends Service {

    private BroadcastReceiver stopReceiver;

    /**
     * 初始化 注册各种播放相关
     */

    private void setUp() {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears any earlier registration of this service before adding it again.
        EventManager.getInstance().unregister(this);
        EventManager.getInstance().register(this);
        // The application keeps this reference until onDestroy sets it back to null.
        MApplication.getInstance().setPlayService(this);

        // Registered in setUp and unregistered in tearDown, so the receiver lives exactly as long
        // as the service.
        registerActionReceiver();
        initPlayer();
    }

    private void registerActionReceiver() {
        IntentFilter filter = new IntentFilter("STOP_SERVICE");
        filter.addAction("LAUNCH_NOW_PLAYING_ACTION");
        filter.addAction("PREVIOUS_ACTION");
        filter.addAction("PLAY_PAUSE_ACTION");
        filter.addAction("NEXT_ACTION");
        stopReceiver = new PlayService.StopServiceReceiver();
        registerReceiver(stopReceiver, filter);
    }

    /**
     * 关闭播放器
     */
    private void tearDown() {
        // Passing true also removes the foreground notification.
        stopForeground(true);
        EventManager.getInstance().unregister(this);
        unregisterReceiver(stopReceiver);
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {

    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service; it can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setUp();
        Logger.info("play service onCreate");
    }

    @Override
    public void onDestroy() {
        Logger.debug("onDestroy");
        tearDown();
        MApplication.getInstance().setPlayService(null);
    }

    /**
     * what the service should do when started via a startIntent.
     */
    @Override
    public int onStartCommand(Intent startIntent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it, calling
        // onStartCommand again with a null intent.
        super.onStartCommand(startIntent, flags, startId);
        Logger.info("play service onStartCommand");
        return Service.START_STICKY;
    }

    private void onPlayerStateChanged() {
    }

    public void onEventMainThread(PlayerEvent<TeacherColumn.ColumnTermList> event) {
        // The six listed state types share one handler; any other type is ignored.
        switch (event.type) {
            case PLAYER_EVENT_TYPE_PREPAREING:
            case PLAYER_EVENT_TYPE_PAUSE:
            case PLAYER_EVENT_TYPE_RESUME:
            case PLAYER_EVENT_TYPE_START:
            case PLAYER_EVENT_TYPE_STOP:
            case PLAYER_EVENT_TYPE_ERROR:
                onPlayerStateChanged();
                break;
        }
    }

    private class StopServiceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The other four registered actions reach this receiver but are ignored here.
            if ("STOP_SERVICE".equals(intent.getAction())) {
                stopSelf();
            }
        }
    }
}
