/*
 * Drives the home screen's task lists. It fetches today's tasks, stage tasks, the student profile,
 * reward rules and unlocked districts from the server, merges locally stored practice records into
 * the task cards, and pushes the results to HomeMainView. A tapped card is turned into a
 * TaskAction and routed to audio recording, video recording, the e-book, the teacher comment or
 * the bind-teacher screen, with a one-time intro web page shown first for each kind. Activity
 * results come back through parseActivityResult, keyed by request code, and the pending-task
 * fields carry the tapped task across those round trips. Storage work runs on RxJava io or
 * computation threads and switches to the main thread before touching the view. refreshTaskEnable
 * decides whether onResume reloads the task lists, and forceRefresh sets it and then calls
 * onResume.
 */
package com.caltenor.kaoji.module.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import com.caltenor.afdl.utils.SharePrefUtils;
import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.activity.WebViewActivity;
import com.caltenor.base.module.account.AccountManager;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.StudentApiManager;
import com.caltenor.base.module.api.manager.TaskApiManager;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.module.event.game.GameEvent;
import com.caltenor.base.mvp.SuperPresenter;
import com.caltenor.db.bean.PracticeRecord;
import com.caltenor.db.bean.VideoHomeWork;
import com.caltenor.kaoji.module.bind.teacher.BindTeacherActivity;
import com.caltenor.kaoji.module.camera.VideoCaptureActivity;
import com.caltenor.kaoji.module.danmaku.buy.BuyDanmakuActivity;
import com.caltenor.kaoji.module.game.data.GameResourceDbHelper;
import com.caltenor.kaoji.module.game.protocol.GameApiManager;
import com.caltenor.kaoji.module.homework.detail.ExericsBookDetailActivity;
import com.caltenor.kaoji.module.task.TaskEvent;
import com.caltenor.kaoji.module.task.audio.AudioRecordActivity;
import com.caltenor.kaoji.module.task.audio.CaptureAudioTaskInfo;
import com.caltenor.kaoji.module.task.video.VideoTaskDescriptionActivity;
import com.caltenor.kaoji.module.video.VideoCommentActivity;
import com.caltenor.kaoji.service.SubmitPracticeRecordService;
import com.caltenor.kaoji.utils.AudioUtils;
import com.caltenor.kaoji.utils.VideoUtils;
import com.caltenor.kaoji.utils.background.MainBackgroundManager;
import com.caltenor.kaoji.utils.practice.LocalPracticeManager;
import com.caltenor.kaoji.utils.rx.RxUtils;
import com.caltenor.kaoji.utils.task.RewardRuleUtils;
import com.caltenor.kaoji.utils.task.TaskUtils;
import com.caltenor.kaoji.utils.task.VideoTaskUtils;
import com.caltenor.proto.Concert;
import com.caltenor.proto.Data;
import com.caltenor.proto.Exercisebook;
import com.caltenor.proto.Student;
import com.caltenor.proto.Task;
import com.caltenor.upload.UploadEvent;
import com.orhanobut.logger.Logger;
import com.renvotra.camerakit.VideoCaptureParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Each ApiRequestHandler field is created and registered on the first request and then reused.
 * Later calls cancel the previous request before calling go() again, except for the district
 * handler, which only calls go().
 */
public class HomeMainPresenter extends SuperPresenter<HomeMainView> {
    ApiRequestHandler mDailyTaskApiHandler;
    ApiRequestHandler mAdvanceTaskApiHandler;
    ApiRequestHandler mRewardRuleHandler;
    /**
     * Replaced on each successful video upload, with the previous handler unregistered first.
     */
    ApiRequestHandler mCommitVideoApiHandler;
    ApiRequestHandler mStudentApiHandler;
    /**
     * Cards shown in the daily task list. updateTodayTaskList replaces the contents wholesale,
     * initTaskDataBase appends the free-practice card, and closing a task removes one entry.
     * updateTodayTaskList and updateTodayCardView lock on this list.
     */
    private List<Data.TodayTaskInfo> mTodayTaskInfos = new ArrayList<>();
    /**
     * Local practice records keyed by task id. The field is reassigned on an io thread while
     * holding the presenter's monitor, and parseLocalPracticeRecords reads it under that same
     * monitor.
     */
    private SparseArray<PracticeRecord> mPracticeRecordSparseArray = new SparseArray<>();
    /**
     * Starts false, so onResume does not reload tasks until forceRefresh sets it to true.
     * toAudioRecord clears it before leaving the screen.
     */
    private boolean refreshTaskEnable = false;

    /**
     * Built in initTaskDataBase and filled from the latest unexpired free-practice record before
     * it is appended to mTodayTaskInfos.
     */
    private Data.TodayTaskInfo mFreePracticeInfo;
    /**
     * Task held while an intro page is open. Request code 2008 consumes and clears it. Request
     * code 2002 passes it to toVideoSample without clearing it.
     */
    private Data.TodayTaskInfo mPendingAudioTaskInfo;
    /**
     * Set just before the video task description opens. The capture result, upload success and
     * upload failure paths all read its taskId, so it must be set before those results arrive.
     */
    private Data.TodayTaskInfo mPendingVideoTaskInfo;
    /**
     * Captured in the constructor. UploadEvents whose ownerHash differs from this value are
     * ignored.
     */
    private int mUploadHashCode;

