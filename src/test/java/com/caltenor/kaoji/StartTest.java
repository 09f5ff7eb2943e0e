/*
 * Drives the app from the splash screen to MainActivity and checks how many pages its pager holds:
 * four when the stub server answers, two when the server is stopped.
 */
package com.caltenor.kaoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.caltenor.kaoji.module.exam.main.MainActivity;
import com.caltenor.kaoji.ui.activity.SplashActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** S1: from the launcher to the main screen with the server's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    private static ViewPager pager(MainActivity main) {
        return (ViewPager) main.findViewById(R.id.viewPager);
    }

    @Test
    public void launcherOpensMainScreenWithServerTabs() {
        Robolectric.buildActivity(SplashActivity2.class).setup();
        // Under Robolectric the splash screen only records the intent for its next screen, so the
        // test waits until one is queued and then opens it with startNext.
        waitFor(() -> peekStarted() != null);
        MainActivity main = startNext();
        // exam home, the two tabs the stand-in sends, then Mine
        waitFor(() -> pager(main).getAdapter() != null && pager(main).getAdapter().getCount() == 4);
        List<String> texts = texts(main);
        assertTrue(texts.toString(), texts.size() > 0);
    }

    @Test
    public void withoutServerTheExamHomeAndMineStillShow() throws Exception {
        int port = server.getPort();
        server.stop();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Waits only until the pager has some pages, so a wrong count fails the assertion
            // below instead of timing out.
            waitFor(() -> pager(main).getAdapter() != null && pager(main).getAdapter().getCount() > 0);
            assertEquals(2, pager(main).getAdapter().getCount());
        } finally {
            // Restarting on the old port keeps the address already set in kaoji.server valid for
            // the tests that follow, which share the static server.
            server = StubServer.start(port);
        }
    }
}
