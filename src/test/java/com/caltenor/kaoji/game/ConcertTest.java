package com.caltenor.kaoji.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltenor.andengine.core.config.MusicGameConfigure;
import com.caltenor.andengine.sprite.AudienceSprite2;
import com.caltenor.base.module.account.AccountManager;
import com.caltenor.common.view.dialog.GameDialogPlus;
import com.caltenor.common.view.dialog.GameDialogPlus2;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.game.data.GameResourceDbHelper;
import com.caltenor.kaoji.module.game.musician.unlock.SelectMusicianActivity;
import com.caltenor.kaoji.module.game.play.MusiciGamePlayActivity;
import com.caltenor.kaoji.module.stage.StageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pick musicians and start a concert, play the round. */
@RunWith(RobolectricTestRunner.class)
public class ConcertTest extends GameTestBase {

    private StageActivity stage;
    private SelectMusicianActivity select;

    /** From the stage's start button to the musician screen with the player's musicians. */
    private RecyclerView openMusicians(int items) {
        stage = enterStage();
        tap(laidOut(stage.findViewById(R.id.startGameBtn)));
        select = startNext();
        RecyclerView list = select.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == items);
        return list;
    }

    private MusiciGamePlayActivity confirm() {
        tap(StageTest.selectButton(select));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return startNext();
    }

    /** Up to three are picked; the concert is set up from the server's start and their abilities. */
    @Test
    public void picksUpToThreeMusiciansAndStartsAConcert() {
        logInPlayer(30, 50, 1, 2, 3, 4);
        syncResources();
        refreshProfile();
        // classical 1, 2, 3; pop 4 and two blanks to fill its row
        RecyclerView list = openMusicians(6);
        TextView confirm = StageTest.selectButton(select);
        assertFalse(confirm.isEnabled());
        // the button looks off until a musician is picked
        assertEquals(select.getResources().getColor(R.color.btn_disable), confirm.getCurrentTextColor());
        for (int i = 0; i < 4; i++) {
            tap(item(list, i));
        }
        assertTrue(confirm.isEnabled());
        assertEquals(select.getResources().getColor(R.color.white), confirm.getCurrentTextColor());
        assertEquals(select.getString(R.string.TxtConfirmSelectMusician), confirm.getText().toString());
        tap(confirm);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(MusiciGamePlayActivity.class.getName(), intent.getComponent().getClassName());
        MusicGameConfigure game = (MusicGameConfigure) intent.getSerializableExtra("GAME_CONFIGURE_KEY");
        assertArrayEquals(new String[]{"musician01_home.png", "musician02_home.png", "musician03_home.png"},
                game.getMusicianResources());
        // most audiences 3 + 4 + 5; charging 2000 ms, 10% faster; audiences every 1500 ms, 20% faster
        assertEquals(12, game.getAudienceNumbers());
        assertEquals(1800, game.getBuffProgress());
        assertEquals(1200, game.getAddAudiencePeriod());
        assertArrayEquals(new String[]{"tg_01_home.png"}, game.getSpiesResources());
        assertEquals("map1_playing_bg.png", game.getGameBgPicResourceName());
        assertTrue(game.getGameId() > 0);
        refreshProfile();
        assertEquals(20, AccountManager.getInstance().getStudentInfo().energy);
    }

    /** With less energy than a concert costs, the stage says so and opens nothing. */
    @Test
    public void tooLittleEnergyShowsTheEnergyDialog() {
        logInPlayer(5, 50, 1, 4);
        syncResources();
        refreshProfile();
        stage = enterStage();
        tap(laidOut(stage.findViewById(R.id.startGameBtn)));
        Dialog d = dialog();
        assertTrue(d instanceof GameDialogPlus);
        assertEquals(stage.getString(R.string.TxtPlayGameEnergyLeak, 10),
                text(d.getWindow().getDecorView(), com.caltenor.common.R.id.message));
        assertNull(started());
    }

    /**
     * After the countdown, only charged audiences count; the round's happiness goes to the
     * server, whose reward (happiness, a new district, the spy) shows, and the stage moves on.
     */
    @Test
    public void playsARoundAndGetsTheRewardTheServerComputed() {
        logInPlayer(30, 50, 1, 4);
        syncResources();
        refreshProfile();
        RecyclerView list = openMusicians(6);
        tap(item(list, 0));
        tap(item(list, 3));
        MusiciGamePlayActivity game = confirm();
        // the 3 s countdown, then the first audience (the line-up's spy) comes after 1.5 s
        playUntil(() -> scene(game) != null && audiences(game).size() == 1, 8000);
        assertEquals("00:59", game.getCountDownText().getText().toString());
        AudienceSprite2 spy = audiences(game).get(0);
        assertFalse(spy.isFullHealth());
        assertFalse(touch(game, spy));
        assertEquals("幸福值0", game.getGameScoreText().getText().toString());
        for (int i = 0; i < 400 && !"00:05".equals(game.getCountDownText().getText().toString()); i++) {
            for (AudienceSprite2 a : audiences(game)) {
                if (a.isFullHealth()) {
                    touch(game, a);
                }
            }
            play(200);
        }
        play(1000);
        int happiness = Integer.parseInt(game.getGameScoreText().getText().toString().substring(3));
        assertTrue("round happiness " + happiness, happiness >= 20);

        waitFor(() -> game.findViewById(R.id.aboutHappiness) != null && game.findViewById(R.id.aboutHappiness).isShown());
        assertEquals(game.getString(R.string.TxtAboutGameHappinessReward, happiness), text(game, R.id.aboutHappiness));
        assertTrue(game.findViewById(R.id.aboutNewLocation).isShown());
        assertEquals("新的街区已开放", text(game, R.id.aboutNewLocation));
        assertEquals(game.getString(R.string.TxtAboutGameSpyReward, 1), text(game, R.id.aboutSpy));
        // the panel's wheel and texts are laid out
        for (int id : new int[]{R.id.wheel, R.id.aboutHappiness, R.id.aboutNewLocation, R.id.aboutSpy}) {
            laidOut(game.findViewById(id));
        }
        // the stage behind moved to the new district
        assertEquals(2, GameResourceDbHelper.getInstance().getActiviedDistrictId());
        assertEquals("海滨剧场", text(stage, R.id.stageTitle));
        assertEquals(" / 60", text(stage, R.id.totalValue));

        // dismissing closes the round and the musician screen, back to the stage
        tap(laidOut(game.findViewById(R.id.dismissBtn)));
        assertTrue(game.isFinishing());
        assertTrue(select.isFinishing());
        assertFalse(stage.isFinishing());
        play(100);
        for (int id : new int[]{R.id.earnedImg, R.id.earnedValue, R.id.totalValue}) {
            laidOut(stage.findViewById(id));
        }
        refreshProfile();
        assertEquals(happiness, AccountManager.getInstance().getStudentInfo().happiness);
    }

    /** Leaving a started round asks first; it closes the round and the musician screen only. */
    @Test
    public void quittingARoundAsksFirst() {
        logInPlayer(30, 50, 1, 4);
        syncResources();
        refreshProfile();
        RecyclerView list = openMusicians(6);
        tap(item(list, 0));
        MusiciGamePlayActivity game = confirm();
        // after the countdown the round runs
        playUntil(() -> game.getCountDownText() != null && !"01:00".equals(game.getCountDownText().getText().toString()), 8000);
        // the screen goes away and comes back (it remembers the musician screen, not itself)
        controller(game).pause().resume();
        game.onBackPressed();
        idle();
        Dialog quit = dialog();
        assertTrue(quit instanceof GameDialogPlus2);
        assertFalse(game.isFinishing());
        tap(quit.findViewById(com.caltenor.common.R.id.confirm_btn));
        assertTrue(game.isFinishing());
        assertTrue(select.isFinishing());
        assertFalse(stage.isFinishing());
    }
}