    private ApiRequestHandler mDistrictApiRequestHandler;
    /**
     * Cached after the first successful district response. Once it is set, fetchActivedDistrict
     * returns without making a request.
     */
    private Concert.districtListResp mDistrictListResp;

    /**
     * Shared-preference keys, one boolean each, recording whether an intro page has been opened.
     */
    private static final String FREE_PRACTICE_INTRO_SHOW_KEY = "FREE_PRACTICE_INTRO_SHOW_KEY";
    private static final String TASK_PRACTICE_INTRO_SHOW_KEY = "TASK_PRACTICE_INTRO_SHOW_KEY";
    private static final String VIDEO_RECORD_INTRO_SHOW_KEY = "VIDEO_RECORD_INTRO_SHOW_KEY";

    /**
     * In-memory copies of the three preference flags. loadIntroKey loads them asynchronously, and
     * each is set to true and persisted the first time its intro page is launched.
     */
    private boolean isFreePracticeIntroShowed = false;
    private boolean isTaskPracticeIntroShowed = false;
    private boolean isVideoRecordIntroShowed = false;

    /**
     * initTaskDataBase starts the async load of local records, and the hash is captured before
     * registering so that upload events can be matched. loadIntroKey reads the preferences on an
     * io thread, so the intro flags keep their false defaults until that read finishes.
     */
    public HomeMainPresenter(Context context, HomeMainView view) {
        super(context, view);
        initTaskDataBase();
        mUploadHashCode = hashCode();
        EventManager.getInstance().register(this);
        MainBackgroundManager.getInstance().loadRemoteBg();
        loadIntroKey();
    }

    @Override
    public void onPause() {

    }

    /**
     * The background and district requests run on every resume. The daily task, stage task and
     * student profile requests run only while refreshTaskEnable is true.
     */
    @Override
    public void onResume() {
        MainBackgroundManager.getInstance().requestBg();
        fetchActivedDistrict();
        if (refreshTaskEnable) {
            //加载任务
            requestDailyTask();
            requestStageTasks();
            requestStudentInfo();
        }
    }

    /**
     * Reward rules are requested again on every start, cancelling any request still pending.
     */
    @Override
    public void onStart() {
        //获取打卡规则
        requestPracticeRule();
    }

    @Override
    public void onStop() {

    }

    /**
     * Unregistering pairs with the register call in the constructor.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
    }

    //advanced section
    public void onAdvanceTaskClicked(Data.SystemTaskInfo data) {
        // These public handlers only forward to the private invoke methods, which hold the logic.
        invokeAdvanceTaskClicked(data);
    }

    public void onAdvanceTaskActionBtnCliced(Data.SystemTaskInfo data) {
        invokeAdvanceTaskActionBtnCliced(data);
    }

    //daily task section
    public void onDailyTaskClicked(TaskAction action, Data.TodayTaskInfo todayTaskInfo) {
        invokeDailyTaskClicked(action, todayTaskInfo);
    }

    /**
     * The host must forward results of activities started from getView().getFragment() here.
     * Without that, the request codes 2001, 2002, 2005, 2006 and 2008 are never handled.
     */
    public void parseActivityResult(int requestCode, int resultCode, Intent data) {
        invokeParseActivityResult(requestCode, resultCode, data);
    }

    /**
     * Once a response is cached, this returns immediately. Until then, each call reuses the one
     * registered handler and sends the request again.
     */
    public void fetchActivedDistrict() {
        if (mDistrictListResp != null) {
            return;
        } else {
            if (mDistrictApiRequestHandler == null) {
                // On success the response is cached and the last unlocked district id is stored.
                // On failure the refreshing views are hidden and the server message is shown.
                mDistrictApiRequestHandler = GameApiManager.getInstance().fetchActiviedDistrict().setApiRequestCallback(new ApiRequestCallback<Concert.districtListResp>() {
                    @Override
                    public void onSuccess(Concert.districtListResp data) {
                        mDistrictListResp = data;
                        parseActiviedDistricts(data.districtInfo);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        hideAllRefreshingView();
                        showErrormessage(message);
                    }
                });
                registerApiHandler(mDistrictApiRequestHandler);
            }
            mDistrictApiRequestHandler.go();
        }
    }

    private void parseActiviedDistricts(Concert.unlockedDistrict[] districts) {
        // Example: unlocked district ids 2, 5 and 7, in that array order, store 7.
        int activiedDistrictId = 1;
        if (districts.length > 0) {
            // The stored id is the last unlocked district's id. With none unlocked it stays 1.
            activiedDistrictId = districts[districts.length - 1].districtId;
        }
        // The chosen id is persisted through GameResourceDbHelper so other game code can read it.
        GameResourceDbHelper.getInstance().setActiviedDistrictId(activiedDistrictId);
    }

    /**
     * TaskEvents arrive through EventManager after registration in the constructor.
     */
    public void onEventMainThread(TaskEvent event) {
        invokeTaskSubmitEvent(event);
    }

