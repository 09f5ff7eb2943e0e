package com.caltenor.kaoji.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.caltenor.afdl.util.Preferences;
import com.caltenor.base.module.api.ApiFactory;
import com.caltenor.base.session.SessionManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.account.wxlogin.WeChatLoginActivity;
import com.caltenor.kaoji.module.course.CourseDetailActivity;
import com.caltenor.kaoji.module.exam.main.ExamMainActivity;
import com.caltenor.kaoji.module.exam.main.MainActivity;
import com.caltenor.kaoji.module.exam.sign2.SignActivity;
import com.caltenor.kaoji.module.exam.signinfo.SignInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The exam home, preparation and Mine tabs of the main screen, and the older exam home. */
@RunWith(RobolectricTestRunner.class)
public class ExamHomeTest extends SignUpTestBase {

    private MainActivity mainScreen() {
        MainActivity main = open(MainActivity.class, null);
        ViewPager pager = main.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        forgetStarted();
        return main;
    }

    /** Sections, the announcement, and the user's exam card opening its registration. */
    @Test
    public void examHomeShowsTheUsersExamCard() throws Exception {
        loggedInAs(PHONE);
        long examId = registered("张三");
        MainActivity main = mainScreen();
        waitForText(main, "钢琴 一级");
        assertTrue(texts(main).contains("最新动态"));
        assertTrue(texts(main).contains("本季度考级报名已开放，请在截止日期前完成报名"));
        // each section's title row is above its content
        above(viewWithText(main, "最新动态"), main.findViewById(R.id.viewpager));
        above(viewWithText(main, "我的考级"), viewWithText(main, "钢琴 一级"));
        above(viewWithText(main, "更多服务"), viewWithText(main, "证书查询"));
        // under the carousel the page scrolls on to the helpers and the services grid
        laidOut(viewWithText(main, "模拟考试"));
        laidOut(viewWithText(main, "证书查询"));
        // the exam section's icon, right of its title, opens the sign-up
        View title = viewWithText(main, "我的考级");
        View icon = ((View) title.getParent()).findViewById(R.id.tv_right);
        assertTrue(rect(icon).left > rect(title).right);
        tap(icon);
        assertEquals(SignActivity.class.getName(), nextStarted().getComponent().getClassName());
        later();
        tapText(main, "钢琴 一级");
        waitFor(() -> peekStarted() != null);
        assertEquals(SignInfoActivity.class.getName(), peekStarted().getComponent().getClassName());
        assertEquals(String.valueOf(examId), String.valueOf(nextStarted().getExtras().get("examId")));
    }

    /** A latest item with a background picture and no background color shows. */
    @Test
    public void latestItemWithAPictureAndNoColorShows() {
        com.google.gson.JsonObject data = stubserver.Data.object("kaoji.json");
        data.getAsJsonObject("latest").getAsJsonObject("content").getAsJsonArray("items").get(0).getAsJsonObject()
                .addProperty("bgSrc", "http://127.0.0.1:" + server.getPort() + "/img/latest.png");
        stubserver.Data.put("kaoji.json", data);
        MainActivity main = mainScreen();
        waitForText(main, "本季度考级报名进行中");
    }

