package com.caltenor.kaoji.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.andengine.core.GameResourceManager;
import com.caltenor.andengine.core.resource.MusicReourceManager;
import com.caltenor.andengine.core.ui.BaseMusiciGameActivity;
import com.caltenor.common.view.dialog.DialogInputPlus;
import com.caltenor.common.view.dialog.GameGiftDialog;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.game.data.GameResourceDbHelper;
import com.caltenor.kaoji.module.game.lottery.LotteryActivity;
import com.caltenor.kaoji.module.guide.NewBeeGuideManager;
import com.caltenor.kaoji.module.guide.game.musician.AboutMusicianGuide;
import com.caltenor.kaoji.module.guide.game.musician.BeforeGameStartGuide;
import com.caltenor.kaoji.module.guide.game.stage.StageAboutHappinessGuide;
import com.caltenor.kaoji.module.guide.game.stage.StageGameBtnGuide;
import com.caltenor.kaoji.module.guide.game.stage.StageLotteryGuide;
import com.caltenor.kaoji.module.guide.game.stage.StageTujianGuide;
import com.caltenor.kaoji.module.guide.homework.HomeWorkGuideView;
import com.caltenor.kaoji.module.main.HomeMainActivity;
import com.caltenor.kaoji.module.setting.SettingActivity;
import com.caltenor.kaoji.module.stage.StageActivity;
import com.caltenor.kaoji.utils.GameBgmManager;
import com.suke.widget.SwitchButton;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** The stage, a new player, the newbie guide, the resource sync. */
@RunWith(RobolectricTestRunner.class)
public class StageTest extends GameTestBase {

    private static final int COMMON_CONFIRM = com.caltenor.common.R.id.confirm_btn;
    private static final int COMMON_CANCEL = com.caltenor.common.R.id.cancel_btn;

    /** The answer lands in the local game database and is what the next login reads. */
    @Test
    public void syncsGameResourcesIntoTheLocalDatabase() {
        logInPlayer(30, 50, 1, 4);
        syncResources();
        GameResourceDbHelper db = GameResourceDbHelper.getInstance();
        assertEquals(9, syncedMusicians());
        assertEquals(10, db.getGameEnv().getMinEnergy());
        assertEquals(1, db.getGameResourceVersion().getMusicianVer());
        // the login opens the database again and reads everything back
        waitFor(() -> {
            db.init(RuntimeEnvironment.getApplication());
            return syncedMusicians() == 9 && db.getDistrictResources().size() == 3 && db.getSpyResources().size() == 3
                    && db.getStoriesResources().size() == 2 && db.getGameEnv().getMinGold() == 20
                    && db.getGameResourceVersion().getStoryVer() == 1;
        });
        // with the stored versions the server sends no lists and the local ones stay
        syncResources();
        assertEquals(9, syncedMusicians());
        assertEquals("小镇广场", db.getDistrictResources().get(0).districtName);
    }

    /** District, happiness towards the next district, energy, gold, the cost and three audiences. */
    @Test
    public void stageShowsThePlayersConcertState() {
        logInPlayer(30, 50, 1, 4);
        syncResources();
        refreshProfile();
        StageActivity stage = enterStage();
        waitFor(() -> text(stage, R.id.earnedEnerge).equals("30"));
        assertEquals("小镇广场", text(stage, R.id.stageTitle));
        assertEquals("0", text(stage, R.id.earnedValue));
        assertEquals(" / 20", text(stage, R.id.totalValue));
        assertEquals("50", text(stage, R.id.earnedCoins));
        assertEquals("10", text(stage, R.id.requirdCoin));
        assertEquals(3, audiences(stage).size());
        assertNull(dialog());
        // the figures, the happiness mark and the bar towards the next district are laid out on screen
        for (int id : new int[]{R.id.earnedImg, R.id.progressBar, R.id.earnedValue, R.id.earnedEnerge, R.id.earnedCoins, R.id.totalValue}) {
            assertTrue(laidOut(stage.findViewById(id)).getGlobalVisibleRect(new Rect()));
        }
        // above the bottom bar's buttons, which cover none of them
        assertTrue(rect(stage.findViewById(R.id.earnedCoins)).bottom <= rect(stage.findViewById(R.id.shelfBtn)).top);
        // back leaves the stage
        tap(laidOut(stage.findViewById(R.id.backBtn)));
        assertTrue(stage.isFinishing());
    }