    public void onEventMainThread(UploadEvent event) {
        // Upload events share the bus, so only those tagged with this presenter's hash go on to
        // invokeSubmitVideoEvent.
        if (event.ownerHash != mUploadHashCode) {
            return;
        }
        invokeSubmitVideoEvent(event);
    }

    public void onEventMainThread(GameEvent event) {
        // Only district changes are handled. The background manager's next-update time is reset
        // before requestBg is called.
        switch (event.mEventType) {
            case GAME_EVENT_TYPE_DISTRICT_CHANGED:
                MainBackgroundManager.getInstance().resetNextRequestUpdateInfoTime();
                MainBackgroundManager.getInstance().requestBg();
                break;
        }
    }

    //normal section
    public void requestDailyTask() {
        // The first call builds and registers the handler. Later calls cancel the previous request
        // first, so repeated resumes do not leave two daily-task requests running through this
        // handler. Failures are ignored and the list stays as it was.
        if (mDailyTaskApiHandler == null) {
            mDailyTaskApiHandler = TaskApiManager.getInstance().fetechDailyTasks().setApiRequestCallback(new ApiRequestCallback<Task.FetchTodayTaskResp>() {
                @Override
                public void onSuccess(final Task.FetchTodayTaskResp data) {
                    //通过rxjava异步排序
                    Observable.create(new Observable.OnSubscribe<List<Data.TodayTaskInfo>>() {
                        @Override
                        public void call(Subscriber<? super List<Data.TodayTaskInfo>> subscriber) {
                            List<Data.TodayTaskInfo> arrayList = new ArrayList<Data.TodayTaskInfo>();
                            //体验留音移到最前面
                            for (Data.TodayTaskInfo info : data.tasklist) {
                                if (info.type == 4) {
                                    arrayList.add(0, info);
                                } else {
                                    arrayList.add(info);
                                }
                            }
                            // Students with no teacher (teacherId 0) get a bind-teacher card at
                            // index 1, right after the first task, or first when the list is empty.
                            if (AccountManager.getInstance().getStudentInfo().teacherId == 0) {
                                Data.TodayTaskInfo bindTeacherTask = TaskUtils.createBindTeacherCard();
                                // Example: [X, Y] becomes [X, card, Y]. An empty list gives
                                // Math.min(1, 0) = 0, so the result is [card].
                                arrayList.add(Math.min(1, arrayList.size()), bindTeacherTask);
                            }
                            //用本地的作业记录更新数据
                            parseLocalPracticeRecords(arrayList);
                            subscriber.onNext(arrayList);
                            subscriber.onCompleted();
                        }
                    }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<Data.TodayTaskInfo>>() {
                        @Override
                        public void call(List<Data.TodayTaskInfo> todayTaskInfos) {
                            updateTodayTaskList(todayTaskInfos);
                        }
                    });
                }

                @Override
                public void onFailure(int code, String message) {
                }
            });
            registerApiHandler(mDailyTaskApiHandler);
        } else {
            mDailyTaskApiHandler.cancel();
        }
        mDailyTaskApiHandler.go();
    }

    public void requestStageTasks() {
        // Follows the same create-once, cancel-then-go pattern as requestDailyTask.
        if (mAdvanceTaskApiHandler == null) {
            mAdvanceTaskApiHandler = TaskApiManager.getInstance().fetechStageTasks().setApiRequestCallback(new ApiRequestCallback<Task.FetchStageTaskResp>() {
                @Override
                public void onSuccess(Task.FetchStageTaskResp data) {
                    // Guards the callbacks below, which call getView(), against a view that is
                    // already gone.
                    if (mView == null) {
                        return;
                    }
                    boolean hasFinishedTask = false;
                    // The flag is true if any task has reached its requirement. Example:
                    // completion 3 of 3 sets it, while 2 of 3 does not.
                    for (Data.SystemTaskInfo taskInfo : data.tasklist) {
                        if (taskInfo.currentCompletion >= taskInfo.requirement) {//已完成
                            hasFinishedTask = true;
                            break;
                        }
                    }
                    // The view receives the finished flag first, then a fixed-size list backed by
                    // the response array.
                    getView().updateStageTaskFinishState(hasFinishedTask);
                    getView().onUpdateStageTasks(Arrays.asList(data.tasklist));
                }

                @Override
                public void onFailure(int code, String message) {
                }
            });
            registerApiHandler(mAdvanceTaskApiHandler);
        } else {
            mAdvanceTaskApiHandler.cancel();
        }
        mAdvanceTaskApiHandler.go();
    }

    private void requestStudentInfo() {
        if (mStudentApiHandler == null) {
            // On success the profile is saved, the punch count is recomputed and the coin and
            // energy display is updated.
            mStudentApiHandler = StudentApiManager.getInstance().fetchProfile().setApiRequestCallback(new ApiRequestCallback<Student.FetchProfileResp>() {
                @Override
                public void onSuccess(Student.FetchProfileResp data) {
                    AccountManager.getInstance().saveStudentInfo(data.student);
                    // updatePunchClockNumber reads punchClockCount from AccountManager, so it must
                    // run after saveStudentInfo to use the fresh value.
                    updatePunchClockNumber();
                    getView().updateCoinEnergy(data.student.gold, data.student.energy);
                }

                @Override
                public void onFailure(int code, String message) {
                }
            });
            registerApiHandler(mStudentApiHandler);
        } else {
            mStudentApiHandler.cancel();
        }
        mStudentApiHandler.go();
    }

