/*
 * Drives the teacher's video job end to end against the stub server, and checks the pieces it
 * relies on one at a time. takeVideo leads from the task card through the intro, the demo player
 * and the job's menu. The first test then films, previews and accepts a take, hands each screen's
 * result back to the screen below it, and checks that the submit service uploads the take to the
 * server. The other tests check the bought danmaku service guarding the camera, the submit service
 * running two queued submissions in order, the menu's cancel callback and the capture player's
 * asset reads.
 */
package com.caltenor.kaoji.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.widget.PopupWindow;

import com.caltenor.base.module.event.EventManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.audio.AudioPracticeActivity;
import com.caltenor.kaoji.module.camera.VideoCaptureActivity;
import com.caltenor.kaoji.module.camera.VideoPreviewActivity;
import com.caltenor.kaoji.module.homework.detail.ExericsBookDetailActivity;
import com.caltenor.kaoji.service.SubmitVideoTaskService;
import com.caltenor.kaoji.utils.DemoMenuPickerUtils;
import com.caltenor.kaoji.utils.task.VideoTaskSubmitEvent;
import com.caltenor.kaoji.utils.task.VideoTaskSubmitEventType;
import com.valnofen.landscapevideocapture.play.MediaPlayerWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.common.ViewIds;
import stubserver.State;
import stubserver.TaskEndpoints;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

/** The teacher's video job, recorded with the camera, previewed, uploaded and listed. */
@RunWith(RobolectricTestRunner.class)
public class VideoHomeworkTest extends MediaTestBase {

    /**
     * The teacher's task card, its intro (练习说明, below the job's window on a page that scrolls),
     * then the job's video button and the menu's take-video entry.
     */
    private AudioPracticeActivity takeVideo() {
        // Of the three cards the server sends, position 2 is the teacher's task; openPractice has
        // already confirmed its intro page, so the job's window is up here.
        AudioPracticeActivity practice = openPractice(3, 2);
        assertTrue(practice.findViewById(R.id.videoJobBtn).isEnabled());
        // Idling 100 ms lets pending main-looper work run before the question button is laid out
        // and tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(laidOut(practice.findViewById(R.id.questionBtn)));
        assertEquals("WebViewActivity", startedName());
        // Consumes the WebViewActivity intent, so the next started-activity check sees the demo
        // player's intent and not this one.
        nextStarted();
        // the app's click throttle lets the next tap through a second later; the job's demo opens in a player
        later();
        tap(laidOut(practice.findViewById(R.id.demoVideoView)));
        // The expected demo address is built from the stub server's base URL by swapping its /app/
        // segment for the demo's media path.
        assertEquals(server.baseUrl().replace("/app/", "/media/demo-3001.mp4"), nextStarted().getDataString());
        later();
        tap(laidOut(practice.findViewById(R.id.videoJobBtn)));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup is read as the latest one the application shows; the take-video row's parent
        // is checked for a plain white background.
        assertEquals(android.graphics.Color.WHITE, ((android.graphics.drawable.ColorDrawable) ((android.view.View) menu.getContentView().findViewById(R.id.takeVideoBtn).getParent()).getBackground()).getColor());
        tap(menu.getContentView().findViewById(R.id.takeVideoBtn));
        // Steps the clock in 100 ms frames so work the menu schedules after the tap gets to run
        // before the caller checks what started.
        advance(Duration.ofMillis(300));
        return practice;
    }