    /** Happiness above the bar's first maximum fills it in proportion to the next district's total. */
    @Test
    public void stageBarFillsPastItsFirstMaximum() {
        logInPlayer(30, 50, 1, 4);
        syncResources();
        refreshProfile();
        StageActivity stage = enterStage();
        stage.updateGameProfile("小镇广场", 150, 300, 30, 50);
        assertEquals(150f, ((RoundCornerProgressBar) stage.findViewById(R.id.progressBar)).getProgress(), 0f);
    }

    /** The stage left as it opens, before the engine has built its scene, closes. */
    @Test
    public void stageLeftBeforeItIsBuiltCloses() {
        logInPlayer(30, 50, 1, 4);
        syncResources();
        CurrentActivity.getInstance().setActivity(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        StageActivity.enter();
        ActivityController<StageActivity> stage = Robolectric.buildActivity(StageActivity.class, nextStarted()).setup();
        stage.pause().stop().destroy();
        assertTrue(stage.get().isDestroyed());
    }

    /** The settings' game music switch, off, silences the stage, also once the setting is loaded again as at a start. */
    @Test
    public void gameMusicSwitchOffSilencesTheStage() throws Exception {
        logInPlayer(30, 50, 1, 4);
        syncResources();
        refreshProfile();
        assertTrue(stageMusic(enterStage()).isPlaying());
        android.app.Activity settings = open(SettingActivity.class, null);
        android.support.v7.widget.RecyclerView rows = settings.findViewById(R.id.recyclerview);
        String title = settings.getString(R.string.TxtGameBgm);
        for (int i = 0; i < 20 && find(settings.getWindow().getDecorView(), title) == null; i++) {
            play(100);
            rows.scrollBy(0, 40);
        }
        SwitchButton music = ((View) find(settings.getWindow().getDecorView(), title).getParent()).findViewById(R.id.switch_button);
        assertTrue(music.isChecked());
        music.toggle(false);
        // the app's start reads the stored setting again
        GameBgmManager.getInstance().init();
        StageActivity stage = enterStage();
        assertFalse(stageMusic(stage).isPlaying());
        // back from another screen (the lottery, the musicians) it stays silent
        controller(stage).pause().resume();
        assertFalse(stageMusic(stage).isPlaying());
    }

    /** The stage's music (the engine's stand-in keeps whether it plays). */
    private static Music stageMusic(StageActivity stage) throws ReflectiveOperationException {
        Field resources = BaseMusiciGameActivity.class.getDeclaredField("mGameResourceManager");
        Field music = GameResourceManager.class.getDeclaredField("mMusicReourceManager");
        resources.setAccessible(true);
        music.setAccessible(true);
        return ((MusicReourceManager) music.get(resources.get(stage))).getResource();
    }

    /** A new player names themself in the dialog that shows the gift; the game is set up. */
    @Test
    public void newPlayerNamesThemselfAndTakesTheGift() {
        logIn("");
        syncResources();
        assertTrue(GameResourceDbHelper.getInstance().isNewUser());
        refreshProfile();
        StageActivity stage = enterStage();
        Dialog input = dialog();
        assertTrue(input instanceof DialogInputPlus);
        assertEquals("50", text(input.getWindow().getDecorView(), com.caltenor.common.R.id.gold));
        assertEquals("30", text(input.getWindow().getDecorView(), com.caltenor.common.R.id.energy));
        // an empty name is not taken
        tap(input.findViewById(COMMON_CONFIRM));
        assertTrue(input.isShowing());
        assertEquals("", player.nickname);

        ((EditText) input.findViewById(com.caltenor.common.R.id.inputContainer)).setText("阿明");
        tap(input.findViewById(COMMON_CONFIRM));
        assertFalse(input.isShowing());
        waitFor(() -> text(stage, R.id.earnedEnerge).equals("30"));
        assertEquals("阿明", player.nickname);
        assertEquals("阿明", com.caltenor.base.module.account.AccountManager.getInstance().getMyProfile().nickname);
        assertEquals("50", text(stage, R.id.earnedCoins));
    }

    /** A new player who has a name gets the gift dialog; taking the gift sets the game up. */
    @Test
    public void namedNewPlayerTakesTheGift() {
        logIn("小红");
        syncResources();
        refreshProfile();
        StageActivity stage = enterStage();
        Dialog gift = dialog();
        assertTrue(gift instanceof GameGiftDialog);
        tap(gift.findViewById(COMMON_CONFIRM));
        waitFor(() -> text(stage, R.id.earnedCoins).equals("50"));
        assertFalse(stage.isFinishing());
    }

    /** Cancelling the name leaves the stage, and the game is not set up. */
    @Test
    public void cancellingTheNameLeavesTheStage() {
        logIn("");
        syncResources();
        refreshProfile();
        StageActivity stage = enterStage();
        tap(dialog().findViewById(COMMON_CANCEL));
        assertTrue(stage.isFinishing());
        syncResources();
        assertTrue(GameResourceDbHelper.getInstance().isNewUser());
    }

    /** The start button's shake (guide step 7) stops once the player taps start. */
    @Test
    public void startingTheGameStopsTheStartButtonsShake() {
        logInPlayer(30, 50, 1, 4);
        syncResources();
        refreshProfile();
        NewBeeGuideManager.getInstance().setNewBeeState(7);
        StageActivity stage = enterStage();
        View shake = stage.findViewById(R.id.gameGuideBtn);
        assertEquals(View.VISIBLE, shake.getVisibility());
        tapAt(stage.findViewById(R.id.startGameBtn));
        assertEquals(View.GONE, shake.getVisibility());
        float at = shake.getTranslationY();
        for (int i = 0; i < 40; i++) {
            play(100);
            assertEquals(at, shake.getTranslationY(), 0f);
        }
        // back from the musicians, the player leaves the stage
        tap(laidOut(stage.findViewById(R.id.backBtn)));
    }

    /**
     * A new player follows the guide from the home's homework (1) to its end (12), tapping
     * what each step lights where the control it stands for lies, while its overlay takes the taps
     * around it: the home's 作业 and 地图, the stage's 抽奖, the draw and its result, the start
     * button, the guide before the round, the round, then the stage's musician, handbook and
     * happiness guides.
     */
    @Test
    public void newbieGuideLeadsFromHomeworkThroughTheFirstConcert() {
        logInPlayer(30, 50, 1, 4);
        syncResources();
        refreshProfile();
        NewBeeGuideManager guide = NewBeeGuideManager.getInstance();
        guide.setNewBeeState(NewBeeGuideManager.NEWBEE_STATE_HOME_WORK);
        HomeMainActivity home = open(HomeMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeMainActivity.class));
        play(100);
        HomeWorkGuideView homework = find(home, HomeWorkGuideView.class);
        assertEquals(rect(homework.findViewById(R.id.fakeRecord)), rect(homework.findViewById(R.id.guangView)));
        // its word reads on the dimmed page
        assertEquals(android.graphics.Color.WHITE, ((android.widget.TextView) homework.findViewById(R.id.closeBtn)).getCurrentTextColor());
        // the home's permission request is not this job's
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tapAt(home.findViewById(R.id.mapBtn));
        assertNull(started());
        tapOver(home.findViewById(R.id.recordBtn), homework.findViewById(R.id.fakeRecord));
        assertEquals("AllHomeWorkActivity", started());
        assertEquals(View.GONE, homework.getVisibility());

        play(100);
        assertNextTo(home.findViewById(R.id.gameGuideBtn), home.findViewById(R.id.mapBtn));
        tapAt(home.findViewById(R.id.mapBtn));
        assertEquals(View.GONE, home.findViewById(R.id.gameGuideBtn).getVisibility());
        assertEquals(NewBeeGuideManager.NEWBEE_STATE_STAGE_LOTTERY, guide.getNewBeeState());
        StageActivity stage = startNext();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        waitFor(() -> stage.findViewById(R.id.startGameBtn) != null);
        play(100);
        StageLotteryGuide lotteryGuide = find(stage, StageLotteryGuide.class);
        assertEquals(rect(lotteryGuide.findViewById(R.id.fakeLottery)), rect(lotteryGuide.findViewById(R.id.guangView)));
        tapAt(stage.findViewById(R.id.backBtn));
        assertFalse(stage.isFinishing());
        tapOver(stage.findViewById(R.id.luckyDrawer), lotteryGuide.findViewById(R.id.fakeLottery));
        assertEquals(View.GONE, lotteryGuide.getVisibility());
        assertEquals(4, guide.getNewBeeState());

        LotteryActivity lottery = startNext();
        play(500);
        // the how-to mark is put by the draw button once the screen was laid out, a frame later
        play(100);
        View draw = lottery.findViewById(R.id.lotteryBtnLayout);
        assertNextTo(lottery.findViewById(R.id.startGuideHint), draw);
        assertNextTo(lottery.findViewById(R.id.startGuideHolo), draw);
        tapAt(lottery.findViewById(R.id.backBtn));
        assertFalse(lottery.isFinishing());
        tapAt(draw);
        assertEquals(5, guide.getNewBeeState());
        waitFor(() -> resultGuideDialog() != null);
        Dialog result = resultGuideDialog();
        play(100);
        tap(laidOut(result.findViewById(R.id.okBtn)));
        assertFalse(result.isShowing());
        assertEquals(6, guide.getNewBeeState());
        tap(laidOut(lottery.findViewById(R.id.backBtn)));

        // back on the stage: the start button is lit
        StageGameBtnGuide startGuide = find(stage, StageGameBtnGuide.class);
        assertEquals(rect(startGuide.findViewById(R.id.startGameBtn)), rect(startGuide.findViewById(R.id.holoView)));
        tapOver(stage.findViewById(R.id.startGameBtn), startGuide.findViewById(R.id.startGameBtn));
        assertEquals(8, guide.getNewBeeState());
        android.app.Activity select = startNext();
        android.support.v7.widget.RecyclerView list = select.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        tap(item(list, 0));
        tap(selectButton(select));
        BeforeGameStartGuide before = find(select, BeforeGameStartGuide.class);
        assertNull(started());
        tap(laidOut(before.mActionBtn));
        waitFor(() -> peekStarted() != null);
        android.app.Activity game = startNext();
        playUntil(() -> guide.getNewBeeState() == 9, 70000);
        waitFor(() -> game.findViewById(R.id.dismissBtn) != null && game.findViewById(R.id.dismissBtn).isShown());
        tap(game, R.id.dismissBtn);

        // back on the stage: about musicians, the handbook, the happiness figures
        tap(laidOut(find(stage, AboutMusicianGuide.class).findViewById(R.id.actionBtn)));
        StageTujianGuide handbook = find(stage, StageTujianGuide.class);
        assertEquals(rect(stage.findViewById(R.id.shelfBtn)), rect(handbook.findViewById(R.id.guangView)));
        tap(laidOut(handbook.findViewById(R.id.actionBtn)));
        play(100);
        StageAboutHappinessGuide happiness = find(stage, StageAboutHappinessGuide.class);
        assertEquals(rect(stage.findViewById(R.id.targetLayout)), rect(laidOut(happiness.findViewById(R.id.targetMask))));
        tap(laidOut(happiness.findViewById(R.id.actionBtn)));
        assertTrue(guide.isNewBeeGuideFinished());
    }