    private void requestPracticeRule() {
        if (mRewardRuleHandler == null) {
            // Rules are handed to RewardRuleUtils. A failure keeps whatever rules were stored
            // before.
            mRewardRuleHandler = TaskApiManager.getInstance().fetchTodayTaskRules().setApiRequestCallback(new ApiRequestCallback<Task.FetchTodayTaskRuleResp>() {
                @Override
                public void onSuccess(Task.FetchTodayTaskRuleResp data) {
                    RewardRuleUtils.updateRules(data);
                }

                @Override
                public void onFailure(int code, String message) {
                }
            });
            registerApiHandler(mRewardRuleHandler);
        } else {
            mRewardRuleHandler.cancel();
        }
        mRewardRuleHandler.go();
    }

    //advanced section
    private void invokeAdvanceTaskClicked(Data.SystemTaskInfo data) {
        // If the stage task's related daily task is in the current list, it is handled as if that
        // card were tapped, using the action its state parses to. Otherwise the task's condition
        // decides the action.
        for (Data.TodayTaskInfo taskInfo : mTodayTaskInfos) {
            if (taskInfo.taskId == data.relatedTaskId) {
                invokeDailyTaskClicked(TaskUtils.parseTaskAction(taskInfo), taskInfo);
                return;
            }
        }
        invokeCanStartTask(data);
    }

    private void invokeAdvanceTaskActionBtnCliced(Data.SystemTaskInfo data) {
        // Reward is claimed when completion reaches the requirement. Completion 0 starts the task.
        // Partial progress, such as 1 of 3, does nothing. After a successful claim the reward view
        // is shown and the stage tasks are fetched again.
        if (data.currentCompletion >= data.requirement) {//可领取奖励
            showRefreshingView();
            TaskApiManager.getInstance().requestCompleteTask(data.taskId).setApiRequestCallback(new ApiRequestCallback<Task.CompleteStageTaskResp>() {
                @Override
                public void onSuccess(Task.CompleteStageTaskResp data) {
                    hideAllRefreshingView();
                    getView().showRewardView(data);
                    //重新拉取一下数据
                    requestStageTasks();
                }

                @Override
                public void onFailure(int code, String message) {
                    hideAllRefreshingView();
                    showErrormessage(message);
                }
            }).go();
        } else if (data.currentCompletion == 0) {//去完成
            invokeCanStartTask(data);
        }
    }

    private void invokeCanStartTask(Data.SystemTaskInfo data) {
        // Conditions 5, 6 and 3 open fixed screens. Any other condition looks for the related
        // daily task by id, and nothing happens if none matches.
        if (data.condition == 5) {//绑定老师
            BindTeacherActivity.start();
        } else if (data.condition == 6) {//购买弹幕
            BuyDanmakuActivity.start();
        } else if (data.condition == 3) {//日常作业
            getView().gotoDailyTask();
        } else {
            //寻找最新的相应任务
            for (Data.TodayTaskInfo info : mTodayTaskInfos) {
                if (info.taskId == data.relatedTaskId) {
                    invokeDailyTaskClicked(TaskUtils.parseTaskAction(info), info);
                    break;
                }
            }
        }
    }

    //daily task section
    private void invokeDailyTaskClicked(TaskAction action, Data.TodayTaskInfo todayTaskInfo) {
        // Actions not listed in the switch are ignored.
        switch (action) {
            case TASK_ACTION_START_FREE_PRACTICE:
            case TASK_ACTION_START_FREE_PRACTICE_NO_REWARD:
            case TASK_ACTION_START_TASK_PRACTICE:
            case TASK_ACTION_START_JOB_PRACTICE_NO_REWARD:
            case TASK_ACTION_GOON_PRACTICE:
                toAudioRecord(todayTaskInfo);
                break;
            case TASK_ACTION_RECORD_VIDEO_FOR_TASK:
            case TASK_ACTION_GOON_FOR_VIDEO_PRACTICE:
                toVideoSample(todayTaskInfo);
                break;
            case TASK_ACTION_CLOSE_TASK:
                // The close request is sent and registered, and the card is removed from the list
                // right away without waiting for the server reply.
                registerApiHandler(TaskApiManager.getInstance().closeTask(todayTaskInfo.taskId).go());
                mTodayTaskInfos.remove(todayTaskInfo);
                getView().onUpdateDailyTasks(mTodayTaskInfos);
                break;
            case TASK_ACTION_VIEW_EBOOK:
                // Only the id and title are filled in before the book detail screen opens.
                Exercisebook.ExerciseBook ebook = new Exercisebook.ExerciseBook();
                ebook.eId = todayTaskInfo.bookId;
                ebook.title = todayTaskInfo.title;
                ExericsBookDetailActivity.enter(ebook);
                break;
            case TASK_ACTION_VIEW_TEACHER_COMMENT:
                VideoCommentActivity.enter(todayTaskInfo.videoId, todayTaskInfo.stuVideo);
                break;
            case TASK_ACTION_BIND_TEACHER_TASK:
                BindTeacherActivity.start();
                break;
        }
    }

