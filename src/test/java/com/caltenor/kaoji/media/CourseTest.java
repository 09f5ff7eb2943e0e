package com.caltenor.kaoji.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.course.widget.MyStandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The preparation course page shows its header and plays its video once the play report says so. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest extends MediaTestBase {

    @Test
    public void freeCoursePlaysAndPaidOneDoesNot() {
        logIn();
        MyStandardGSYVideoPlayer paid = openCourse("21", "考级备考：钢琴二级");
        // the pay bar, title and icons together, opens the purchase page
        tap(laidOut((View) find(paid.getRootView(), "购买课程").getParent()));
        assertEquals("WebViewActivity", startedName());
        Activity buy = startNext();
        String page = shadowOf((WebView) first(buy.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        assertTrue(page, page.contains("/h5/course/buy.html?courseId=21"));
        tap(laidOut(paid.getStartButton()));
        MyStandardGSYVideoPlayer free = openCourse("11", "考级备考：钢琴一级");
        assertEquals("免费观看", text(free.getRootView(), R.id.tv_pay_title));
        tap(laidOut(free.getStartButton()));
        waitFor(() -> free.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        assertEquals(View.GONE, free.getStartButton().getVisibility());
        // the paid course's report, sent first, answered no play
        assertEquals(GSYVideoView.CURRENT_STATE_NORMAL, paid.getCurrentState());
        assertEquals(View.VISIBLE, paid.getStartButton().getVisibility());
    }

    /** Opens the course page by its route, as a page action names it, once its header and play icon came and were laid out. */
    private MyStandardGSYVideoPlayer openCourse(String json, String title) {
        ARouter.getInstance().build("/pages/path/beikao/course").withString("json", json).navigation();
        Activity course = startNext();
        View page = course.getWindow().getDecorView();
        MyStandardGSYVideoPlayer player = page.findViewById(R.id.videoPlayer);
        waitFor(() -> title.equals(text(page, R.id.tv_title)) && ((ImageView) player.getStartButton()).getDrawable() != null && !page.isLayoutRequested());
        return player;
    }
}
