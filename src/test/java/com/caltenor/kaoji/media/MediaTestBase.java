package com.caltenor.kaoji.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.caltenor.afdl.util.Preferences;
import com.caltenor.kaoji.AppTestBase;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.audio.AudioPracticeActivity;
import com.caltenor.kaoji.module.column.ColumnDetailActivity;
import com.caltenor.kaoji.module.main.HomeMainActivity;
import com.caltenor.kaoji.utils.task.RewardRuleUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.State;

/** Opens the screens of the tasks and media part as the app starts them, and reads what they show. */
public abstract class MediaTestBase extends AppTestBase {
    protected static final String PHONE = "13800000001";

    @Before
    public void prepareHost() throws Exception {
        // ButterKnife's click debouncer is one static switch, turned back on by a task a test may
        // have left in its looper: each test starts with taps let through.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        // Animations that repeat forever (the home's shake, the recording view) would keep an
        // idle looper busy: frames run only as the clock is advanced.
        ShadowChoreographer.setPaused(true);
        // The device's media player: any source plays for five seconds, decoding nothing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // each test starts from a user who did nothing yet (the server forgot what users did)
        State.Account a = State.get().byPhone(PHONE);
        a.teacherId = 0;
        a.danmakuService = false;
        a.columns.clear();
    }

    /**
     * Logs PHONE in as the app does on a log-in answer, with a session the server opened; the user
     * read the agreement before.
     */
    protected static State.Account logIn() {
        Preferences.getInstance().putBoolean("IS_READ_PROTOCOL_KEY", true);
        return loggedInAs(PHONE);
    }

    protected static String startedName() {
        Intent i = peekStarted();
        return i == null ? "" : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    protected static void tap(View v) {
        v.performClick();
        idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The home as the guide starts it, once its cards came from the server and were laid out. */
    protected HomeMainActivity openHome(int cards) {
        HomeMainActivity home = open(HomeMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeMainActivity.class));
        waitFor(() -> {
            RecyclerView list = first(home.getWindow().getDecorView(), RecyclerView.class);
            return list != null && list.getAdapter().getItemCount() == cards && home.findViewById(R.id.advanceTaskList) != null
                    && RewardRuleUtils.DEFAULT_FREE_PRACTICE_MIN_RECORD_DURTION == 30;
        });
        // a frame lays the server's cards out in place of the one the home starts with
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return home;
    }

    /** Taps today's card at position as the home shows it, scrolled into view, by its action button (开始练习, 去练习). */
    protected static void tapCard(HomeMainActivity home, int position) {
        RecyclerView list = first(home.getWindow().getDecorView(), RecyclerView.class);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View card = list.findViewHolderForAdapterPosition(position).itemView;
        laidOut(card.findViewById(R.id.actionBtn));
        tap(laidOut(card));
    }

    /** Taps a practice card; the once-only intro page is confirmed first. */
    protected AudioPracticeActivity openPractice(int cards, int position) {
        HomeMainActivity home = openHome(cards);
        tapCard(home, position);
        assertEquals("WebViewActivity", startedName());
        shadowOf(home).receiveResult(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        idle();
        AudioPracticeActivity practice = startNext();
        // the practice window comes up half a second after the screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return practice;
    }

    /** The row list shows for its data's item at position, scrolled into view and laid out. */
    protected static View shownRow(ListView list, int position) {
        list.setSelection(list.getHeaderViewsCount() + position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getChildAt(list.getHeaderViewsCount() + position - list.getFirstVisiblePosition());
    }

    /** The rows a list shows, without its headers and footers. */
    protected static ListAdapter items(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter == null ? new ArrayAdapter<String>(list.getContext(), 0) : adapter;
    }

    /** A column's page, opened with the extras its start() gives. */
    protected ColumnDetailActivity openColumn(int columnId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColumnDetailActivity.class);
        intent.putExtra("REQUEST_INT_TYPE", columnId);
        return open(ColumnDetailActivity.class, intent);
    }

    /** Lets the clock run step by step, as the recorder and timers sample it. */
    protected static void advance(Duration time) {
        for (long ms = 0; ms < time.toMillis(); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