    /** A finger's tap on the middle of v's place, which the window hands to what lies on top there. */
    private static void tapAt(View v) {
        Rect r = rect(v);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, r.exactCenterX(), r.exactCenterY(), 0));
        }
        play(350);
    }

    /** The guide's target stands in the control's place and size, and takes the tap there. */
    private static void tapOver(View control, View target) {
        assertEquals(rect(control), rect(target));
        tapAt(control);
    }

    /** The mark is on screen, touching what it points at. */
    private static void assertNextTo(View mark, View control) {
        Rect m = rect(mark);
        Rect near = rect(control);
        near.inset(-1, -1);
        assertTrue(m + " by " + near, Rect.intersects(m, near)
                && new Rect(0, 0, mark.getRootView().getWidth(), mark.getRootView().getHeight()).contains(m));
    }

    private static Dialog resultGuideDialog() {
        Dialog d = dialog();
        return d != null && d.findViewById(R.id.okBtn) != null ? d : null;
    }

    /** The confirm button the musician screen adds under its list. */
    static android.widget.TextView selectButton(android.app.Activity select) {
        String label = select.getString(R.string.TxtConfirmSelectMusician);
        String empty = select.getString(R.string.TxtSelectMusicianTitle);
        return findText(select.getWindow().getDecorView(), label, empty);
    }

    private static android.widget.TextView findText(View v, String a, String b) {
        if (v instanceof android.widget.TextView) {
            String t = ((android.widget.TextView) v).getText().toString();
            if (t.equals(a) || t.equals(b)) {
                return (android.widget.TextView) v;
            }
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.TextView found = findText(((android.view.ViewGroup) v).getChildAt(i), a, b);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
