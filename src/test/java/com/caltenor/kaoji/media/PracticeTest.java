package com.caltenor.kaoji.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaRecorder;
import android.view.MotionEvent;
import android.view.View;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.audio.AudioPracticeActivity;
import com.caltenor.kaoji.service.SubmitPracticeRecordService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.time.Duration;

import stubserver.TaskEndpoints;

/** Free practice from today's card, recorded, saved and its record submitted to the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PracticeTest.Microphone.class)
public class PracticeTest extends MediaTestBase {

    /** The device's microphone: someone plays loud enough to count. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        @Implementation
        protected int getMaxAmplitude() {
            return 4096;
        }
    }

    private int uid;

    private AudioPracticeActivity openFreePractice() {
        uid = logIn().uid;
        // free practice, the bind-teacher card (no teacher yet) and the teacher's task
        return openPractice(3, 0);
    }

    /**
     * Records for the given time, then taps the screen to pause: after 10 s the screen went dark,
     * and the first tap only lights it again.
     */
    private static void record(AudioPracticeActivity practice, Duration time) {
        // the window shows today's stars and its start button
        View stars = practice.findViewById(R.id.practiceStars);
        waitFor(() -> !stars.isLayoutRequested());
        laidOut(stars);
        // free practice has no homework; the top buttons go with their bar once recording starts
        assertTrue(!practice.findViewById(R.id.homeWorkBtn).isShown());
        tap(laidOut(practice.findViewById(R.id.actionBtn)));
        assertTrue(!practice.findViewById(R.id.backBtn).isShown());
        advance(Duration.ofSeconds(10));
        // dark, a touch anywhere on the screen lights it again
        View screen = practice.getWindow().getDecorView();
        assertEquals(0f, practice.getWindow().getAttributes().screenBrightness, 0f);
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, screen.getWidth() - 1, screen.getHeight() - 1, 0));
        assertEquals(-1f, practice.getWindow().getAttributes().screenBrightness, 0f);
        advance(time.minusSeconds(10));
        View recording = (View) practice.findViewById(R.id.practicedDuration).getParent();
        tap(recording.findViewById(R.id.mainLayout));
        assertEquals(null, practice.findViewById(R.id.finishBtn));
        tap(recording.findViewById(R.id.mainLayout));
    }

    @Test
    public void aLongEnoughPracticeIsSubmitted() {
        AudioPracticeActivity practice = openFreePractice();
        record(practice, Duration.ofSeconds(35));
        assertEquals("00:00:35", text(practice.getWindow().getDecorView(), R.id.practicedDuration));
        tap(practice.findViewById(R.id.finishBtn));
        // the result shows, and the record goes to the server through the submit service
        waitFor(() -> practice.findViewById(R.id.dismissBtn) != null);
        Intent submit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SubmitPracticeRecordService.class.getName(), submit.getComponent().getClassName());
        Robolectric.buildIntentService(SubmitPracticeRecordService.class, submit).create().startCommand(0, 1);
        waitFor(() -> TaskEndpoints.practised(uid, 9001) == 35);
        View result = (View) practice.findViewById(R.id.dismissBtn).getParent();
        waitFor(() -> !result.isLayoutRequested());
        laidOut(result.findViewById(R.id.rewardStar));
        tap(laidOut(result.findViewById(R.id.dismissBtn)));
        assertTrue(practice.isFinishing());
    }

    @Test
    public void aShortPracticeCannotBeSaved() {
        AudioPracticeActivity practice = openFreePractice();
        record(practice, Duration.ofSeconds(25));
        tap(practice.findViewById(R.id.finishBtn));
        assertTrue(practice.findViewById(R.id.quitDesc).isShown());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertEquals(0, TaskEndpoints.practised(uid, 9001));
    }
}
