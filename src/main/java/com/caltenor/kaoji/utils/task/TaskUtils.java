/*
 * Static helpers that decide how a day's task card looks and what tapping it does. Cover,
 * indicator, agent name and message are chosen by taking a week number or a bookId modulo the
 * length of the matching array. Two synthetic cards, bind-teacher and free practice, are built
 * locally rather than received. parseTaskAction maps a task's type, progress and status to a
 * TaskAction, with the status taking precedence over progress for practice tasks.
 */
package com.caltenor.kaoji.utils.task;

import android.content.Context;

import com.caltenor.base.utils.CommonTimeFormater;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.main.TaskAction;
import com.caltenor.proto.Data;

public class TaskUtils {
    private final static int MAX_VIDEO_TASK_TIME = 300;
    private final static int MIN_VIDEO_TASK_TIME = 10;
    public final static int DEFAULT_LOCAL_GEN_FREE_PRACTICE_ID_BASE = -1;
    /**
     * createBindTeacherCard uses this fixed value as the card's taskId, so that card can be
     * recognised by id alone.
     */
    public final static int BIND_TEACHER_CARD_ID = 10086;
    /**
     * One day in seconds (86400), matching the second-based timestamps used below.
     */
    private final static int DAY = 60 * 60 * 24;

    /**
     * Four covers chosen by week number modulo 4, so the cover changes weekly and repeats every
     * four weeks.
     */
    public static int[] mCoverRes = new int[]{
            R.drawable.teacher_dispatch_bg05,
            R.drawable.teacher_dispatch_bg04,
            R.drawable.teacher_dispatch_bg07,
            R.drawable.teacher_dispatch_bg01
    };

    /**
     * Twelve entries in the same order as mSpyNames, so one bookId picks a matching indicator
     * image and agent name.
     */
    public static int[] mIndicatorRes = new int[]{
            R.drawable.pic_tg_07_yhd,
            R.drawable.pic_tg_08_yhd,
            R.drawable.pic_tg_09_yhd,
            R.drawable.pic_tg_20_yhd,
            R.drawable.pic_tg_25_yhd,
            R.drawable.pic_tg_28_yhd,
            R.drawable.pic_tg_31_yhd,
            R.drawable.pic_tg_33_yhd,
            R.drawable.pic_tg_45_yhd,
            R.drawable.pic_tg_77_yhd,
            R.drawable.pic_tg_80_yhd,
            R.drawable.pic_tg_99_yhd
    };

    public static String[] mSpyNames = new String[]{
            "07号特工",
            "08号特工",
            "09号特工",
            "20号特工",
            "25号特工",
            "28号特工",
            "31号特工",
            "33号特工",
            "45号特工",
            "77号特工",
            "80号特工",
            "99号特工"
    };

    /**
     * Seven messages chosen by bookId modulo 7, independently of the twelve-entry name and
     * indicator arrays.
     */
    public static String[] mSpyBullshits = new String[]{
            "你越弹越棒，我还想听！",
            "我等的花儿都谢了~",
            "其它小朋友没你弹得好呢~",
            "老师说你进步很大哦",
            "要不要提交视频给老师？",
            "我怀疑你是个天才！",
            "再不练琴就赶不上同学了哦"
    };

    public static boolean isTaskExpired(int taskCreateTime) {
        // Current epoch time in whole seconds, the same unit as taskCreateTime.
        int curTime = (int) (System.currentTimeMillis() / 1000);
        // Expired from exactly one day after creation: a task created at 1000 is expired from
        // 87400 on.
        return curTime - taskCreateTime >= DAY;
    }

    public static int getCoverResourceId(int orderTime) {
        // Example: week number 6 gives 6 % 4 = 2, so the cover is teacher_dispatch_bg07.
        int weekNo = CommonTimeFormater.getkWeekNo(orderTime);
        return mCoverRes[weekNo % mCoverRes.length];
    }

    public static int getIndicatorResourceId(int bookId) {
        // Example: bookId 13 gives 13 % 12 = 1, so the result is pic_tg_08_yhd, matching the name
        // at the same index.
        return mIndicatorRes[bookId % mIndicatorRes.length];
    }

    public static String getSpyName(int bookId) {
        return mSpyNames[bookId % mSpyNames.length];
    }

    public static String getSpyBullShits(int bookId) {
        return mSpyBullshits[bookId % mSpyBullshits.length];
    }

    /**
     * Create bind teacher task
     */
    public static Data.TodayTaskInfo createBindTeacherCard() {
        Data.TodayTaskInfo teacherTaskBox = new Data.TodayTaskInfo();
        // Only taskId is set; every other field keeps the value the message constructor gives it.
        teacherTaskBox.taskId = BIND_TEACHER_CARD_ID;
        return teacherTaskBox;
    }


