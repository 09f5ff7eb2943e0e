package com.caltenor.kaoji.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.game.data.GameResourceDbHelper;
import com.caltenor.kaoji.module.game.data.HandBookNewAlert;
import com.caltenor.kaoji.module.game.handbook.HandBookActivity;
import com.caltenor.kaoji.module.game.handbook.HandbookFragment;
import com.caltenor.kaoji.module.game.lottery.LotteryActivity;
import com.caltenor.kaoji.module.game.lottery.announce.AnnounceActivity;
import com.caltenor.kaoji.module.game.story.StoryActivity;
import com.caltenor.kaoji.module.game.utils.GameValueUtils;
import com.caltenor.kaoji.module.stage.StageActivity;
import com.caltenor.proto.Concert;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The lottery and its announcements, the handbook. */
@RunWith(RobolectricTestRunner.class)
public class LotteryHandbookTest extends GameTestBase {

    private StageActivity stage;

    private static String name(Dialog box, int id) {
        return text(box.getWindow().getDecorView(), id);
    }

    /**
     * Closes a handbook box the way the player does: a tap on it. The box is reused, and its tap
     * counts once in 300 ms of the device's wall clock.
     */
    private static void close(Dialog box, int id) throws InterruptedException {
        Thread.sleep(310);
        tap((View) box.findViewById(id).getParent());
        assertFalse(box.isShowing());
    }

    /** A draw costs gold and shows the musician won; it is announced, and the list opens. */
    @Test
    public void drawsAMusicianForGoldAndReadsTheAnnouncements() throws Exception {
        logInPlayer(30, 50, 1, 4);
        syncResources();
        refreshProfile();
        stage = enterStage();
        tap(laidOut(stage.findViewById(R.id.luckyDrawer)));
        LotteryActivity lottery = startNext();
        assertEquals("50", text(lottery, R.id.earnedCoins));
        assertEquals("20", text(lottery, R.id.lotteryBtn));
        assertEquals(View.GONE, lottery.findViewById(R.id.noMoneyHint).getVisibility());
        waitFor(() -> !text(lottery, R.id.lotterAnnounce).isEmpty());
        // the machine shows before the first draw
        play(100);
        laidOut(lottery.findViewById(R.id.lotteryImg));

        // the button carries its word, greyed while a draw runs
        Drawable word = ((TextView) lottery.findViewById(R.id.lotteryBtn)).getCompoundDrawables()[0];
        Drawable ready = word.getCurrent();
        tap(laidOut(lottery.findViewById(R.id.lotteryBtnLayout)));
        assertNotSame(ready, word.getCurrent());
        waitFor(() -> dialog() != null);
        Dialog box = dialog();
        String won = name(box, R.id.musicianName);
        // the genre's coloured word lies on a light tag
        assertTrue(android.graphics.Color.luminance(((android.graphics.drawable.BitmapDrawable) box.findViewById(R.id.schoolsTxt).getBackground()).getBitmap().getPixel(0, 0)) > 0.5f);
        List<String> titles = new ArrayList<>();
        for (Concert.MusicianInfo m : GameResourceDbHelper.getInstance().getMusicianResources()) {
            titles.add(m.title);
        }
        assertTrue(won, titles.contains(won));
        waitFor(() -> text(lottery, R.id.earnedCoins).equals("30"));
        waitFor(() -> text(lottery, R.id.lotterAnnounce).contains(won) && text(lottery, R.id.lotterAnnounce).contains("阿明"));
        close(box, R.id.musicianName);

        tap(laidOut(lottery.findViewById(R.id.lotterAnnounce)));
        AnnounceActivity announce = startNext();
        RecyclerView list = announce.findViewById(R.id.recyclerview);
        // the white lines lie on the page's colour
        play(100);
        assertTrue(rect(announce.findViewById(R.id.layout_background)).contains(rect(list)));
        assertEquals(android.graphics.Color.WHITE, ((TextView) announce.findViewById(R.id.propsDesc)).getCurrentTextColor());
        // the newest first, the oldest (another player's) last
        int count = list.getAdapter().getItemCount();
        String first = ((TextView) item(list, 0)).getText().toString();
        assertTrue(first, first.contains(won) && first.contains("阿明"));
        assertTrue(((TextView) item(list, count - 1)).getText().toString().contains("琴琴"));
    }

    /** With less gold than a draw costs, the draw is off and the hint shows. */
    @Test
    public void tooLittleGoldTurnsTheDrawOff() {
        logInPlayer(30, 10, 1, 4);
        syncResources();
        refreshProfile();
        stage = enterStage();
        tap(laidOut(stage.findViewById(R.id.luckyDrawer)));
        LotteryActivity lottery = startNext();
        assertFalse(lottery.findViewById(R.id.lotteryBtnLayout).isEnabled());
        play(100);
        laidOut(lottery.findViewById(R.id.noMoneyHint));
        assertEquals("金币不足", text(lottery, R.id.noMoneyHint));
    }

