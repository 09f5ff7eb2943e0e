package com.caltenor.kaoji;

import android.app.Activity;

import com.caltenor.kaoji.ui.activity.SplashActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The start (README): runs the app under Robolectric from the launcher against the stand-in server
 * until the main screen shows, and prints what that screen shows. Not part of the test suite (its
 * name matches no test pattern); run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        System.out.println("Stand-in server: " + server.baseUrl());
        Robolectric.buildActivity(SplashActivity2.class).setup();
        waitFor(() -> peekStarted() != null);
        Activity main = startNext();
        // let the main screen load its tabs, badges and sections from the server
        long end = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > end);
        List<String> texts = texts(main);
        System.out.println("Screen: " + main.getClass().getSimpleName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }
}
