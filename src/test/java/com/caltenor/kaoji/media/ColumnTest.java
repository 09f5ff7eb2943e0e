package com.caltenor.kaoji.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.manager.StudentColumnApiManager;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.column.views.ColumnDetailHeader;
import com.caltenor.kaoji.module.column.views.ColumnDetailHeader2;
import com.caltenor.kaoji.module.mylession.lession.MyLessionFragment2;
import com.caltenor.kaoji.module.player.PlayerManager;
import com.caltenor.kaoji.module.player.PlayerPanelControlView;
import com.caltenor.kaoji.module.player.PlayerState;
import com.caltenor.kaoji.ui.views.ColumnCommonTitleBar;
import com.caltenor.kaoji.wxapi.WXEntryActivity;
import com.caltenor.proto.StuColumn;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import stubserver.State;
import stubserver.TaskEndpoints;

/** A paid column refuses to play until it is exchanged, then plays in the background player. */
@RunWith(RobolectricTestRunner.class)
public class ColumnTest extends MediaTestBase {

    @Test
    public void exchangedColumnPlaysThroughPlayer() {
        State.Account a = logIn();
        Activity column = openColumn(7);
        waitFor(() -> terms(column).getCount() == 3);

        // not subscribed: one header shows, with no video (the column has none) and nothing to go on with
        assertFalse(first(column.getWindow().getDecorView(), ColumnDetailHeader2.class).findViewById(R.id.columnTitle).isShown());
        assertFalse(column.findViewById(R.id.playBtn).isShown() || column.findViewById(R.id.goOnBtn).isShown());
        // the buy bar is up and a paid term does not play
        assertEquals(View.VISIBLE, column.findViewById(R.id.bottomActionBar).getVisibility());
        ImageView locked = tapTerm(column, 1);
        assertNull(PlayerManager.getInstance().getCurrentTerm());
        // and its play mark shows it locked
        assertEquals(R.drawable.list_play_btn_disabled, shadowOf(locked.getDrawable().getCurrent()).getCreatedFromResId());

        // buy with an exchange code: the bar goes, and the column opens again, subscribed
        tap(laidOut(column.findViewById(R.id.subscribLayoutBtn)));
        tap(sheetItem(0));
        Activity exchange = startNext();
        ((EditText) exchange.findViewById(R.id.editInput)).setText("ABCD2345EFGH6789");
        tap(exchange.findViewById(R.id.exchangeBtn));
        waitFor(() -> peekStarted() != null);
        assertEquals(View.GONE, column.findViewById(R.id.bottomActionBar).getVisibility());
        Activity bought = startNext();
        waitFor(() -> terms(bought).getCount() == 3);
        // bought, the second header takes the first one's place
        assertTrue(first(bought.getWindow().getDecorView(), ColumnDetailHeader2.class).findViewById(R.id.columnTitle).isShown());
        assertFalse(first(bought.getWindow().getDecorView(), ColumnDetailHeader.class).findViewById(R.id.columnTeacher).isShown());

        tapTerm(bought, 1);
        waitFor(() -> PlayerManager.getInstance().isPlaying() && TaskEndpoints.played(a.uid).contains(702));
        assertEquals(702, PlayerManager.getInstance().getCurrentTerm().id);

        // Once the audio starts (isPlaying counts preparing too), the title bar's indicator shows and,
        // after a frame, has its place; it brings up the panel, which plays the next term
        waitFor(() -> MApplication.getInstance().getPlayer().getState() == PlayerState.PLAYER_STATE_START);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View indicator = first(bought.getWindow().getDecorView(), ColumnCommonTitleBar.class).findViewById(R.id.playIndicator);
        assertTrue(indicator.isShown());
        // the title bar keeps to one row: the list still shows its terms
        assertTrue(((ListView) bought.findViewById(R.id.listView)).getChildCount() > 1);
        // and with 下载 and the playing mark up too, 更多 keeps clear of 返回
        View bar = first(bought.getWindow().getDecorView(), ColumnCommonTitleBar.class);
        assertFalse(Rect.intersects(rect(bar.findViewById(R.id.title_back)), rect(bar.findViewById(R.id.shareBtn))));
        tap(laidOut(indicator));
        View panel = first(bought.getWindow().getDecorView(), PlayerPanelControlView.class);
        assertEquals("第2讲 认识五线谱", text(panel, R.id.columnTitle));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(laidOut(panel.findViewById(R.id.playNextBtn)));
        waitFor(() -> TaskEndpoints.played(a.uid).contains(703));
        assertEquals(703, PlayerManager.getInstance().getCurrentTerm().id);

        // the list repeats: after the last term's five seconds, the first one plays
        advance(Duration.ofSeconds(6));
        waitFor(() -> TaskEndpoints.played(a.uid).size() == 3);
        assertEquals(Arrays.asList(702, 703, 701), TaskEndpoints.played(a.uid));
        assertTrue(PlayerManager.getInstance().isPlaying());

        // the home shows its playing indicator over the page, which brings up the panel there
        Activity home = openHome(3);
        ViewGroup content = home.findViewById(android.R.id.content);
        View homeIndicator = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof android.widget.ImageView) {
                homeIndicator = content.getChildAt(i);
            }
        }
        tap(laidOut(homeIndicator));
        assertNotNull(first(home.getWindow().getDecorView(), PlayerPanelControlView.class));
    }

    /** A column not bought and with no trial term: asked to play, the player stays as it was. */
    @Test
    public void columnWithoutTrialTermPlaysNothing() {
        logIn();
        StuColumn.StuColumnTermList term = new StuColumn.StuColumnTermList();
        term.id = 702;
        PlayerManager.getInstance().playTermList(Arrays.asList(term), term, new StuColumn.StuColumnInfo());
        assertNull(PlayerManager.getInstance().getCurrentTerm());
    }

    /** A term's info is asked for by the term's id and read as that one term. */
    @Test
    public void termInfoComesBackAsTheTerm() {
        logIn();
        // no screen asks for it yet: the case answers the endpoint with the term it is asked for
        server.on("column-term/get-info", r -> {
            JsonObject info = new JsonObject();
            info.addProperty("id", r.num("columnTermId", 0));
            JsonObject data = new JsonObject();
            data.add("info", info);
            return data;
        });
        StuColumn.StuColumnTermInfo[] info = new StuColumn.StuColumnTermInfo[1];
        StudentColumnApiManager.getInstance().fetchColumnTermInfo(702).setApiRequestCallback(new ApiCallback<StuColumn.fetchStuColumnTermInfoResp>() {
            @Override
            public void onSuccess(StuColumn.fetchStuColumnTermInfoResp data) {
                info[0] = data.info;
            }

            @Override
            public void onFailure(int errorCode, String erroMsg) {
                throw new AssertionError(erroMsg);
            }
        }).go();
        waitFor(() -> info[0] != null);
        assertEquals(702, info[0].id);
    }

    /**
     * The column page: the title bar's share offers the share menu (on a bought column through its more
     * menu); WeChat takes the column's page, and the page hears it was sent.
     */
    @Test
    public void columnPageShares() {
        State.Account a = logIn();
        a.columns.add(7);
        Activity bought = openColumn(7);
        waitFor(() -> terms(bought).getCount() == 3);
        ImageView more = (ImageView) shareBtn(bought);
        // the button says 更多
        assertEquals(R.drawable.more_btn_blue_normal, shadowOf(more.getDrawable().getCurrent()).getCreatedFromResId());
        tap(more);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // bought, share opens the more menu, whose share brings up the share menu
        tap(laidOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.shareBtn)));
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wechatShareBtn));

        a.columns.clear();
        Activity column = openColumn(7);
        waitFor(() -> terms(column).getCount() == 3);
        tap(shareBtn(column));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        assertEquals(android.graphics.Color.WHITE, ((android.graphics.drawable.ColorDrawable) ((View) menu.getContentView().findViewById(R.id.wechatShareBtn).getParent()).getBackground()).getColor());
        tap(menu.getContentView().findViewById(R.id.wechatShareBtn));
        // the menu slides out, then the share goes to the WeChat stand-in, which answers it as sent
        waitFor(() -> peekStarted() != null);
        assertEquals(WXEntryActivity.class.getName(), peekStarted().getComponent().getClassName());
        open(WXEntryActivity.class, nextStarted());
        waitFor(() -> column.getString(R.string.TxtShareSuccess).equals(lastToast()));
    }

    /** The list version of my columns (a screen hosts it here): a tapped row opens its column. */
    @Test
    public void myColumnsListOpensTheColumn() {
        logIn().columns.add(7);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CurrentActivity.getInstance().setActivity(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyLessionFragment2()).commitNow();
        ListView list = first(host.getWindow().getDecorView(), ListView.class);
        waitFor(() -> items(list).getCount() > 0);
        tap(shownRow(list, 0).findViewById(R.id.parentLayout));
        assertEquals(7, nextStarted().getIntExtra("REQUEST_INT_TYPE", 0));
    }

    /** The title bar's share button, laid out in the bar's right half whichever of its neighbours are gone. */
    private static View shareBtn(Activity column) {
        View share = laidOut(first(column.getWindow().getDecorView(), ColumnCommonTitleBar.class).findViewById(R.id.shareBtn));
        assertTrue(share.getLeft() > ((View) share.getParent()).getWidth() / 2);
        // a button-sized picture, not a dot
        assertTrue(buttonSized(share));
        return share;
    }

    private static ListAdapter terms(Activity column) {
        return items(column.findViewById(R.id.listView));
    }

    /** Taps the play mark of a term row, scrolled into view as the user would; gives the mark. */
    private static ImageView tapTerm(Activity column, int position) {
        ListView list = column.findViewById(R.id.listView);
        list.setSelection(list.getHeaderViewsCount() + position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        String title = ((StuColumn.StuColumnTermList) terms(column).getItem(position)).title;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.termTitle);
            if (row != null && title.equals(row.getText().toString())) {
                ImageView mark = (ImageView) laidOut(list.getChildAt(i).findViewById(R.id.playIndicator));
                tap(mark);
                return mark;
            }
        }
        throw new AssertionError("no row shows " + title);
    }

    private static View sheetItem(int position) {
        ViewGroup root = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        return ((ViewGroup) root.getChildAt(0)).getChildAt(position);
    }
}