    /** Musicians, areas and agents with what the player has; an item's box; a letter's story. */
    @Test
    public void handbookShowsTheCollectionAndItsDetails() throws Exception {
        logInPlayer(30, 50, 1, 4);
        syncResources();
        refreshProfile();
        stage = enterStage();
        tap(laidOut(stage.findViewById(R.id.shelfBtn)));
        HandBookActivity book = startNext();
        RecyclerView list = book.findViewById(R.id.recyclerview);
        // 2 of 9 musicians: 22%
        String musicians = book.getString(R.string.TxtHandbookMusicianTitle, 2, 22);
        waitFor(() -> list.getAdapter().getItemCount() == 9 && text(book, R.id.propsDesc).equals(musicians));
        play(100);
        // the musicians' tab, where the book opens, shows marked
        assertEquals(book.getResources().getColor(R.color.main_selector), ((TextView) laidOut(find(book.findViewById(R.id.musicianTabBtn), "音乐家"))).getCurrentTextColor());
        assertEquals(View.VISIBLE, laidOut(book.findViewById(R.id.musicianNewImg)).getVisibility());

        tap(item(list, 0));
        Dialog box = dialog();
        assertEquals("小提琴手阿琴", name(box, R.id.musicianName));
        // its rarity's colour lies behind the count the player has of it
        assertTrue(rect(box.findViewById(R.id.boxBg)).contains(rect(box.findViewById(R.id.collectNumber))));
        close(box, R.id.musicianName);
        tap(item(list, 1));
        assertEquals("? ? ?", name(dialog(), R.id.musicianName));
        close(dialog(), R.id.musicianName);

        tap(laidOut(book.findViewById(R.id.areanTabBtn)));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(book.getString(R.string.TxtAboutAreaBullShit), text(book, R.id.propsDesc));
        assertEquals("小镇广场", text(item(list, 0), R.id.districtName));
        tap(item(list, 1));
        assertEquals("? ? ?", name(dialog(), R.id.areaName));
        close(dialog(), R.id.areaName);

        tap(book, R.id.agentTabBtn);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(book.getString(R.string.TxtHandbookAgentTitle, 0, 0), text(book, R.id.propsDesc));
        // an agent's box tells the halves of its condition that it has
        tap(item(list, 0));
        assertEquals("解锁条件：1位古典音乐家", text(dialog().getWindow().getDecorView(), R.id.unlockCondition));
        close(dialog(), R.id.agentName);

        // a letter (its tab is hidden) opens its story
        HandbookFragment handbook = null;
        for (Fragment f : book.getSupportFragmentManager().getFragments()) {
            handbook = f instanceof HandbookFragment ? (HandbookFragment) f : handbook;
        }
        handbook.onHandBookClicked(GameResourceDbHelper.getInstance().getStoriesResources().get(0));
        StoryActivity story = startNext();
        assertEquals("广场的来信", text(story, R.id.storyTitle));
        assertTrue(text(story, R.id.storyContent).contains("谢谢你让广场重新热闹起来"));
        tap(story, R.id.closeBtn);
        assertTrue(story.isFinishing());
    }

    /** Before any game resources are synced the handbook still opens, empty. */
    @Test
    public void handbookOpensBeforeResourcesAreSynced() {
        logInPlayer(30, 50, 1, 4);
        refreshProfile();
        assertTrue(GameResourceDbHelper.getInstance().getMusicianResources().isEmpty());
        stage = enterStage();
        tap(laidOut(stage.findViewById(R.id.shelfBtn)));
        HandBookActivity book = startNext();
        waitFor(() -> text(book, R.id.propsDesc).equals(book.getString(R.string.TxtHandbookMusicianTitle, 2, 99)));
        tap(book, R.id.agentTabBtn);
        assertEquals(book.getString(R.string.TxtHandbookAgentTitle, 0, 0), text(book, R.id.propsDesc));
        assertFalse(book.isFinishing());
    }

    /** A story the server lists as unlocked is new once; the next refresh no longer counts it. */
    @Test
    public void anUnlockedStoryIsNewOnlyOnce() {
        logInPlayer(30, 50, 1, 4);
        Concert.StoryInfo story = new Concert.StoryInfo();
        story.id = 99;
        HandBookNewAlert alert = new HandBookNewAlert();
        GameValueUtils.parseActiviedStory(new int[]{99}, Collections.singletonList(story), alert);
        assertEquals(1, alert.newStoriesCount);
        GameValueUtils.parseActiviedStory(new int[]{99}, Collections.singletonList(story), alert);
        assertEquals(0, alert.newStoriesCount);
    }
}
