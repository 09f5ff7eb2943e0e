package com.caltenor.kaoji.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.caltenor.ijk.widget.media.IjkVideoView;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.homework.all.AllHomeWorkActivity;
import com.caltenor.kaoji.module.homework.detail.ExericsBookDetailActivity;
import com.caltenor.kaoji.module.main.HomeMainActivity;
import com.caltenor.kaoji.module.video.VideoCommentActivity;
import com.caltenor.kaoji.module.video.VideoCommentAdapter;
import com.caltenor.proto.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.time.Duration;

/** Homework books and their detail, the commented videos and the teacher's danmaku. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest extends MediaTestBase {

    /** The first list under root, once it holds count rows of data (headers and footers aside). */
    private static ListView list(View root, int count) {
        waitFor(() -> {
            ListView l = first(root, ListView.class);
            return l != null && l.getAdapter() != null && data(l).getCount() >= count;
        });
        return first(root, ListView.class);
    }

    private static ListAdapter data(ListView list) {
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    @Test
    public void booksOpenTheirTimelineAndItsComment() {
        logIn();
        HomeMainActivity home = openHome(3);
        tap(laidOut(home.findViewById(R.id.menuBtn)));
        // the menu is laid out on the next frame
        advance(Duration.ofMillis(100));
        tap(laidOut(((View) home.findViewById(R.id.rankBtn).getParent()).findViewById(R.id.bookBtn)));
        AllHomeWorkActivity all = startNext();
        // the books page: one row of up to three books
        ListView books = list(all.findViewById(R.id.viewPager), 1);
        View row = data(books).getView(0, null, books);
        assertEquals("钢琴作业本", text(row.findViewById(R.id.homeWorkItem1), R.id.itemName));
        // the book's cover lies behind its name
        View book1 = shownRow(books, 0).findViewById(R.id.homeWorkItem1);
        assertTrue(rect(book1.findViewById(R.id.bookCover)).contains(rect(book1.findViewById(R.id.itemName))));
        tap(row.findViewById(R.id.homeWorkItem1));

        ExericsBookDetailActivity book = startNext();
        ListView timeline = list(book.getWindow().getDecorView(), 2);
        ListAdapter rows = data(timeline);
        Data.BookTimeline assignment = null;
        int comment = -1;
        int assignmentRow = -1;
        for (int i = 0; i < rows.getCount(); i++) {
            Object item = rows.getItem(i);
            if (item instanceof Data.BookTimeline && ((Data.BookTimeline) item).eventType == 1) {
                assignment = (Data.BookTimeline) item;
                assignmentRow = i;
            }
            if (item instanceof Data.BookTimeline && ((Data.BookTimeline) item).eventType == 3) {
                comment = i;
            }
        }
        assertEquals("C大调音阶", assignment.title);
        // an assignment has no teacher's gift: its level hides with the gift layout
        assertTrue(!shownRow(timeline, assignmentRow).findViewById(R.id.teacherGiftLevel).isShown());
        // the teacher's comment shows the video's thumbnail, offers no submit and opens the commented video
        int commentRow = comment;
        waitFor(() -> ((ImageView) laidOut(shownRow(timeline, commentRow).findViewById(R.id.videoThumb))).getDrawable() != null);
        assertTrue(!shownRow(timeline, comment).findViewById(R.id.submitBtn).isShown());
        // the comment's three stars show their level's picture
        assertNotNull(((ImageView) laidOut(shownRow(timeline, comment).findViewById(R.id.teacherGiftLevel))).getDrawable().getCurrent());
        tap(laidOut(shownRow(timeline, comment).findViewById(R.id.playBtn)));
        assertEquals("VideoCommentActivity", startedName());
    }

    @Test
    public void aCommentedVideoPlaysWithTheTeachersDanmaku() {
        logIn();
        HomeMainActivity home = openHome(3);
        tap(laidOut(home.findViewById(R.id.recordBtn)));
        AllHomeWorkActivity all = startNext();
        // it opens on the commented list, whose tab shows marked
        assertEquals(all.getResources().getColor(R.color.main_selector), ((TextView) all.findViewById(R.id.commentedHomeWorkBtn)).getCurrentTextColor());
        ListView commented = list(all.findViewById(R.id.viewPager), 1);
        int first = commented.getHeaderViewsCount();
        assertNotNull(((ImageView) laidOut(shownRow(commented, 0).findViewById(R.id.taskStars))).getDrawable().getCurrent());
        // the row's cover lies behind its name
        assertTrue(rect(shownRow(commented, 0).findViewById(R.id.parentPanel)).contains(rect(shownRow(commented, 0).findViewById(R.id.taskName))));
        commented.performItemClick(data(commented).getView(0, null, commented), first, first);

        VideoCommentActivity comment = startNext();
        ListView danmaku = list(comment.getWindow().getDecorView(), 3);
        VideoCommentAdapter adapter = (VideoCommentAdapter) data(danmaku);
        IjkVideoView video = comment.findViewById(R.id.ijkVideoView);
        waitFor(video::isPlaying);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // the voice danmaku, listed below the video, plays and pauses the video until it ends
        View row = shownRow(danmaku, 0);
        laidOut(danmaku);
        tap(laidOut(row.findViewById(R.id.danmakuPlayBtn)));
        assertTrue(adapter.playingDanmaku == adapter.getItem(0));
        assertTrue(!video.isPlaying());
        // its row stays marked as chosen and its control shows it playing
        View played = shownRow(danmaku, 0);
        assertTrue(played.findViewById(R.id.danmakuPlayBtn).isSelected());
        assertEquals(comment.getResources().getColor(R.color.main_selector), ((TextView) played.findViewById(R.id.danmakuMsg)).getCurrentTextColor());
        assertEquals("第二小节的节奏再稳一些", text(adapter.getView(1, null, danmaku), R.id.danmakuMsg));
    }

    /** A video resumed while the voice danmaku plays keeps playing when the danmaku ends. */
    @Test
    public void aVideoResumedDuringADanmakuKeepsPlaying() {
        logIn();
        HomeMainActivity home = openHome(3);
        tap(laidOut(home.findViewById(R.id.recordBtn)));
        ListView commented = list(((AllHomeWorkActivity) startNext()).findViewById(R.id.viewPager), 1);
        commented.performItemClick(data(commented).getView(0, null, commented), commented.getHeaderViewsCount(), 0);
        VideoCommentActivity comment = startNext();
        ListView danmaku = list(comment.getWindow().getDecorView(), 3);
        IjkVideoView video = comment.findViewById(R.id.ijkVideoView);
        waitFor(video::isPlaying);
        // the voice lasts a second
        ShadowMediaMetadataRetriever.addMetadata(((Data.Danmaku) data(danmaku).getItem(0)).msg, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        laidOut(danmaku);
        tap(laidOut(shownRow(danmaku, 0).findViewById(R.id.danmakuPlayBtn)));
        assertTrue(!video.isPlaying());
        tap(comment.findViewById(R.id.playBtn));
        assertTrue(video.isPlaying());
        advance(Duration.ofSeconds(2));
        assertTrue(video.isPlaying());
    }
}