    private void toAudioRecord(Data.TodayTaskInfo todayTaskInfo) {
        // Nothing happens here when checkAudioPermission returns false.
        if (AudioUtils.checkAudioPermission(getView().getFragment().getActivity())) {
            // Turning refresh off means the onResume that follows the recorder or intro screen
            // does not reload tasks. A non-OK result later restores it through forceRefresh.
            setRefreshTaskEnable(false);
            if (todayTaskInfo.type == 4) {
                // Type 4 tasks and all other tasks each have their own intro flag. The flag is set
                // and persisted before the page opens, so cancelling the page still counts as
                // shown. When the page returns OK, request code 2008 calls toAudioRecord again,
                // and the recorder opens because the flag is now true.
                if (!isFreePracticeIntroShowed) {
                    isFreePracticeIntroShowed = true;
                    updateIntroStateByKey(FREE_PRACTICE_INTRO_SHOW_KEY, isFreePracticeIntroShowed);
                    WebViewActivity.startForResult(getView().getFragment(), "https://h5.example/h5/practice_intro.html?isrecord=1", "", 2008);
                    mPendingAudioTaskInfo = todayTaskInfo;
                    return;
                }
            } else {
                if (!isTaskPracticeIntroShowed) {
                    isTaskPracticeIntroShowed = true;
                    updateIntroStateByKey(TASK_PRACTICE_INTRO_SHOW_KEY, isTaskPracticeIntroShowed);
                    WebViewActivity.startForResult(getView().getFragment(), "https://h5.example/h5/practice_intro.html?isrecord=1", "", 2008);
                    mPendingAudioTaskInfo = todayTaskInfo;
                    return;
                }
            }
            AudioRecordActivity.enter(getView().getFragment(), todayTaskInfo);
        }
    }

    private void toVideoSample(Data.TodayTaskInfo todayTaskInfo) {
        // A comment value of 0 in the student info sends the user to buy danmaku instead of
        // recording.
        if (AccountManager.getInstance().getStudentInfo().comment == 0) {//没有弹幕，去买弹幕
            BuyDanmakuActivity.start();
        } else if (VideoUtils.checkVideoCapturePermission(getView().getFragment().getActivity())) {
            // The first time, the intro page opens with request code 2002 and the task is kept in
            // mPendingAudioTaskInfo, which the 2002 result passes back here. On that second pass
            // the flag is true, so the description screen opens.
            if (!isVideoRecordIntroShowed) {
                isVideoRecordIntroShowed = true;
                updateIntroStateByKey(VIDEO_RECORD_INTRO_SHOW_KEY, isVideoRecordIntroShowed);
                WebViewActivity.startForResult(getView().getFragment(), "https://h5.example/h5/record_intro.html?isrecord=1", "", 2002);
                mPendingAudioTaskInfo = todayTaskInfo;
                return;
            } else {
                // Must be set before the description screen opens, because the capture and upload
                // results read it.
                mPendingVideoTaskInfo = todayTaskInfo;
                VideoTaskDescriptionActivity.enter(getView().getFragment(), todayTaskInfo);
            }
        }
    }

    /**
     * The take comes back under 2001, where it is saved for mPendingVideoTaskInfo.
     */
    private void toVideoRecord() {
        // Recording is capped at 300 seconds.
        VideoCaptureParam param = new VideoCaptureParam();
        param.mMaxDurationSecond = 300;
        VideoCaptureActivity.startFromFragment(getView().getFragment(), param);
    }