    /** The preparation tab lists the courses; the filter keeps the chosen instrument's; a course opens its page. */
    @Test
    public void preparationTabFiltersTheCourses() {
        MainActivity main = mainScreen();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        View filter = main.findViewById(R.id.tv_selection1);
        waitFor(() -> pageTexts(filter).contains("一级全部曲目示范与讲解"));
        above(find(page(filter), "推荐课程"), page(filter).findViewById(R.id.recommendRecyclerView));
        above(filter, find(page(filter), "一级全部曲目示范与讲解"));
        tap(laidOut(filter));
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView options = popup.getContentView().findViewById(R.id.listView);
        View violin = find(options, "小提琴");
        options.performItemClick(violin, options.getPositionForView(violin), 0);
        idle();
        waitFor(() -> pageTexts(filter).contains("二级曲目与练习要点"));
        assertFalse(pageTexts(filter).contains("一级全部曲目示范与讲解"));
        assertEquals(main.getResources().getColor(R.color.main_selector), ((TextView) filter).getCurrentTextColor());
        // opened again, the filter's list shows the chosen instrument marked
        tap(filter);
        assertEquals(main.getResources().getColor(R.color.main_selector), ((TextView) find(options, "小提琴")).getCurrentTextColor());
        popup.dismiss();
        View course = find(page(filter), "二级曲目与练习要点");
        while (!course.hasOnClickListeners()) {
            course = (View) course.getParent();
        }
        tap(course);
        Intent opened = nextStarted();
        assertEquals(CourseDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("21", opened.getStringExtra("json"));
    }

    /** The pages old's pager shows, in the order it made them. */
    private static String pages(Activity old) {
        java.util.List<String> pages = new java.util.ArrayList<>();
        android.support.v4.app.Fragment main = ((android.support.v4.app.FragmentActivity) old).getSupportFragmentManager().getFragments().get(0);
        for (android.support.v4.app.Fragment f : main.getChildFragmentManager().getFragments()) {
            if (!f.isDetached()) {
                pages.add(f.getClass().getSimpleName());
            }
        }
        return pages.toString();
    }

    /** The pager page that holds view. */
    private static View page(View view) {
        View page = view;
        while (!(page.getParent() instanceof ViewPager)) {
            page = (View) page.getParent();
        }
        return page;
    }

    /** The texts of the pager page that holds view. */
    private static java.util.List<String> pageTexts(View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        visibleTexts(page(view), out);
        return out;
    }

    /**
     * The Mine tab shows the account; logging out after the confirmation (its Chinese labels) opens the login
     * page, forgets the user's id and session (kept ones too), and the Mine tab shows no account.
     */
    @Test
    public void mineTabShowsTheAccountAndLogsOut() {
        loggedInAs(PHONE);
        MainActivity main = mainScreen();
        // 首页 shows marked at open, 我的 once it is tapped
        int marked = main.getResources().getColor(R.color.main_selector);
        assertEquals(marked, ((TextView) main.findViewById(R.id.tv_main)).getCurrentTextColor());
        tapText(main, "我的");
        assertEquals(marked, ((TextView) main.findViewById(R.id.tv_mine)).getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.main_unselector), ((TextView) main.findViewById(R.id.tv_main)).getCurrentTextColor());
        waitForText(main, "账号：" + PHONE);
        assertTrue(texts(main).contains("小明"));
        assertEquals("退出登录", text(main, R.id.logoutBtn));
        tap(main, R.id.logoutBtn);
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(find(dialog, "确定要退出登录吗？") != null && find(dialog, "取消") != null);
        tap(find(dialog, "确定"));
        waitFor(() -> peekStarted() != null);
        assertEquals(WeChatLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(SessionManager.getInstance().isLoggedIn());
        ApiFactory api = ApiFactory.getInstance();
        assertEquals(0, api.getUid());
        assertEquals("", api.getSessionId());
        assertEquals(0, Preferences.getInstance().getInt(api.PROTOCOL_UID_KEY, 0));
        assertEquals("", Preferences.getInstance().getString(api.PROTOCOL_SESSION_KEY, ""));
        // back from the login page
        opened.get(0).pause().resume();
        waitForText(main, "登录/注册");
        assertFalse(texts(main).contains("账号：" + PHONE));
    }

    /**
     * The older exam home, opened by enter(), takes the server's tabs: the exam home page,
     * a preparation page a tab, then Mine; it shows the user's exams, and its Mine button opens
     * the Mine page.
     */
    @Test
    public void olderExamHomeShowsTheExams() throws Exception {
        loggedInAs(PHONE);
        registered("钱七");
        mainScreen();
        ExamMainActivity.enter();
        Activity old = startNext();
        assertEquals(ExamMainActivity.class, old.getClass());
        ViewPager pager = old.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter().getCount() == 4);
        waitForText(old, "钱七");
        assertEquals("[KaojiFragment, PreparationFragment, PreparationFragment, MineFragment]", pages(old));
        assertTrue(texts(old).containsAll(java.util.Arrays.asList("备考课程", "乐理视唱")));
        // at open 首页 is marked and 我的 is not
        int unmarked = old.getResources().getColor(R.color.main_unselector);
        assertEquals(old.getResources().getColor(R.color.main_selector), ((TextView) old.findViewById(R.id.tv_main)).getCurrentTextColor());
        assertEquals(unmarked, ((TextView) old.findViewById(R.id.tv_mine)).getCurrentTextColor());
        // a tap on a server tab (its TabView takes it) shows its page and checks that tab alone
        View bar = old.findViewById(R.id.ll_tab_container);
        java.util.function.Function<String, CheckedTextView> tab = name -> (CheckedTextView) find(bar, name);
        tap(laidOut((View) tab.apply("乐理视唱").getParent().getParent()));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tab.apply("乐理视唱").isChecked());
        assertFalse(tab.apply("备考课程").isChecked());
        // the checked tab shows its mark, the other none
        assertNotNull(tab.apply("乐理视唱").getBackground().getCurrent());
        assertNull(tab.apply("备考课程").getBackground().getCurrent());
        tap(laidOut((View) tab.apply("备考课程").getParent().getParent()));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tab.apply("备考课程").isChecked());
        assertFalse(tab.apply("乐理视唱").isChecked());
        assertEquals(unmarked, ((TextView) old.findViewById(R.id.tv_mine)).getCurrentTextColor());
        tap(laidOut(old.findViewById(R.id.rl_mine)));
        assertEquals(3, pager.getCurrentItem());
        assertFalse(tab.apply("备考课程").isChecked());
        assertEquals(unmarked, ((TextView) old.findViewById(R.id.tv_main)).getCurrentTextColor());
        waitForText(old, "账号：" + PHONE);
    }
}
