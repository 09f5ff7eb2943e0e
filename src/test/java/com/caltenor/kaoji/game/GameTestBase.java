package com.caltenor.kaoji.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.andengine.sprite.AudienceSprite2;
import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.module.account.AccountManager;
import com.caltenor.base.module.account.LoginEvent;
import com.caltenor.base.module.account.LoginHelper;
import com.caltenor.base.module.api.manager.StudentApiManager;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.kaoji.AppTestBase;
import com.caltenor.kaoji.module.game.data.GameResourceDbHelper;
import com.caltenor.kaoji.module.game.protocol.GameApiManager;
import com.caltenor.kaoji.module.guide.NewBeeGuideManager;
import com.caltenor.kaoji.module.stage.StageActivity;
import com.caltenor.proto.Concert;
import com.caltenor.proto.Data;
import com.caltenor.proto.Student;
import com.caltenor.proto.User;

import butterknife.internal.DebouncingOnClickListener;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.ConcertEndpoints;
import stubserver.State;

/**
 * A player logged in the way the old login does (LoginHelper, which also opens the game's local
 * database), game resources synced as the old home screen does, and the stage entered the way the
 * home screen's map button does (StageActivity.enter() from the current screen).
 */
public abstract class GameTestBase extends AppTestBase {
    private static int nextPhone;
    protected State.Account player;
    private int guideState;

    /** Receives the end of a login (LoginHelper posts it when the login work is done). */
    public static class LoginWaiter {
        boolean done;

        public void onEventMainThread(LoginEvent event) {
            done = true;
        }
    }

