/*
 * Checks that downloaded column lessons show up in the my-downloads screens and play from the
 * local file. Each test logs in through the base class. It then either downloads a real term
 * through the download manager or inserts download categories and rows straight into the database.
 * Finally it opens the download screens and reads their rows and texts. The first test goes on to
 * play the downloaded lesson, checks the player's data source, and resumes it from the column
 * page. The Answer helper turns any API failure into a test failure.
 */
package com.caltenor.kaoji.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ListView;

import com.caltenor.afdl.utils.MD5Utils;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.manager.StudentColumnApiManager;
import com.caltenor.base.module.db.DBHelper;
import com.caltenor.base.module.downloader.DownloadManager;
import com.caltenor.config.MApplication;
import com.caltenor.db.bean.DownloadCategory;
import com.caltenor.db.bean.DownloadInfo;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.mylession.MyLessionActivity;
import com.caltenor.kaoji.module.mylession.download.list.MyDownloadListActvity;
import com.caltenor.kaoji.module.player.ColumnPlayerManager;
import com.caltenor.kaoji.module.player.PlayerManager;
import com.caltenor.proto.StuColumn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;

import stubserver.State;
import stubserver.TaskEndpoints;

/** A downloaded lesson is listed under my downloads and plays from the file. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest extends MediaTestBase {

    @Test
    public void downloadedLessonPlaysOffline() throws Exception {
        State.Account a = logIn();
        // Adding column 7 to the account makes the column bought, so its terms can be downloaded
        // and played.
        a.columns.add(7);
        // a term of the column, downloaded through the app's download manager
        StuColumn.StuColumnInfo[] info = new StuColumn.StuColumnInfo[1];
        StuColumn.StuColumnTermList[][] terms = new StuColumn.StuColumnTermList[1][];
        StudentColumnApiManager.getInstance().fetchColumnInfo(7).setApiRequestCallback(new Answer<StuColumn.fetchStuColumnInfoResp>() {
            @Override
            public void onSuccess(StuColumn.fetchStuColumnInfoResp data) {
                info[0] = data.info;
            }
        }).go();
        StudentColumnApiManager.getInstance().fetchColumnTermList(7).setApiRequestCallback(new Answer<StuColumn.fetchStuColumnTermListResp>() {
            @Override
            public void onSuccess(StuColumn.fetchStuColumnTermListResp data) {
                terms[0] = data.termList;
            }
        }).go();
        waitFor(() -> info[0] != null && terms[0] != null);
        // Index 1 is the column's second term; its title is the one the column page later offers
        // to go on with.
        StuColumn.StuColumnTermList term = terms[0][1];
        DownloadManager.getInstance().startDownload(term, info[0]);
        waitFor(() -> DownloadManager.getInstance().isDownloadSuccess(term.id));

        // a lesson of another, older column failed to download
        DownloadCategory older = new DownloadCategory();
        older.setCatId(8);
        older.setTitle("乐理入门");
        // The epoch timestamp makes this category older than the one the download just created, so
        // the first row checked below should be the downloaded column.
        older.setTime(new Date(0));
        DBHelper.getInstance().getDaoSession().getDownloadCategoryDao().insert(older);
        DownloadInfo failed = new DownloadInfo();
        // Adding 1000 to the songId keeps it from clashing with the downloaded term's id.
        failed.setSongId(term.id + 1000);
        failed.setCatId(8);
        failed.setFinished(false);
        failed.setState(3);
        DBHelper.getInstance().getDaoSession().getDownloadInfoDao().insert(failed);

        // my downloads: the column, then its lessons
        Activity mine = open(MyLessionActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyLessionActivity.class));
        waitFor(() -> {
            ListView l = first(mine.getWindow().getDecorView(), ListView.class);
            return l != null && items(l).getCount() > 0;
        });
        ListView columns = first(mine.getWindow().getDecorView(), ListView.class);
        // Adapter positions count the list's headers, so the first real row sits after them.
        int row = columns.getHeaderViewsCount();
        assertEquals("钢琴基础30讲", ((DownloadCategory) columns.getAdapter().getItem(row)).getTitle());
        // the other column's failure is not counted under this one
        assertFalse(shownRow(columns, 0).findViewById(R.id.downloadFailureInfo).isShown());
        // A null view and id 0 are enough here; the click opens the lesson list for the category
        // at this position.
        columns.performItemClick(null, row, 0);
        Activity lessons = startNext();
        ListView list = lessons.findViewById(R.id.listView);
        waitFor(() -> items(list).getCount() > 0);
        int first = list.getHeaderViewsCount();
        assertEquals(term.id, ((DownloadInfo) list.getAdapter().getItem(first)).getTermInfo().id);
        // in delete mode (全部删除) the lesson's tick lies beside its title; 取消 leaves it
        tap(lessons.findViewById(R.id.deleteAllBtn));
        View lesson = shownRow(list, 0);
        assertTrue(inOneRow(lesson.findViewById(R.id.selectAllIndicator), lesson.findViewById(R.id.termTitle)));
        // In delete mode the select-all control must be laid out with its text.
        laidOut(find(lessons.findViewById(R.id.selectAllBtn), "全选"));
        tap(lessons.findViewById(R.id.backTxt));

        // played from the downloaded file, and reported
        list.performItemClick(null, first, 0);
        // Both conditions are needed: the stub server has to record the play, and the column
        // player has to be playing.
        waitFor(() -> TaskEndpoints.played(a.uid).contains(term.id) && ColumnPlayerManager.getInstance().isPlaying());
        MediaPlayer player = MApplication.getInstance().getPlayerInterface().getMediaPlayer();
        // The download is expected at the download path under the MD5 of the term's audio address
        // joined to its id.
        File file = new File(DownloadManager.getInstance().getDownloadPath() + "/" + MD5Utils.encode(term.audio + term.id));
        assertTrue(file.length() > 0);
        // Matching the shadow player's data source to this path shows playback reads the local
        // file rather than the remote audio.
        assertEquals(DataSource.toDataSource(file.getAbsolutePath()), shadowOf(player).getDataSource());

        // The column's page offers to go on with the lesson played last
        Activity column = openColumn(7);
        // The button may not exist until the page has loaded, so the wait checks for it before
        // reading the last-term text.
        waitFor(() -> column.findViewById(R.id.goOnBtn) != null && "第2讲 认识五线谱".equals(text(column.getWindow().getDecorView(), R.id.lastColumnTerm)));
        assertTrue(column.findViewById(R.id.goOnBtn).isShown());
        tap(column.findViewById(R.id.goOnBtn));
        // the offer goes once taken
        assertFalse(column.findViewById(R.id.goOnBtn).isShown() || column.findViewById(R.id.lastColumnTerm).isShown());
        waitFor(() -> PlayerManager.getInstance().isPlaying());
        // Going on resumes the same term that was played from the download.
        assertEquals(term.id, PlayerManager.getInstance().getCurrentTerm().id);
    }

    @Test
    public void columnOverTwoGigabytesShowsItsSize() throws Exception {
        logIn();
        DownloadCategory big = new DownloadCategory();
        big.setCatId(9);
        big.setTitle("视唱练耳");
        // The current date makes this the newest category, so its row is the first one shown.
        big.setTime(new Date());
        DBHelper.getInstance().getDaoSession().getDownloadCategoryDao().insert(big);
        File file = new File(DownloadManager.getInstance().getDownloadPath(), "big");
        // A one-byte file is enough because the listed size comes from setFileSize, not from the
        // file's real length.
        Files.write(file.toPath(), new byte[]{1});
        // two downloaded lessons of 1.5 GB each
        for (int i = 1; i <= 2; i++) {
            DownloadInfo lesson = new DownloadInfo();
            lesson.setSongId(9000 + i);
            lesson.setCatId(9);
            lesson.setFinished(true);
            lesson.setState(2);
            lesson.setFilePath(file.getAbsolutePath());
            // Two lessons of 1,500,000,000 bytes add up to 3,000,000,000, which is above
            // Integer.MAX_VALUE (2,147,483,647). The total only comes out right if it is summed as
            // a long.
            lesson.setFileSize(1500000000);
            DBHelper.getInstance().getDaoSession().getDownloadInfoDao().insert(lesson);
        }
        Activity mine = open(MyLessionActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyLessionActivity.class));
        waitFor(() -> {
            ListView l = first(mine.getWindow().getDecorView(), ListView.class);
            return l != null && items(l).getCount() > 0;
        });
        ListView columns = first(mine.getWindow().getDecorView(), ListView.class);
        // The expected text is formatted with a count of 2 and the 3,000,000,000-byte total, as
        // the app's own string resource shapes it.
        assertEquals(mine.getString(R.string.TxtDownloadSuccessSum, 2, Formatter.formatFileSize(mine, 3000000000L)),
                text(shownRow(columns, 0), R.id.downloadSuccessInfo));
    }

    @Test
    public void columnWithoutDownloadsShowsEmptyView() {
        logIn();
        DownloadCategory empty = new DownloadCategory();
        empty.setCatId(10);
        empty.setTitle("视唱练耳");
        empty.setTime(new Date());
        // Category 10 gets no DownloadInfo rows, so its lesson list is empty.
        DBHelper.getInstance().getDaoSession().getDownloadCategoryDao().insert(empty);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyDownloadListActvity.class);
        // REQUEST_INT_TYPE carries the category id that the list screen shows.
        intent.putExtra("REQUEST_INT_TYPE", 10);
        Activity lessons = open(MyDownloadListActvity.class, intent);
        // the counts come in the same answer as the (empty) list
        String none = lessons.getString(R.string.TxtDownloadSuccessSum, 0, Formatter.formatFileSize(lessons, 0));
        // Waiting for the hint text shows that the load has finished before the empty layout is
        // checked.
        waitFor(() -> none.equals(text(lessons.getWindow().getDecorView(), R.id.downloadInfoHint)));
        assertTrue(lessons.findViewById(R.id.empty_layout).isShown());
    }

    /** An answer the test only reads on success. */
    private abstract static class Answer<T> implements ApiCallback<T> {
        @Override
        public void onFailure(int errorCode, String erroMsg) {
            throw new AssertionError(erroMsg);
        }
    }
}