    public static Data.TodayTaskInfo createFreePracticeCard(Context context) {
        int curTime = (int) (System.currentTimeMillis() / 1000);
        Data.TodayTaskInfo freePracticeTask = new Data.TodayTaskInfo();
        // The negated current second gives a negative id, so cards made in different seconds get
        // different ids.
        freePracticeTask.taskId = -curTime;
        // Type 4 is what parseTaskAction and parsePracticeTaskAction treat as free practice.
        freePracticeTask.type = 4;
        freePracticeTask.maxStars = 3;
        freePracticeTask.energy = 0;
        freePracticeTask.maxEnergy = 500;
        freePracticeTask.maxGold = 450;
        freePracticeTask.maxHappiness = 225;
        freePracticeTask.gold = 0;
        freePracticeTask.stars = 0;
        freePracticeTask.title = context.getString(R.string.TxtDailyFreePracticeTitle);
        freePracticeTask.description = context.getString(R.string.TxtFreePracticeDesc);
        // The reminder reuses the description string.
        freePracticeTask.reminder = context.getString(R.string.TxtFreePracticeDesc);
        return freePracticeTask;
    }

    public static TaskAction parseTaskAction(Data.TodayTaskInfo taskInfo) {
        TaskAction taskAction = TaskAction.TASK_ACTION_NONE;
        // Types 1 and 4 are judged by practice progress and then status, type 2 by status only,
        // and any other type yields TASK_ACTION_NONE.
        switch (taskInfo.type) {
            case 1:
            case 4:
                taskAction = parsePracticeTaskAction(taskInfo);
                break;
            case 2:
                taskAction = parseJobTaskAction(taskInfo);
                break;
            default:
                break;
        }
        return taskAction;
    }

    /**
     * 解析专项练习
     */
    private static TaskAction parsePracticeTaskAction(Data.TodayTaskInfo taskInfo) {
        // Example: type 1 with exerciseTime 30 and stars 3 of maxStars 3 gives
        // START_JOB_PRACTICE_NO_REWARD, but status 3 then replaces it with VIEW_TEACHER_COMMENT.
        TaskAction taskAction = TaskAction.TASK_ACTION_NONE;
        //Practice task
        if (taskInfo.exerciseTime > 0) {
            //already practiced
            if (taskInfo.stars >= taskInfo.maxStars) {
                if (taskInfo.type == 4) {
                    taskAction = TaskAction.TASK_ACTION_START_FREE_PRACTICE_NO_REWARD;
                } else {
                    taskAction = TaskAction.TASK_ACTION_START_JOB_PRACTICE_NO_REWARD;
                }
            } else {
                taskAction = TaskAction.TASK_ACTION_GOON_PRACTICE;
            }
        } else {
            //not practiced yet
            if (taskInfo.type == 4) {
                taskAction = TaskAction.TASK_ACTION_START_FREE_PRACTICE;
            } else {
                taskAction = TaskAction.TASK_ACTION_START_TASK_PRACTICE;
            }
        }
        //the task status overrides the practice action
        if (taskInfo.status == 2
        ) {
            // Status 1, 4 and any other value leave the progress-based action unchanged.
            taskAction = TaskAction.TASK_ACTION_VIEW_EBOOK;

        } else if (taskInfo.status == 5) {
            taskAction = TaskAction.TASK_ACTION_CLOSE_TASK;
        } else if (taskInfo.status == 3) {
            taskAction = TaskAction.TASK_ACTION_VIEW_TEACHER_COMMENT;
        }
        return taskAction;
    }

    /**
     * 解析教师布置作业
     */
    private static TaskAction parseJobTaskAction(Data.TodayTaskInfo taskInfo) {
        TaskAction taskAction;
        // Status 4 and unknown statuses give TASK_ACTION_NONE, so the card has no action.
        switch (taskInfo.status) {
            case 1:
                taskAction = TaskAction.TASK_ACTION_RECORD_VIDEO_FOR_TASK;
                break;
            case 2:
                taskAction = TaskAction.TASK_ACTION_VIEW_EBOOK;
                break;
            case 3:
                taskAction = TaskAction.TASK_ACTION_VIEW_TEACHER_COMMENT;
                break;
            case 4:
                taskAction = TaskAction.TASK_ACTION_NONE;
                break;
            case 5:
                taskAction = TaskAction.TASK_ACTION_CLOSE_TASK;
                break;
            default:
                taskAction = TaskAction.TASK_ACTION_NONE;
                break;
        }
        return taskAction;
    }
}
