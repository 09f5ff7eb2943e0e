package com.caltenor.kaoji.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.caltenor.base.module.api.manager.TaskApiManager;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.guide.pager.NewBeeGuideActivity;
import com.caltenor.kaoji.module.main.HomeMainActivity;
import com.caltenor.kaoji.module.main.advance.AdvanceTaskAdapter;
import com.caltenor.kaoji.module.push.NoticeMessageEvent;
import com.caltenor.kaoji.module.push.NoticeMessageEventType;
import com.caltenor.kaoji.ui.views.RewardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import stubserver.State;
import stubserver.TaskEndpoints;

/** Today's cards and the stage tasks on the home the guide opens; claiming a reward. */
@RunWith(RobolectricTestRunner.class)
public class HomeTasksTest extends MediaTestBase {

    private static AdvanceTaskAdapter stageTasks(HomeMainActivity home) {
        ListView list = home.findViewById(R.id.advanceTaskList);
        return (AdvanceTaskAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** The new player's guide: each of its three pages shows its button, the last opens the home; closing the guide leaves the app running. */
    @Test
    public void newPlayerGuideRunsItsThreePagesAndOpensTheHome() {
        logIn();
        NewBeeGuideActivity guide = open(NewBeeGuideActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewBeeGuideActivity.class));
        View button = guide.findViewById(R.id.actionBtn);
        Set<Animation> fades = new HashSet<>();
        for (int page = 1; page <= 3; page++) {
            waitFor(() -> fadesIn(guide.getWindow().getDecorView(), fades) && button.getVisibility() == View.VISIBLE && !button.isLayoutRequested());
            assertEquals(page + "/3", text(guide.getWindow().getDecorView(), R.id.pageNumbers));
            // a button with its word, not a dot
            assertTrue(buttonSized(button));
            tap(laidOut(button));
        }
        waitFor(() -> peekStarted() != null);
        assertEquals(HomeMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // the parts' and the button's fades that ran to their end left them fully shown
        int ended = 0;
        for (Animation fade : fades) {
            if (fade.hasEnded() && fade.getRepeatCount() == 0) {
                Transformation end = new Transformation();
                fade.getTransformation(fade.getStartTime() + fade.getStartOffset() + fade.getDuration(), end);
                assertEquals(1f, end.getAlpha(), 0f);
                ended++;
            }
        }
        assertTrue(ended > 10);
    }

    /** Adds the fades running on views under v to fades; always true. */
    private static boolean fadesIn(View v, Set<Animation> fades) {
        if (v.getAnimation() instanceof AlphaAnimation) {
            fades.add(v.getAnimation());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            fadesIn(((ViewGroup) v).getChildAt(i), fades);
        }
        return true;
    }

    @Test
    public void homeShowsTodaysCardsAndClaimsAFinishedStageTask() {
        State.Account user = logIn();
        // a teacher is bound: that stage task is done, and no bind-teacher card is added
        user.teacherId = 1;
        // free practice and the teacher's task
        HomeMainActivity home = openHome(2);
        // the background lies behind the page, not above it
        assertEquals(home.findViewById(R.id.fragment_content).getHeight(), laidOut(home.findViewById(R.id.homeBg)).getHeight());
        // the free practice card's visitor line stands in its bubble
        View practice = first(home.getWindow().getDecorView(), RecyclerView.class).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(rect(practice.findViewById(R.id.vistorPop)).contains(rect(practice.findViewById(R.id.vistor))));

        // 每日任务 shows marked at open, 进阶任务 once it is tapped
        int marked = home.getResources().getColor(R.color.main_selector);
        assertEquals(marked, ((TextView) home.findViewById(R.id.dailyTaskBtn)).getCurrentTextColor());
        tap(laidOut(home.findViewById(R.id.TxtAdvanceTask)));
        assertEquals(marked, ((TextView) home.findViewById(R.id.TxtAdvanceTask)).getCurrentTextColor());
        AdvanceTaskAdapter tasks = stageTasks(home);
        waitFor(() -> tasks.getCount() == 3 && tasks.getItem(2).currentCompletion == 1);
        assertEquals("绑定老师", tasks.getItem(2).title);

        View row = shownRow((ListView) laidOut(home.findViewById(R.id.advanceTaskList)), 2);
        laidOut(row.findViewById(R.id.taskProgressBar));
        tap(laidOut(row.findViewById(R.id.taskState)));
        RewardView reward = first(home.getWindow().getDecorView(), RewardView.class);
        waitFor(() -> reward.getVisibility() == View.VISIBLE && !reward.isLayoutRequested());
        laidOut(reward.findViewById(R.id.rewardStar));
        assertEquals("5", text(reward, R.id.rewardCoin));
        assertEquals("5", text(reward, R.id.rewardEngergy));
        // claimed once: the list the app asks for again leaves it out
        waitFor(() -> tasks.getCount() == 2);

        // the menu's 消息 is marked once a message arrives
        tap(laidOut(home.findViewById(R.id.menuBtn)));
        TextView messages = home.findViewById(R.id.messageBtn);
        assertEquals(home.getResources().getColor(R.color.main_unselector), messages.getCurrentTextColor());
        EventManager.getInstance().postEvent(new NoticeMessageEvent(NoticeMessageEventType.NOTICE_MESSAGE_EVENT_ON_NEW_MESSAGE_RECEIVED));
        idle();
        assertEquals(marked, messages.getCurrentTextColor());
    }

    @Test
    public void theTeachersCardShowsPracticeBeyondTwoHours() {
        State.Account user = logIn();
        user.teacherId = 1;
        // two and a half hours on the teacher's task
        TaskApiManager.getInstance().submitPracticeRecord(3001, 9000, (int) (System.currentTimeMillis() / 1000)).go();
        waitFor(() -> TaskEndpoints.practised(user.uid, 3001) == 9000);
        HomeMainActivity home = openHome(2);
        RecyclerView list = first(home.getWindow().getDecorView(), RecyclerView.class);
        list.scrollToPosition(1);
        idle();
        View card = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("已练150分钟", text(laidOut(card.findViewById(R.id.jobProgressBar)), R.id.practicedDurationTv));
    }

    @Test
    public void anUnfinishedStageTaskIsNotPaidOut() {
        logIn();
        // free practice, the bind-teacher card (no teacher yet) and the teacher's task
        HomeMainActivity home = openHome(3);
        tap(laidOut(home.findViewById(R.id.TxtAdvanceTask)));
        AdvanceTaskAdapter tasks = stageTasks(home);
        waitFor(() -> tasks.getCount() == 3);
        // no teacher yet: the action opens binding instead of a claim
        tap(laidOut(shownRow((ListView) laidOut(home.findViewById(R.id.advanceTaskList)), 2).findViewById(R.id.taskState)));
        assertEquals("BindTeacherActivity", startedName());
        RewardView reward = first(home.getWindow().getDecorView(), RewardView.class);
        assertTrue(reward.getVisibility() != View.VISIBLE);
    }
}