    @Test
    public void aRecordedVideoIsUploadedAndListedInTheBook() throws Exception {
        State.Account user = logIn();
        // Without the danmaku service the job opens BuyDanmakuActivity instead of the camera, as
        // withoutDanmakuCommentsTheCameraStaysClosed shows.
        user.danmakuService = true;
        AudioPracticeActivity practice = takeVideo();
        assertEquals("VideoCaptureActivity", startedName());
        VideoCaptureActivity camera = startNext();
        // the camera stand-in writes its sample here; the device's decoder gives its first frame
        String video = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "video.mp4").getAbsolutePath();
        // Width, height and a 2000 ms duration describe the take; the frame is given at 1,000,000
        // microseconds, one second in, halfway through it.
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "4");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "4");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addFrame(video, 1000000, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(laidOut(camera.findViewById(R.id.videocapture_recordbtn_iv)));
        // Eleven seconds of recording between the start and stop taps; the stop tap raises the
        // confirm dialog read next.
        advance(Duration.ofSeconds(11));
        tap(laidOut(camera.findViewById(R.id.videocapture_recordbtn_iv)));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(ViewIds.leftButton));

        advance(Duration.ofMillis(100));
        VideoPreviewActivity preview = startNext();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(laidOut(preview.findViewById(R.id.videocapture_acceptbtn_iv)));
        // Results go back down the stack in order: the preview's result intent answers the request
        // the camera made, and only then does the camera finish with a result of its own.
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        idle();
        assertTrue(camera.isFinishing());
        // The camera's result answers the practice screen's request, which then starts the
        // homework book.
        shadowOf(practice).receiveResult(shadowOf(practice).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());

        // the take is kept for the job, and its homework book opens and submits it
        waitFor(() -> "ExericsBookDetailActivity".equals(startedName()));
        ExericsBookDetailActivity book = startNext();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent submit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SubmitVideoTaskService.class.getName(), submit.getComponent().getClassName());
        // Runs the intent service's work in the test with start id 1, since a started service is
        // only recorded, not run.
        Robolectric.buildIntentService(SubmitVideoTaskService.class, submit).create().startCommand(0, 1);
        // The stub server keeps each upload per user id; exactly one must arrive.
        waitFor(() -> TaskEndpoints.uploads(user.uid).size() == 1);
        assertTrue(TaskEndpoints.uploads(user.uid).get(0).startsWith("http"));
        // the book shows the uploaded video
        waitFor(() -> book.findViewById(R.id.uploadSuccess) != null && book.findViewById(R.id.uploadSuccess).isShown());
        // its header's totals show their bars
        laidOut(book.findViewById(R.id.totalPracticePb));
    }

    @Test
    public void withoutDanmakuCommentsTheCameraStaysClosed() {
        logIn();
        takeVideo();
        assertEquals("BuyDanmakuActivity", startedName());
    }

    /** A second take handed to the submit service while the first uploads is submitted after it; both are. */
    @Test
    public void twoTakesHandedToTheSubmitServiceAreBothSubmitted() throws Exception {
        logIn().danmakuService = true;
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "take.mp4");
        // Copies the shipped asset into the cache so the service is given a real file path.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("camerakit/standin.mp4")) {
            Files.copy(in, video.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        SubmitEvents submits = new SubmitEvents();
        // Registered before the service starts so no done event is missed; unregistered in finally
        // because the event manager is one shared instance.
        EventManager.getInstance().register(submits);
        try {
            // Both commands go to the same service instance, tag 21 with start id 1 and then tag
            // 22 with start id 2.
            Robolectric.buildService(SubmitVideoTaskService.class, homework(video, 21)).create().startCommand(0, 1)
                    .withIntent(homework(video, 22)).startCommand(0, 2);
            waitFor(() -> submits.done.size() == 2);
            // The list order proves the second submission finished after the first.
            assertEquals(Arrays.asList(21, 22), submits.done);
        } finally {
            EventManager.getInstance().unregister(submits);
        }
    }

    /** The video menu's cancel button tells the screen that showed the menu. */
    @Test
    public void theVideoMenusCancelReachesItsScreen() {
        // A bare activity gives the menu a window to attach to.
        Activity page = open(Activity.class, null);
        List<String> calls = new ArrayList<>();
        DemoMenuPickerUtils.getInstance().attach(page.getWindow().getDecorView(), new DemoMenuPickerUtils.DemoPickeListener() {
            @Override
            public void onTakeVideo() {
                calls.add("take");
            }

            @Override
            public void onSelectVideo() {
                calls.add("select");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        });
        DemoMenuPickerUtils.getInstance().show();
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.cancel_btn));
        // Lets the popup's dismissal and its callback run before the calls are read.
        advance(Duration.ofMillis(300));
        // Only cancel may be reported; a take or select entry would show a wrong listener call.
        assertEquals("[cancel]", calls.toString());
        // Detaches the singleton menu so it keeps no view of this activity into later tests.
        DemoMenuPickerUtils.getInstance().dettach();
    }

    /** The capture library's player reads a shipped video at the positions it asks for, and its whole size. */
    @Test
    public void theCapturePlayerReadsAnAssetWhereItAsks() throws Exception {
        // A one-element array lets the anonymous player hand the data source out, as a captured
        // local must stay effectively final.
        IMediaDataSource[] source = new IMediaDataSource[1];
        MediaPlayerWrapper wrapper = new MediaPlayerWrapper() {
            {
                // The instance initializer replaces the wrapper's player before openAssetFile
                // runs, so setDataSource is intercepted and nothing is decoded.
                mPlayer = new IjkMediaPlayer() {
                    @Override
                    public void setDataSource(IMediaDataSource dataSource) {
                        source[0] = dataSource;
                    }
                };
            }
        };
        wrapper.openAssetFile(RuntimeEnvironment.getApplication(), "camerakit/standin.mp4");
        byte[] video;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("camerakit/standin.mp4")) {
            video = in.readAllBytes();
        }
        byte[] read = new byte[8];
        // Reads 8 bytes at file offset 100 into the buffer from index 0; the return value is the
        // count actually read.
        assertEquals(8, source[0].readAt(100, read, 0, 8));
        assertArrayEquals(Arrays.copyOfRange(video, 100, 108), read);
        // The reported size must be the whole asset's byte length.
        assertEquals(video.length, source[0].getSize());
    }

    /** A submit intent for the teacher's job 3002 with this video, tagged tag. */
    private static Intent homework(File video, int tag) {
        // Task 3002 with a three-unit duration; the tag travels in the hash code extra and comes
        // back in the service's events.
        return new Intent(RuntimeEnvironment.getApplication(), SubmitVideoTaskService.class)
                .putExtra("DEFAULT_TASK_ID_KEY", 3002).putExtra("DEFAULT_VIDEO_PATH_KEY", video.getAbsolutePath())
                .putExtra("DEFAULT_VIDEO_DURATION_TIME_KEY", 3).putExtra("DEFAULT_SUBMIT_HASH_CODE_KEY", tag);
    }

    /** Keeps the tags of the homework submissions that the submit service reports done. */
    public static class SubmitEvents {
        final List<Integer> done = new ArrayList<>();

        public void onEventMainThread(VideoTaskSubmitEvent event) {
            // Only success events are kept; events of any other type are ignored.
            if (event.mEventType == VideoTaskSubmitEventType.VIDEO_TASK_SUBMIT_EVENT_TYPE_SUCCESS) {
                done.add(event.mHashCode);
            }
        }
    }
}
