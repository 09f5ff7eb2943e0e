package com.caltenor.kaoji.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.main.HomeMainActivity;
import com.caltenor.kaoji.module.main.advance.AdvanceTaskAdapter;
import com.caltenor.kaoji.ui.views.RewardView;
import com.caltenor.proto.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;

/** G1: today's cards and the stage tasks on the home the guide opens; claiming a reward. */
@RunWith(RobolectricTestRunner.class)
public class HomeTasksTest extends MediaTestBase {

    private HomeMainActivity openHome() {
        return open(HomeMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeMainActivity.class));
    }

    @Test
    public void homeShowsTodaysCardsAndClaimsAFinishedStageTask() {
        State.Account user = logIn();
        HomeMainActivity home = openHome();
        RecyclerView cards = first(home.getWindow().getDecorView(), RecyclerView.class);
        // free practice, the bind-teacher card (no teacher yet) and the teacher's task
        waitFor(() -> cards.getAdapter().getItemCount() == 3);

        user.teacherId = 1;
        tap(home.findViewById(R.id.TxtAdvanceTask));
        ListView stage = home.findViewById(R.id.advanceTaskList);
        AdvanceTaskAdapter tasks = (AdvanceTaskAdapter) ((android.widget.HeaderViewListAdapter) stage.getAdapter()).getWrappedAdapter();
        waitFor(() -> tasks.getCount() == 3 && tasks.getItem(2).currentCompletion == 1);
        Data.SystemTaskInfo bindTeacher = tasks.getItem(2);
        assertEquals("绑定老师", bindTeacher.title);

        View row = tasks.getView(2, null, stage);
        tap(row.findViewById(R.id.taskState));
        RewardView reward = first(home.getWindow().getDecorView(), RewardView.class);
        waitFor(() -> reward.getVisibility() == View.VISIBLE);
        assertEquals("5", text(reward, R.id.rewardCoin));
        assertEquals("5", text(reward, R.id.rewardEngergy));
        // claimed once: the list the app asks for again leaves it out
        waitFor(() -> tasks.getCount() == 2);
    }

    @Test
    public void anUnfinishedStageTaskIsNotPaidOut() {
        logIn();
        HomeMainActivity home = openHome();
        tap(home.findViewById(R.id.TxtAdvanceTask));
        ListView stage = home.findViewById(R.id.advanceTaskList);
        AdvanceTaskAdapter tasks = (AdvanceTaskAdapter) ((android.widget.HeaderViewListAdapter) stage.getAdapter()).getWrappedAdapter();
        waitFor(() -> tasks.getCount() == 3);
        // no teacher yet: the action opens binding instead of a claim
        tap(tasks.getView(2, null, stage).findViewById(R.id.taskState));
        assertEquals("BindTeacherActivity", startedName());
        RewardView reward = first(home.getWindow().getDecorView(), RewardView.class);
        assertTrue(reward.getVisibility() != View.VISIBLE);
    }
}