    @Before
    public void startGameTest() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Frames (animations, layout) run as the main looper's clock moves on, not on their own:
        // endless animations (the reward's red-packet rain) would keep an idle looper busy.
        ShadowChoreographer.setPaused(true);
        // The host plays the app's sound effects (a device decodes its raw sounds).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // The newbie guide is done unless a test plays it; the state lives as long as the process,
        // so it is put back after the test.
        guideState = NewBeeGuideManager.getInstance().getNewBeeState();
        NewBeeGuideManager.getInstance().setNewBeeState(12);
    }

    @After
    @Override
    public void closeScreens() {
        NewBeeGuideManager.getInstance().setNewBeeState(guideState);
        super.closeScreens();
        CurrentActivity.getInstance().setActivity(null);
    }

    /** A new account with this nickname ("" = none yet), logged in. */
    protected void logIn(String nickname) {
        String phone = String.format("1390000%04d", ++nextPhone);
        player = State.get().addAccount(phone, "123456", nickname);
        User.UserLoginResp resp = new User.UserLoginResp();
        resp.profile = new Data.UserProfile();
        resp.profile.uid = player.uid;
        resp.profile.phone = phone;
        resp.profile.nickname = nickname;
        resp.sessId = State.get().openSession(player);
        LoginWaiter waiter = new LoginWaiter();
        EventManager.getInstance().register(waiter);
        LoginHelper.getInstance().onLoginSuccess(null, resp);
        waitFor(() -> waiter.done);
        EventManager.getInstance().unregister(waiter);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** A returning player (the game was set up) who owns these musicians. */
    protected void logInPlayer(int energy, int gold, int... musicians) {
        logIn("阿明");
        ConcertEndpoints.setUpPlayer(player, energy, gold, musicians);
    }

    /**
     * The resource sync as the home screen does it (checkGameResource): the stored versions go to the server and
     * the answer is written into the local game database.
     */
    protected static void syncResources() {
        boolean[] done = {false};
        GameApiManager.getInstance().fetchGameResource(GameResourceDbHelper.getInstance().getGameResourceVersion())
                .setApiRequestCallback(new ApiRequestCallback<Concert.resourceResp>() {
                    @Override
                    public void onSuccess(Concert.resourceResp data) {
                        GameResourceDbHelper.getInstance().updateGameResource(data);
                        done[0] = true;
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        throw new AssertionError(message);
                    }
                }).go();
        waitFor(() -> done[0]);
        // the rows are written on the io scheduler
        waitFor(() -> storedMusicians() == syncedMusicians());
    }

    /** How many musicians the synced resources hold (without the grid's blank fillers). */
    protected static int syncedMusicians() {
        int n = 0;
        for (Concert.MusicianInfo m : GameResourceDbHelper.getInstance().getMusicianResources()) {
            n += m.id != 0 ? 1 : 0;
        }
        return n;
    }

    /** How many musicians the local game database holds. */
    protected static int storedMusicians() {
        Concert.UserMunsic[] ids = new Concert.UserMunsic[20];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = new Concert.UserMunsic();
            ids[i].musicianId = i + 1;
        }
        return GameResourceDbHelper.getInstance().queryMusicianInfo(ids).size();
    }

    /** The student profile as the home screen keeps it (nickname, energy, gold, happiness). */
    protected static void refreshProfile() {
        boolean[] done = {false};
        StudentApiManager.getInstance().fetchProfile().setApiRequestCallback(new ApiRequestCallback<Student.FetchProfileResp>() {
            @Override
            public void onSuccess(Student.FetchProfileResp data) {
                AccountManager.getInstance().saveStudentInfo(data.student);
                done[0] = true;
            }

            @Override
            public void onFailure(int code, String message) {
                throw new AssertionError(message);
            }
        }).go();
        waitFor(() -> done[0]);
    }

    /** The home screen (current screen) calls StageActivity.enter(); the stage is built. */
    protected StageActivity enterStage() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CurrentActivity.getInstance().setActivity(home);
        StageActivity.enter();
        StageActivity stage = startNext();
        waitFor(() -> stage.findViewById(com.caltenor.kaoji.R.id.startGameBtn) != null);
        // a frame lays the stage's views out before the test taps them
        play(100);
        return stage;
    }

    /** The controller of a screen this test opened (to pause, resume or destroy it as the system does). */
    protected ActivityController<?> controller(Activity a) {
        for (ActivityController<?> c : opened) {
            if (c.get() == a) {
                return c;
            }
        }
        throw new AssertionError("not opened here: " + a);
    }

    /** The class name of the screen the app started last (consumed), or null. */
    protected static String started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    protected static void play(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A tap, as a person taps: after the screen has drawn (ButterKnife takes one click until the
     * next frame) and with time passing after it (the app drops a second tap within 300 ms).
     */
    protected static void tap(View v) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        play(350);
    }

    /** Lets the main looper's clock run in steps until the condition holds (at most maxMillis). */
    protected static void playUntil(java.util.function.BooleanSupplier condition, long maxMillis) {
        for (long t = 0; !condition.getAsBoolean(); t += 100) {
            if (t > maxMillis) {
                throw new AssertionError("not reached in " + maxMillis + " ms of play");
            }
            play(100);
        }
    }

    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The item view at position, laid out if the list was not yet. */
    protected static View item(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 10000);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    /** A view of a class in a's window, or null. */
    protected static <V extends View> V find(Activity a, Class<V> type) {
        return first(a.getWindow().getDecorView(), type);
    }

    protected static Scene scene(Activity game) {
        return ((SimpleBaseGameActivity) game).getEngine().getScene();
    }

    protected static List<AudienceSprite2> audiences(Activity game) {
        List<AudienceSprite2> out = new ArrayList<>();
        Scene scene = scene(game);
        for (int i = 0; i < scene.getChildCount(); i++) {
            IEntity e = scene.getChildByIndex(i);
            if (e instanceof AudienceSprite2) {
                out.add((AudienceSprite2) e);
            }
        }
        return out;
    }

    /** A finger down on the middle of the sprite; true if something in the scene took it. */
    protected static boolean touch(Activity game, AudienceSprite2 a) {
        return scene(game).onSceneTouchEvent(TouchEvent.obtain(a.getX() + a.getWidth() / 2,
                a.getY() + a.getHeight() / 2, TouchEvent.ACTION_DOWN));
    }
}