    private void invokeParseActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result triggers forceRefresh, including a cancelled intro page. An OK result
        // with an unlisted request code does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2001://视频录制完毕
                    VideoTaskUtils.getInstance().handleVideoCaptureResult(data, mPendingVideoTaskInfo);
                    break;
                case 2005://作业说明页点了录制
                    toVideoRecord();
                    break;
                case 2002://从web页面过来录制视频作业
                    // Unlike the 2008 case, the pending task is not cleared here.
                    if (mPendingAudioTaskInfo != null) {
                        toVideoSample(mPendingAudioTaskInfo);
                    }
                    break;
                case 2006://留音完毕
                    handleAudioCaptureResult(data);
                    break;
                case 2008://从web页面过来录音
                    // Clearing the pending task after the second toAudioRecord call stops a later
                    // 2008 result from reopening the same task.
                    if (mPendingAudioTaskInfo != null) {
                        toAudioRecord(mPendingAudioTaskInfo);
                        mPendingAudioTaskInfo = null;
                    }
                    break;
            }
        } else {
            //只要不返回ok，那么强制刷新一次
            forceRefresh();
        }
    }

    private void handleAudioCaptureResult(Intent data) {
        // The extra carries the serialized task bytes plus the star level, rewards and valid time
        // of the take.
        final CaptureAudioTaskInfo captureAudioTaskInfo = (CaptureAudioTaskInfo) data.getSerializableExtra("BYTE_ARRAY_DATA_KEY");
        // Taken once in seconds on the calling thread, so the local time record and the submit
        // service receive the same timestamp.
        final int curTime = (int) (System.currentTimeMillis() / 1000);
        Observable.create(new Observable.OnSubscribe<Data.TodayTaskInfo>() {
            @Override
            public void call(Subscriber<? super Data.TodayTaskInfo> subscriber) {
                try {
                    // Any failure in parsing or saving goes to onError, whose body is empty. In
                    // that case no submit, count update or card update happens.
                    Data.TodayTaskInfo taskInfo = Data.TodayTaskInfo.parseFrom(captureAudioTaskInfo.mTaskInfoBytes);
                    LocalPracticeManager.getInstance().updatePracticeTimeRecord(curTime, taskInfo.type, taskInfo.taskId, captureAudioTaskInfo.mValidTime);
                    //存储打卡数据
                    LocalPracticeManager.getInstance().savePracticeRecord(captureAudioTaskInfo, taskInfo);
                    // Both local writes finish before onNext, so the main-thread steps start only
                    // after they return.
                    subscriber.onNext(taskInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Data.TodayTaskInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            // The submit service gets the task id, valid time and timestamp. The punch count and
            // the matching card are then updated locally.
            @Override
            public void onNext(Data.TodayTaskInfo todayTaskInfo) {
                //启动提交service
                SubmitPracticeRecordService.start(todayTaskInfo.taskId, captureAudioTaskInfo.mValidTime, curTime);
                updatePunchClockNumber();
                updateTodayCardView(captureAudioTaskInfo, todayTaskInfo);
            }
        });
    }

    private void invokeSubmitVideoEvent(UploadEvent event) {
        // Only success leads to further work. Progress is just logged, and failure writes state 3
        // for the pending video task.
        switch (event.eventType) {
            case UPLOAD_EVENT_TYPE_SUCCESS:
                Logger.i("上传成功 " + event.fileUrl);
                invokeUploadVideoSuccess(event.fileUrl);
                break;
            case UPLOAD_EVENT_TYPE_IN_PROGRESS:
                Logger.i("当前上传进度 " + event.progress + " 文件 " + event.filePath);
                break;
            case UPLOAD_EVENT_TYPE_FAILED:
                Logger.i("上传失败 " + event.errorMessage);
                handleVideoHomeWorkCommitFailure("", 3);
                break;
        }
    }

    private void invokeUploadVideoSuccess(final String url) {
        // Nothing happens without a pending video task. If the local state and URL update reports
        // false, an error is raised and only the refreshing views are hidden.
        if (mPendingVideoTaskInfo != null) {
            Observable.create(new Observable.OnSubscribe<VideoHomeWork>() {
                @Override
                public void call(Subscriber<? super VideoHomeWork> subscriber) {
                    boolean result = VideoTaskUtils.getInstance().updateVideoHomeWorkStateAndVideoUrlByTaskId(mPendingVideoTaskInfo.taskId, 1, url);
                    if (result) {
                        VideoHomeWork videoHomeWork = VideoTaskUtils.getInstance().getVideoHomeWorkByTaskId(mPendingVideoTaskInfo.taskId);
                        subscriber.onNext(videoHomeWork);
                    } else {
                        subscriber.onError(new NullPointerException());
                    }
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<VideoHomeWork>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    hideAllRefreshingView();
                }

                @Override
                public void onNext(VideoHomeWork videoHomeWork) {
                    // The old commit handler is unregistered before the field is replaced, and the
                    // new one is registered after go().
                    unregisterApiHandler(mCommitVideoApiHandler);
                    mCommitVideoApiHandler = TaskApiManager.getInstance().requestUploadTaskVideo(videoHomeWork.getTaskId(), videoHomeWork.getVideoPath(), videoHomeWork.getDuration()).setApiRequestCallback(new ApiRequestCallback<Task.TaskUploadWorkResp>() {
                        @Override
                        public void onSuccess(Task.TaskUploadWorkResp data) {
                            handleVideoHomeWorkCommitSuccess();
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            // A failed server commit writes state 4 for the pending task, unlike
                            // the upload failure, which writes state 3.
                            handleVideoHomeWorkCommitFailure(message, 4);
                        }
                    }).go();
                    registerApiHandler(mCommitVideoApiHandler);
                }
            });
        }
    }

    private void handleVideoHomeWorkCommitSuccess() {
        // The local video homework row is deleted on an io thread. On completion the refreshing
        // views are hidden and the task lists reload.
        Observable.create(new Observable.OnSubscribe<VideoHomeWork>() {
            @Override
            public void call(Subscriber<? super VideoHomeWork> subscriber) {
                VideoTaskUtils.getInstance().deleteVideoHomeWorkByTaskId(mPendingVideoTaskInfo.taskId);
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<VideoHomeWork>() {
            @Override
            public void onCompleted() {
                hideAllRefreshingView();
                forceRefresh();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(VideoHomeWork videoHomeWork) {

            }
        });
    }

    private void handleVideoHomeWorkCommitFailure(final String message, final int state) {
        // The state is written on an io thread, and then the view refreshes the card for the
        // pending task's id.
        Observable.create(new Observable.OnSubscribe<Data.TodayTaskInfo>() {
            @Override
            public void call(Subscriber<? super Data.TodayTaskInfo> subscriber) {
                VideoTaskUtils.getInstance().updateVideoHomeWorkStateByTaskId(mPendingVideoTaskInfo.taskId, state);
                subscriber.onNext(mPendingVideoTaskInfo);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Data.TodayTaskInfo>() {
            @Override
            public void onCompleted() {
                hideAllRefreshingView();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Data.TodayTaskInfo todayTaskInfo) {
                getView().updateTodayCardView(todayTaskInfo.taskId);
            }
        });
    }

    private void initTaskDataBase() {
        // The free-practice card is created synchronously. The io work then reloads every local
        // record under the presenter's monitor, loads the error homework list and emits the latest
        // free-practice record, which may be null.
        mFreePracticeInfo = TaskUtils.createFreePracticeCard(getContext());
        //load local practice records
        Observable.create(new Observable.OnSubscribe<PracticeRecord>() {
            @Override
            public void call(Subscriber<? super PracticeRecord> subscriber) {
                // Holding the monitor keeps parseLocalPracticeRecords from reading the map while
                // it is being replaced.
                synchronized (HomeMainPresenter.this) {
                    mPracticeRecordSparseArray.clear();
                    mPracticeRecordSparseArray = LocalPracticeManager.getInstance().loadAllPracticeRecords();
                }
                VideoTaskUtils.getInstance().loadErrorHomeWorkList();
                subscriber.onNext(LocalPracticeManager.getInstance().loadLatestFreePracticeRecord());
                subscriber.onCompleted();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<PracticeRecord>() {

                    // Runs after onNext has shown the free-practice card. forceRefresh then
                    // requests the server list, and updateTodayTaskList replaces mTodayTaskInfos
                    // entirely.
                    @Override
                    public void onCompleted() {
                        forceRefresh();
                        //繼續上傳本地打卡記錄
                        LocalPracticeManager.getInstance().handleSubmitLocalPracticeRecords();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a load error the free-practice card is shown with only its initial
                        // values, then tasks reload and local records are resubmitted.
                        mTodayTaskInfos.add(mFreePracticeInfo);
                        getView().onUpdateDailyTasks(mTodayTaskInfos);
                        forceRefresh();
                        LocalPracticeManager.getInstance().handleSubmitLocalPracticeRecords();
                    }

                    @Override
                    public void onNext(PracticeRecord record) {
                        // A null or expired record leaves the card as TaskUtils created it.
                        // Otherwise the rewards, limits, text and task id are copied over.
                        if (record != null) {
                            if (TaskUtils.isTaskExpired(record.getStartTime())) {
                                Logger.i("该任务已过期");
                            } else {
                                mFreePracticeInfo.energy = record.getEnergy();
                                mFreePracticeInfo.gold = record.getCoin();
                                mFreePracticeInfo.stars = record.getStars();
                                mFreePracticeInfo.maxGold = record.getMaxCoins();
                                mFreePracticeInfo.maxStars = record.getMaxStars();
                                mFreePracticeInfo.maxEnergy = record.getMaxEnergies();
                                mFreePracticeInfo.title = record.getTitle();
                                mFreePracticeInfo.exerciseTime = record.getRecordedLenth();
                                mFreePracticeInfo.description = record.getDescription();
                                mFreePracticeInfo.reminder = record.getReminder();
                                mFreePracticeInfo.taskId = record.getTaskId();
                            }
                        }
                        // Appended to whatever the list holds at this point, then shown.
                        mTodayTaskInfos.add(mFreePracticeInfo);
                        getView().onUpdateDailyTasks(mTodayTaskInfos);
                        //繼續上傳本地打卡記錄
                        LocalPracticeManager.getInstance().handleSubmitLocalPracticeRecords();
                        //更新打卡数字
                        updatePunchClockNumber();
                    }
                });
    }

    private void parseLocalPracticeRecords(List<Data.TodayTaskInfo> arrayList) {
        // If the map is empty, the server values are left as they are. Otherwise only stars,
        // energy, gold and exercise time are overwritten on cards whose taskId has a record.
        synchronized (this) {
            if (mPracticeRecordSparseArray.size() == 0) {
                return;
            }
            for (Data.TodayTaskInfo taskInfo : arrayList) {
                PracticeRecord record = mPracticeRecordSparseArray.get(taskInfo.taskId);
                if (record != null) {
                    taskInfo.stars = record.getStars();
                    taskInfo.energy = record.getEnergy();
                    taskInfo.gold = record.getCoin();
                    taskInfo.exerciseTime = record.getRecordedLenth();
                }
            }
        }
    }

    /**
     * Synchronized because it is reached both from onResume paths and from toAudioRecord.
     */
    private synchronized void setRefreshTaskEnable(boolean refreshTaskEnable) {
        this.refreshTaskEnable = refreshTaskEnable;
    }

    /**
     * Calling onResume directly reruns the background and district requests as well as the three
     * task-related requests.
     */
    private void forceRefresh() {
        setRefreshTaskEnable(true);
        onResume();
    }

    private void updateTodayCardView(CaptureAudioTaskInfo captureAudioTaskInfo, Data.TodayTaskInfo taskInfo) {
        synchronized (mTodayTaskInfos) {
            for (int i = 0; i < mTodayTaskInfos.size(); i++) {
                Data.TodayTaskInfo info = mTodayTaskInfos.get(i);
                // Stars are replaced, while energy, gold and time are added. Example: energy 10
                // with reward 5 becomes 15, and stars 2 with a new level of 3 becomes 3. The index
                // is passed so the view can update that one position. With no match, nothing
                // changes.
                if (info.taskId == taskInfo.taskId) {
                    info.stars = captureAudioTaskInfo.mStarLevel;//更新比较特殊，取最新的
                    info.energy += captureAudioTaskInfo.mRewardEnerge;
                    info.gold += captureAudioTaskInfo.mRewardCoin;
                    info.exerciseTime += captureAudioTaskInfo.mValidTime;
                    getView().updateTodayCardView(i, info);
                    break;
                }
            }
        }
    }

    private void updatePunchClockNumber() {
        // The local record count is read on an io thread, because the server's punchClockCount
        // does not yet include unsubmitted local practice.
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                int count = LocalPracticeManager.getInstance().getPracticeRecordNumbers();
                subscriber.onNext(count);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                if (getView() != null) {
                    // Example: a server count of 12 plus 2 local records displays 14. The null
                    // check covers a view that is already gone when the count arrives.
                    getView().onUpdatePunchColocCount(AccountManager.getInstance().getStudentInfo().punchClockCount + integer);
                }
            }
        });
    }

    private void updateTodayTaskList(List<Data.TodayTaskInfo> todayTaskInfos) {
        // The view is given the field itself, not a copy.
        synchronized (mTodayTaskInfos) {
            mTodayTaskInfos.clear();
            mTodayTaskInfos.addAll(todayTaskInfos);
            getView().onUpdateDailyTasks(mTodayTaskInfos);
        }
    }

    private void invokeTaskSubmitEvent(TaskEvent event) {
        // Online and offline submit successes reload records and tasks. Both failure types are
        // only logged.
        switch (event.mEventType) {
            case TASK_EVENT_TYPE_SUBMIT_SUCCESSED:
                Logger.i("上传成功，强制刷新");
                invokeRefresh();
                break;
            case TASK_EVENT_TYPE_SUBMIT_FAILED:
                Logger.i("提交失败！");
                break;
            case TASK_EVENT_TYPE_OFFLINE_SUBMIT_SUCCESSED:
                Logger.i("离线提交成功！");
                invokeRefresh();
                break;
            case TASK_EVENT_TYPE_OFFLINE_SUBMIT_SFAILED:
                Logger.i("离线提交失败！");
                break;
            case TASK_EVENT_TYPE_INVOKE_PLAY_TASK:
                playTask(event);
                break;
        }
    }

    private void playTask(TaskEvent event) {
        int taskId = event.mTaskId;
        // The first card with the event's task id is treated as tapped. If no card matches,
        // nothing happens.
        for (Data.TodayTaskInfo taskInfo : mTodayTaskInfos) {
            if (taskInfo.taskId == taskId) {
                invokeDailyTaskClicked(TaskUtils.parseTaskAction(taskInfo), taskInfo);
                break;
            }
        }
    }

    private void invokeRefresh() {
        // Reloads local records under the presenter's monitor, then refreshes tasks and resubmits
        // local records whether loading succeeds or fails.
        Observable.create(new Observable.OnSubscribe<PracticeRecord>() {
            @Override
            public void call(Subscriber<? super PracticeRecord> subscriber) {
                synchronized (HomeMainPresenter.this) {
                    mPracticeRecordSparseArray.clear();
                    mPracticeRecordSparseArray = LocalPracticeManager.getInstance().loadAllPracticeRecords();
                }
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<PracticeRecord>() {

                    @Override
                    public void onCompleted() {
                        forceRefresh();
                        LocalPracticeManager.getInstance().handleSubmitLocalPracticeRecords();
                    }

                    // An error takes the same refresh path as completion, so the task list still
                    // reloads.
                    @Override
                    public void onError(Throwable e) {
                        forceRefresh();
                        LocalPracticeManager.getInstance().handleSubmitLocalPracticeRecords();
                    }

                    @Override
                    public void onNext(PracticeRecord record) {

                    }
                });
    }

    private boolean getIntroStateByKey(String key) {
        // Returns false when the key has never been written.
        return SharePrefUtils.getInstance().get(key, false);
    }

    private void updateIntroStateByKey(String key, boolean state) {
        // The write runs through RxUtils.applyIoSchedulers, and the subscriber is never signalled.
        Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object subscriber) {
                SharePrefUtils.getInstance().put(key, state);
            }
        }).compose(RxUtils.<Object>applyIoSchedulers()).subscribe();
    }

    private void loadIntroKey() {
        // The three flags are assigned from the scheduler thread that RxUtils.applyIoSchedulers
        // selects.
        Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object subscriber) {
                isFreePracticeIntroShowed = getIntroStateByKey(FREE_PRACTICE_INTRO_SHOW_KEY);
                isTaskPracticeIntroShowed = getIntroStateByKey(TASK_PRACTICE_INTRO_SHOW_KEY);
                isVideoRecordIntroShowed = getIntroStateByKey(VIDEO_RECORD_INTRO_SHOW_KEY);
            }
        }).compose(RxUtils.applyIoSchedulers()).subscribe();
    }
}
