/*
 * Runs the home screen: it loads daily and stage tasks, the student profile, the active district
 * and reward rules, and pushes the results to a HomeMainView3. It also routes task clicks to
 * recording, binding or purchase screens, and turns activity results and upload or task events
 * into local saves and server calls. The five background fetches each build one ApiRequestHandler
 * on first use and reuse it on later calls. Database, preference and parsing work runs on Rx io or
 * computation threads, and the results come back on the Android main thread before the view is
 * touched. The refreshTaskEnable flag decides whether onResume refetches tasks. forceRefresh sets
 * that flag and then calls onResume directly.
 */
package com.caltenor.kaoji.module.main.home3;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.caltenor.afdl.utils.SharePrefUtils;
import com.caltenor.andengine.GameManager;
import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.activity.WebViewActivity;
import com.caltenor.base.module.account.AccountManager;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.StudentApiManager;
import com.caltenor.base.module.api.manager.TaskApiManager;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.module.event.game.GameEvent;
import com.caltenor.base.mvp.SuperPresenter;
import com.caltenor.common.view.dialog.DialogPlus;
import com.caltenor.db.bean.PracticeRecord;
import com.caltenor.db.bean.VideoHomeWork;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.audio.AudioPracticeActivity;
import com.caltenor.kaoji.module.bind.teacher.BindTeacherActivity;
import com.caltenor.kaoji.module.danmaku.buy.BuyDanmakuActivity;
import com.caltenor.kaoji.module.game.data.GameResourceDbHelper;
import com.caltenor.kaoji.module.game.protocol.GameApiManager;
import com.caltenor.kaoji.module.guide.NewBeeGuideManager;
import com.caltenor.kaoji.module.guide.OnNewbeeStateChangedListener;
import com.caltenor.kaoji.module.task.TaskEvent;
import com.caltenor.kaoji.module.task.audio.CaptureAudioTaskInfo;
import com.caltenor.kaoji.service.SubmitPracticeRecordService;
import com.caltenor.kaoji.utils.AudioUtils;
import com.caltenor.kaoji.utils.CommentDemoUtil;
import com.caltenor.kaoji.utils.background.MainBackgroundManager;
import com.caltenor.kaoji.utils.practice.LocalPracticeManager;
import com.caltenor.kaoji.utils.rx.RxUtils;
import com.caltenor.kaoji.utils.task.RewardRuleUtils;
import com.caltenor.kaoji.utils.task.TaskUtils;
import com.caltenor.kaoji.utils.task.VideoTaskUtils;
import com.caltenor.proto.Concert;
import com.caltenor.proto.Data;
import com.caltenor.proto.Student;
import com.caltenor.proto.Task;
import com.caltenor.proto.TaskV2;
import com.caltenor.upload.UploadEvent;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter for HomeMainView3. View updates go through getView(), and the view and context come
 * from the SuperPresenter constructor.
 */
public class HomeMainPresenter2 extends SuperPresenter<HomeMainView3> {
    /**
     * Cards shown as daily tasks. initTaskDataBase appends the free-practice card,
     * updateTodayTaskList swaps in the server's list, and getMyTaskByRelativedId searches it;
     * updateTodayTaskList also uses it as a lock.
     */
    private List<Data.MyTask> mTodayTaskInfos = new ArrayList<>();
    /**
     * Keeps the permission-denied dialog built in toAudioRecord so that onDestroy can drop the
     * reference.
     */
    private DialogPlus mDialogPlus;

    /**
     * 是否需要刷新
     */
    private boolean refreshTaskEnable = false;

    /**
     * In-memory copies of the three preference flags below. They start false and are filled on a
     * background thread by loadIntroKey, so they read false until that load has run.
     */
    private boolean isFreePracticeIntroShowed = false;
    private boolean isTaskPracticeIntroShowed = false;
    private boolean isVideoRecordIntroShowed = false;
    /**
     * Preference keys, each recording whether the matching intro page has already been opened
     * once.
     */
    private static final String FREE_PRACTICE_INTRO_SHOW_KEY = "FREE_PRACTICE_INTRO_SHOW_KEY";
    private static final String TASK_PRACTICE_INTRO_SHOW_KEY = "TASK_PRACTICE_INTRO_SHOW_KEY";
    private static final String VIDEO_RECORD_INTRO_SHOW_KEY = "VIDEO_RECORD_INTRO_SHOW_KEY";

    /**
     * Order matters here. The guide listener is attached first, then the free-practice card load
     * starts, then this instance's hash is stored before EventManager registration so that
     * UploadEvents can be matched from the first delivery. The background and intro flags are
     * loaded last.
     */
    public HomeMainPresenter2(Context context, HomeMainView3 baseView) {
        super(context, baseView);
        checkGuideState();
        initTaskDataBase();
        // UploadEvent.ownerHash is compared against this value, so only uploads tagged with this
        // presenter's hash are handled.
        mUploadHashCode = hashCode();
        EventManager.getInstance().register(this);
        MainBackgroundManager.getInstance().loadRemoteBg();
        loadIntroKey();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {
        // The background and district are refreshed on every resume. Tasks and the profile are
        // refetched only while refreshTaskEnable is true, and it stays true until toAudioRecord
        // clears it.
        MainBackgroundManager.getInstance().requestBg();
        fetchActivedDistrict();
        if (refreshTaskEnable) {
            // requestStudentInfo calls requestDailyTask on success, so daily tasks load only after
            // the new profile is saved; the daily task builder reads teacherId from that saved
            // profile.
            requestStageTasks();
            requestStudentInfo();
        }
        showNewBeeGuide();
    }

    @Override
    public void onStart() {
        // Reward rules are fetched again on every onStart.
        requestPracticeRule();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Tears down in order: the superclass first, then the dialog reference, the guide listener
        // and the permission helper, and finally the EventManager registration so the
        // onEventMainThread methods stop receiving events.
        super.onDestroy();
        mDialogPlus = null;
        destroyNewBeeModule();
        rxPermissions = null;
        EventManager.getInstance().unregister(this);
    }

    /**
     * Public entry points for the view; each forwards to its private invoke method.
     */
    public void onAdvanceTaskClicked(Data.SystemTaskInfo taskInfo) {
        invokeAdvanceTaskClicked(taskInfo);
    }

    public void onAdvanceTaskActionBtnCliced(Data.SystemTaskInfo taskInfo) {
        invokeAdvanceTaskActionBtnCliced(taskInfo);
    }


    public void onDailyTaskClicked(Data.MyTask myTask) {
        invokeDailyTaskClicked(myTask);
    }

    public void parseActivityResult(int requestCode, int resultCode, Intent data) {
        invokeParseActivityResult(requestCode, resultCode, data);
    }

    /**
     * 游戏资源包下载完成，更新界面
     */
    public void onGameResourceLoaded() {
        // parseTodayMusician returns early until GameResourceDbHelper is initialised, so it runs
        // again here once resources exist, then the cards are redrawn with the resolved musician.
        parseTodayMusician();
        onUpdateDailyTasks();
    }

    public TaskV2.FetchMyTaskResp getCommentedTasks() {
        // Wraps the current commented list in a new response. That list can be null, or can hold
        // the demo entry added by checkVideoCommentedDemo.
        TaskV2.FetchMyTaskResp resp = new TaskV2.FetchMyTaskResp();
        resp.commented = mCommentedTasks;
        return resp;
    }

    /**
     * Defaults used until parseTodayMusician finds randMusicianId in the game resources. If the
     * server's randMusicianId is also 2, parseTodayMusician returns at its equality check and
     * these defaults stay.
     */
    private static int DEFAULT_MUSICIAN_ID = 2;
    private static String DEFAULT_MUSICIAN_IMG = "musician02_home.png";
    private static String DEFAULT_MUSICIAN_NAME = "苦瓜脸贝多芬";


    /**
     * Last daily task response, null until the first success. mCommentedTasks starts as its
     * commented array but can be changed by checkVideoCommentedDemo.
     */
    TaskV2.FetchMyTaskResp mFetchMyTaskResp;
    Data.TodayTaskInfo[] mCommentedTasks;

    public boolean hasNewCommentedTask() {
        // True for any non-empty array, including one whose only entry is the demo placed by
        // checkVideoCommentedDemo.
        return (mCommentedTasks != null && mCommentedTasks.length != 0);
    }

    private int mMusicianId = DEFAULT_MUSICIAN_ID;
    private String mMusicianName = DEFAULT_MUSICIAN_NAME;
    private String mMusicianImg = DEFAULT_MUSICIAN_IMG;

    /**
     * relatedTaskIds of stage tasks whose completion has reached the requirement. The list is
     * cleared and rebuilt on every stage task response.
     */
    private List<Integer> canFinishedTaskIds = new ArrayList<>();


    /**
     * Handler built on first fetch; mDistrictListResp keeps the last successful response.
     */
    private ApiRequestHandler mDistrictApiRequestHandler;
    private Concert.districtListResp mDistrictListResp;

    public void fetchActivedDistrict() {
        // Unlike the other fetches, a reused handler here is not cancelled before go().
        if (mDistrictApiRequestHandler == null) {
            mDistrictApiRequestHandler = GameApiManager.getInstance()
                    .fetchActiviedDistrict().setApiRequestCallback(new ApiRequestCallback<Concert.districtListResp>() {
                        @Override
                        public void onSuccess(Concert.districtListResp data) {
                            mDistrictListResp = data;
                            parseActiviedDistricts(data.districtInfo);
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            // On failure this hides every refreshing indicator and keeps the
                            // stored district id as it was.
                            hideAllRefreshingView();
                        }
                    });
            registerApiHandler(mDistrictApiRequestHandler);
        }
        mDistrictApiRequestHandler.go();
    }

    /**
     * 解析最新的活跃章节
     */
    private void parseActiviedDistricts(Concert.unlockedDistrict[] ids) {
        // Takes the districtId of the last array element as the active one, and falls back to 1
        // for an empty array. For ids [3, 5, 7] it stores 7. The database is written only when the
        // value changes.
        int index = 1;
        if (ids.length > 0) {
            index = ids[ids.length - 1].districtId;
        }
        if (GameResourceDbHelper.getInstance().getActiviedDistrictId() != index) {
            GameResourceDbHelper.getInstance().setActiviedDistrictId(index);
        }
    }


    /**
     * Receives TaskEvent through the EventManager registration made in the constructor.
     */
    public void onEventMainThread(TaskEvent event) {
        invokeTaskSubmitEvent(event);
    }

    /**
     * 进阶任务接口通道
     */
    ApiRequestHandler mAdvanceTaskApiHandler;

    /**
     * 每日任务api通道
     */
    ApiRequestHandler mDailyTaskApiHandler;

    /**
     * Profile handler; built once in requestStudentInfo.
     */
    ApiRequestHandler mStudentApiHandler;

    /**
     * Reward rule handler; built once in requestPracticeRule.
     */
    ApiRequestHandler mRewardRuleHandler;

    /**
     * The first call builds and registers the handler. Later calls cancel any request still in
     * flight before go(), so only the newest request delivers. On success the commented array is
     * stored, the list is reordered on a computation thread, and updateTodayTaskList runs on the
     * main thread.
     */
    public void requestDailyTask() {
        if (mDailyTaskApiHandler == null) {
            mDailyTaskApiHandler = TaskApiManager.getInstance()
                    .fetechDailyTasksV2().setApiRequestCallback(new ApiRequestCallback<TaskV2.FetchMyTaskResp>() {
                        @Override
                        public void onSuccess(final TaskV2.FetchMyTaskResp data) {
                            mFetchMyTaskResp = data;
                            mCommentedTasks = data.commented;
                            Observable.create(new Observable.OnSubscribe<List<Data.MyTask>>() {
                                @Override
                                public void call(Subscriber<? super List<Data.MyTask>> subscriber) {
                                    List<Data.MyTask> list = new ArrayList<Data.MyTask>();
                                    for (Data.MyTask info : data.tasklist) {
                                        // Practice type 4 cards go to the head and others are
                                        // appended. Types [1, 4a, 2, 4b] become [4b, 4a, 1, 2], so
                                        // several type 4 cards end up in reverse order.
                                        if (info.practice.type == 4) {
                                            list.add(0, info);
                                        } else {
                                            list.add(info);
                                        }
                                    }
                                    // When the student has no teacher (teacherId 0), the
                                    // bind-teacher card goes in at index 1, right after the first
                                    // card. With an empty list it goes in first.
                                    if (AccountManager.getInstance().getStudentInfo().teacherId == 0) {
                                        Data.TodayTaskInfo todayTaskInfo = TaskUtils.createBindTeacherCard();
                                        Data.MyTask myTask = new Data.MyTask();
                                        myTask.practice = todayTaskInfo;
                                        list.add(Math.min(1, list.size()), myTask);
                                    }
                                    subscriber.onNext(list);
                                    subscriber.onCompleted();
                                }
                            }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<Data.MyTask>>() {
                                @Override
                                public void call(List<Data.MyTask> myTasks) {
                                    updateTodayTaskList(myTasks);
                                }
                            });
                        }

                        @Override
                        public void onFailure(int code, String message) {

                        }
                    });
            registerApiHandler(mDailyTaskApiHandler);
        } else {
            // Cancelling first keeps two overlapping calls from both updating the list.
            mDailyTaskApiHandler.cancel();
        }
        mDailyTaskApiHandler.go();
    }

    /**
     * Set in the constructor from hashCode() and compared to UploadEvent.ownerHash.
     */
    private int mUploadHashCode;

    public void onEventMainThread(UploadEvent event) {
        // Upload events owned by another hash are ignored completely.
        if (event.ownerHash == mUploadHashCode) {
            invokeSubmitVideoEvent(event);
        }
    }

    public void onEventMainThread(GameEvent event) {
        // Only a district change is handled. The background manager's next-request time is reset
        // before requestBg is called again.
        switch (event.mEventType) {
            case GAME_EVENT_TYPE_DISTRICT_CHANGED:
                MainBackgroundManager.getInstance().resetNextRequestUpdateInfoTime();
                MainBackgroundManager.getInstance().requestBg();
                break;
        }
    }

    public void requestStageTasks() {
        // Same pattern as requestDailyTask: one handler, and any request in flight is cancelled
        // before each new go().
        if (mAdvanceTaskApiHandler == null) {
            mAdvanceTaskApiHandler = TaskApiManager.getInstance().fetechStageTasks()
                    .setApiRequestCallback(new ApiRequestCallback<Task.FetchStageTaskResp>() {
                        @Override
                        public void onSuccess(Task.FetchStageTaskResp data) {
                            // All view updates are skipped when mView is null.
                            if (mView != null) {
                                boolean hasFinishedTask = false;
                                canFinishedTaskIds.clear();
                                for (Data.SystemTaskInfo info : data.tasklist) {
                                    // A task counts as finished when currentCompletion >=
                                    // requirement; with 5 of 5 it counts. Only relatedTaskId
                                    // values above 0 are collected.
                                    if (info.currentCompletion >= info.requirement) {
                                        hasFinishedTask = true;
                                        if (info.relatedTaskId > 0) {
                                            canFinishedTaskIds.add(info.relatedTaskId);
                                        }
                                    }
                                }
                                // The view gets, in order, the finished flag, the full stage list,
                                // and the ids of finished tasks.
                                getView().updateStageTaskFinishState(hasFinishedTask);
                                getView().onUpdateStageTasks(Arrays.asList(data.tasklist));
                                getView().updateCanFinishedAdvanceTaskList(canFinishedTaskIds);
                            }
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
            mStudentApiHandler = StudentApiManager.getInstance().fetchProfile().setApiRequestCallback(new ApiRequestCallback<Student.FetchProfileResp>() {
                @Override
                public void onSuccess(Student.FetchProfileResp data) {
                    // The profile must be saved before updatePunchClockNumber, which adds local
                    // records to the saved punchClockCount.
                    AccountManager.getInstance().saveStudentInfo(data.student);
                    updatePunchClockNumber();
                    int happiness = data.student.happiness;
                    StringBuffer buffer = new StringBuffer();
                    String happinessText;
                    // Values above 10000 are shown through the R.string.Txt10Thuans format with
                    // happiness / 10000f. For example, 25000 passes 2.5, while exactly 10000 stays
                    // the plain text "10000".
                    if (happiness > 10000) {
                        happinessText = getContext().getString(R.string.Txt10Thuans, happiness / 10000f);
                    } else {
                        happinessText = buffer.append(happiness).toString();
                    }
                    getView().updateHappiness(happinessText);
                    // Daily tasks are always refetched after the profile, never in parallel with
                    // it.
                    requestDailyTask();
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
        // One handler reused; any request in flight is cancelled before each new go(). The result
        // goes to RewardRuleUtils.updateRules.
        if (mRewardRuleHandler == null) {
            mRewardRuleHandler = TaskApiManager.getInstance().fetchTodayTaskRules()
                    .setApiRequestCallback(new ApiRequestCallback<Task.FetchTodayTaskRuleResp>() {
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


    /**
     * Free-practice card made in initTaskDataBase; its fields are overwritten from the latest
     * unexpired local record.
     */
    private Data.TodayTaskInfo mFreePracticeInfo;
    /**
     * Server commit handler for an uploaded video; replaced on each successful upload.
     */
    ApiRequestHandler mCommitVideoApiHandler;

    private void invokeAdvanceTaskClicked(Data.SystemTaskInfo taskInfo) {
        invokeCanStartTask(taskInfo);
    }

    private void invokeAdvanceTaskActionBtnCliced(Data.SystemTaskInfo taskInfo) {
        // If the task is complete, a new, uncached completion request is sent. On success the
        // reward view is shown and stage tasks and the profile are refetched, which reloads daily
        // tasks too. If the task is not complete, the click is treated like a plain task click.
        if (taskInfo.currentCompletion >= taskInfo.requirement) {
            //完成任务
            showRefreshingView();
            TaskApiManager.getInstance().requestCompleteTask(taskInfo.taskId).setApiRequestCallback(new ApiRequestCallback<Task.CompleteStageTaskResp>() {
                @Override
                public void onSuccess(Task.CompleteStageTaskResp data) {
                    hideAllRefreshingView();
                    getView().showRewardView(data);
                    requestStageTasks();
                    requestStudentInfo();
                }

                @Override
                public void onFailure(int code, String message) {
                    hideAllRefreshingView();
                    showErrormessage(message);
                }
            }).go();
        } else {
            invokeCanStartTask(taskInfo);
        }
    }

    private void invokeCanStartTask(Data.SystemTaskInfo taskInfo) {
        // Routing by condition: 5 opens teacher binding, 6 opens danmaku purchase, 3 asks the view
        // to go to daily tasks. Any other value resolves relatedTaskId among the daily cards, and
        // if none matches, invokeDailyTaskClicked gets null and does nothing.
        if (taskInfo.condition == 5) {
            BindTeacherActivity.start();
        } else if (taskInfo.condition == 6) {
            BuyDanmakuActivity.start();
        } else if (taskInfo.condition == 3) {
            getView().gotoDailyTask();
        } else {
            invokeDailyTaskClicked(getMyTaskByRelativedId(taskInfo.relatedTaskId));
        }
    }

    private void invokeDailyTaskClicked(Data.MyTask myTask) {
        // A null task or practice is ignored. The bind-teacher card opens BindTeacherActivity;
        // every other card goes to recording.
        if (myTask != null) {
            Data.TodayTaskInfo practice = myTask.practice;
            if (practice != null) {
                if (practice.taskId == TaskUtils.BIND_TEACHER_CARD_ID) {
                    BindTeacherActivity.start();
                } else {
                    toAudioRecord(myTask);
                }
            }
        }
    }

    private Data.MyTask getMyTaskByRelativedId(int id) {
        // In list order, a card matches on practice.taskId, or on job.taskId if job is set; the
        // first match wins.
        for (Data.MyTask task : mTodayTaskInfos) {
            if (task.practice.taskId == id) {
                return task;
            }
            if (task.job != null && task.job.taskId == id) {
                return task;
            }
        }
        return null;
    }


    private void toAudioRecord(Data.MyTask info) {
        // With permission granted, refreshTaskEnable is cleared so resuming after recording does
        // not refetch, unless a result path calls forceRefresh.
        if (AudioUtils.checkAudioPermission(getView().getFragment().getActivity())) {
            setRefreshTaskEnable(false);
            //路由至 录音
            String nickName;
            Data.TodayTaskInfo practice = info.practice;
            // The first time each kind of card is opened, its flag is set and persisted, and the
            // intro page is opened with request code 2008. The card is kept in mPendingMyTaskInfo;
            // a RESULT_OK for 2008 calls this method again, and the flag, now true, lets it go
            // straight to recording.
            if (practice.type == 4) {
                if (!isFreePracticeIntroShowed) {
                    isFreePracticeIntroShowed = true;
                    updateIntroStateByKey(FREE_PRACTICE_INTRO_SHOW_KEY, isFreePracticeIntroShowed);
                    WebViewActivity.startForResult(getView().getFragment(), "https://app.example/h5/practice_intro.html?isrecord=1", "", 2008);
                    mPendingMyTaskInfo = info;
                    return;
                }
                nickName = mMusicianName;
            } else {
                if (!isTaskPracticeIntroShowed) {
                    isTaskPracticeIntroShowed = true;
                    updateIntroStateByKey(TASK_PRACTICE_INTRO_SHOW_KEY, isTaskPracticeIntroShowed);
                    WebViewActivity.startForResult(getView().getFragment(), "https://app.example/h5/practice_intro.html?isrecord=1", "", 2008);
                    mPendingMyTaskInfo = info;
                    return;
                }
                // Non-type-4 cards take their nickname from job.bookId, so they rely on job being
                // set.
                nickName = TaskUtils.getSpyName(info.job.bookId);
            }
            AudioPracticeActivity.enter(getView().getFragment(), info, nickName);
        } else {
            // Without permission, the card is kept in mAudioTask and permission is requested
            // through a lazily built RxPermissions. On grant this method is re-entered, which
            // checks permission again; on denial the deny dialog is shown.
            mAudioTask = info;
            if (rxPermissions == null) {
                rxPermissions = new RxPermissions(getView().getFragment().getActivity());
            }
            rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (aBoolean) {
                        toAudioRecord(mAudioTask);
                        mAudioTask = null;
                    } else {
                        mDialogPlus = AudioUtils.showAudioPermissionDenyDialog(getView().getFragment().getActivity());
                    }
                }
            });
        }
    }

    /**
     * mPendingMyTaskInfo waits for the intro page; mPendingVideoTaskInfo is read by the video
     * capture, upload and commit handlers; mAudioTask waits for the permission answer.
     */
    private Data.MyTask mPendingMyTaskInfo;
    private Data.TodayTaskInfo mPendingVideoTaskInfo;
    RxPermissions rxPermissions;
    private Data.MyTask mAudioTask;

    private void invokeParseActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, for any request code, forces a task refresh.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 2001 passes video capture data to VideoTaskUtils, 2006 stores an audio capture,
                // and 2008 resumes the card held for the intro page.
                case 2001:
                    VideoTaskUtils.getInstance().handleVideoCaptureResult(data, mPendingVideoTaskInfo);
                    break;
                case 2006:
                    handleAudioCaptureResult(data);
                    break;
                case 2008:
                    if (mPendingMyTaskInfo != null) {
                        toAudioRecord(mPendingMyTaskInfo);
                        mPendingMyTaskInfo = null;
                    }
                    break;
            }
        } else {
            //录音取消 强制刷新
            forceRefresh();
        }
    }

    private void handleAudioCaptureResult(Intent data) {
        // The time is taken once, in seconds, on the calling thread, so the local time record and
        // the submit service get the same value.
        final CaptureAudioTaskInfo captureAudioTaskInfo = (CaptureAudioTaskInfo) data.getSerializableExtra("BYTE_ARRAY_DATA_KEY");
        final int curTime = (int) (System.currentTimeMillis() / 1000);
        Observable.create(new Observable.OnSubscribe<Data.TodayTaskInfo>() {
            @Override
            public void call(Subscriber<? super Data.TodayTaskInfo> subscriber) {
                try {
                    // Parsing and both local writes run on io. If any of them throws, onError
                    // fires and nothing is submitted or redrawn.
                    Data.TodayTaskInfo todayTaskInfo = Data.TodayTaskInfo.parseFrom(captureAudioTaskInfo.mTaskInfoBytes);
                    LocalPracticeManager.getInstance().updatePracticeTimeRecord(curTime, todayTaskInfo.type, todayTaskInfo.taskId, captureAudioTaskInfo.mValidTime);
                    LocalPracticeManager.getInstance().savePracticeRecord(captureAudioTaskInfo, todayTaskInfo);
                    subscriber.onNext(todayTaskInfo);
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

            @Override
            public void onNext(Data.TodayTaskInfo todayTaskInfo) {
                //开启服务提交打卡纪录
                SubmitPracticeRecordService.start(todayTaskInfo.taskId, captureAudioTaskInfo.mValidTime, curTime);
                updatePunchClockNumber();
                updateTodayCardView(captureAudioTaskInfo, todayTaskInfo);
            }
        });
    }

    private void invokeSubmitVideoEvent(UploadEvent event) {
        // An upload failure marks the local homework with state 3, success goes on to the server
        // commit, and progress is only logged.
        switch (event.eventType) {
            case UPLOAD_EVENT_TYPE_FAILED:
                Logger.i("上传失败 " + event.errorMessage);
                handleVideoHomeWorkCommitFailure("", 3);
                break;
            case UPLOAD_EVENT_TYPE_SUCCESS:
                Logger.i("上传成功 " + event.fileUrl);
                //提交服务器
                invokeUploadVideoSuccess(event.fileUrl);
                break;
            case UPLOAD_EVENT_TYPE_IN_PROGRESS:
                Logger.i("当前上传进度 " + event.progress + " 文件 " + event.filePath);
                break;
        }
    }

    private void invokeUploadVideoSuccess(final String url) {
        // Does nothing without pending video info. On io, state 1 and the url are written; if that
        // update returns false, the error path only hides the refreshing views. Otherwise the
        // stored homework is read back for the commit.
        if (mPendingVideoTaskInfo != null) {
            Observable.create(new Observable.OnSubscribe<VideoHomeWork>() {
                @Override
                public void call(Subscriber<? super VideoHomeWork> subscriber) {
                    boolean result = VideoTaskUtils.getInstance().updateVideoHomeWorkStateAndVideoUrlByTaskId(mPendingVideoTaskInfo.taskId, 1, url);
                    if (result) {
                        VideoHomeWork homeWork = VideoTaskUtils.getInstance().getVideoHomeWorkByTaskId(mPendingVideoTaskInfo.taskId);
                        subscriber.onNext(homeWork);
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
                    // The previous commit handler is unregistered before being replaced, and the
                    // new one is registered after go().
                    unregisterApiHandler(mCommitVideoApiHandler);
                    mCommitVideoApiHandler = TaskApiManager.getInstance().requestUploadTaskVideo(videoHomeWork.getTaskId(), videoHomeWork.getVideoPath(), videoHomeWork.getDuration()).setApiRequestCallback(new ApiRequestCallback<Task.TaskUploadWorkResp>() {
                        @Override
                        public void onSuccess(Task.TaskUploadWorkResp data) {
                            handleVideoHomeWorkCommitSuccess();
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            // A server-side commit failure stores state 4, unlike the state 3 used
                            // when the upload itself fails.
                            handleVideoHomeWorkCommitFailure(message, 4);
                        }
                    }).go();
                    registerApiHandler(mCommitVideoApiHandler);
                }
            });
        }
    }

    private void handleVideoHomeWorkCommitSuccess() {
        // Deletes the local homework for the pending task on io. The later completion hides the
        // indicators and forces a refresh.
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

    private void handleVideoHomeWorkCommitFailure(String message, final int state) {
        // Writes the failure state on io, then emits the pending info so the view redraws the card
        // with that taskId.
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
                hideAllRefreshingView();
            }

            @Override
            public void onNext(Data.TodayTaskInfo todayTaskInfo) {
                getView().updateTodayCardView(todayTaskInfo.taskId);
            }
        });
    }

    /**
     * The free-practice card is built right away. Error homework and the latest free-practice
     * record load on io, and the card is appended and drawn on the main thread. A later
     * updateTodayTaskList replaces the whole list with the server's.
     */
    private void initTaskDataBase() {
        mFreePracticeInfo = TaskUtils.createFreePracticeCard(getContext());
        final Data.MyTask myTask = new Data.MyTask();

        Observable.create(new Observable.OnSubscribe<PracticeRecord>() {
            @Override
            public void call(Subscriber<? super PracticeRecord> subscriber) {
                VideoTaskUtils.getInstance().loadErrorHomeWorkList();
                subscriber.onNext(LocalPracticeManager.getInstance().loadLatestFreePracticeRecord());
                subscriber.onCompleted();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<PracticeRecord>() {
            @Override
            public void onCompleted() {
                //执行刷新
                forceRefresh();
                //刷新未提交的打卡记录
                LocalPracticeManager.getInstance().handleSubmitLocalPracticeRecords();
            }

            @Override
            public void onError(Throwable e) {
                // If loading fails, the default card is still shown and a refresh is forced.
                myTask.practice = mFreePracticeInfo;
                mTodayTaskInfos.add(myTask);
                onUpdateDailyTasks();
                forceRefresh();
            }

            @Override
            public void onNext(PracticeRecord practiceRecord) {
                // A null record or an expired one leaves the card's default fields unchanged;
                // expiry is judged from the record's start time.
                if (practiceRecord != null) {
                    if (!TaskUtils.isTaskExpired(practiceRecord.getStartTime())) {//如果任务未过期
                        //覆盖状态
                        mFreePracticeInfo.energy = practiceRecord.getEnergy();
                        mFreePracticeInfo.gold = practiceRecord.getCoin();
                        mFreePracticeInfo.stars = practiceRecord.getStars();
                        mFreePracticeInfo.maxGold = practiceRecord.getMaxCoins();
                        mFreePracticeInfo.maxStars = practiceRecord.getMaxStars();
                        mFreePracticeInfo.maxEnergy = practiceRecord.getMaxEnergies();
                        mFreePracticeInfo.title = practiceRecord.getTitle();
                        mFreePracticeInfo.exerciseTime = practiceRecord.getRecordedLenth();
                        mFreePracticeInfo.description = practiceRecord.getDescription();
                        mFreePracticeInfo.reminder = practiceRecord.getReminder();
                        mFreePracticeInfo.taskId = practiceRecord.getTaskId();
                    } else {
                        Logger.i("该任务已过期");
                    }
                }
                myTask.practice = mFreePracticeInfo;
                //更新任务卡片
                mTodayTaskInfos.add(myTask);
                onUpdateDailyTasks();
                updatePunchClockNumber();
            }
        });
    }

    /**
     * 控制 onResume 时是否刷新任务
     */
    private synchronized void setRefreshTaskEnable(boolean enable) {
        // Written under the presenter lock; onResume reads the field directly.
        refreshTaskEnable = enable;
    }

    private void forceRefresh() {
        // The flag is set before onResume so that this direct call refetches tasks, along with the
        // background, district and guide that onResume always refreshes.
        setRefreshTaskEnable(true);
        onResume();
    }

    private void updateTodayCardView(CaptureAudioTaskInfo captureAudioTaskInfo, final Data.TodayTaskInfo taskInfo) {
    }

    private void updatePunchClockNumber() {
        // The shown count is the saved profile's punchClockCount plus the number of local records;
        // for example 10 + 2 shows 12. The view is skipped if it is gone.
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                int number = LocalPracticeManager.getInstance().getPracticeRecordNumbers();
                subscriber.onNext(number);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                if (getView() != null) {
                    getView().onUpdatePunchColocCount(AccountManager.getInstance().getStudentInfo().punchClockCount + integer);
                }
            }
        });
    }

    final void updateTodayTaskList(List<Data.MyTask> list) {
        // Clears and refills under the list's lock, then resolves the musician and the commented
        // demo before the redraw so the view gets both.
        synchronized (mTodayTaskInfos) {
            mTodayTaskInfos.clear();
            mTodayTaskInfos.addAll(list);
            parseTodayMusician();
            checkVideoCommentedDemo();
            onUpdateDailyTasks();
        }
    }

    private void invokeTaskSubmitEvent(TaskEvent event) {
        // Both success events force a refresh and failures are only logged. A play event opens the
        // card matching mTaskId, the same way a click does.
        switch (event.mEventType) {
            case TASK_EVENT_TYPE_OFFLINE_SUBMIT_SUCCESSED:
                Logger.i("离线提交成功！");
                invokeRefresh();
                break;
            case TASK_EVENT_TYPE_OFFLINE_SUBMIT_SFAILED:
                Logger.i("离线提交失败！");
                break;
            case TASK_EVENT_TYPE_SUBMIT_FAILED:
                Logger.i("提交失败！");
                break;
            case TASK_EVENT_TYPE_SUBMIT_SUCCESSED:
                Logger.i("上传成功，强制刷新");
                invokeRefresh();
                break;
            case TASK_EVENT_TYPE_INVOKE_PLAY_TASK:
                playTask(event);
                break;
        }

    }

    private void playTask(TaskEvent event) {
        int relatedTaskId = event.mTaskId;
        invokeDailyTaskClicked(getMyTaskByRelativedId(relatedTaskId));
    }

    private void invokeRefresh() {
        forceRefresh();
    }

    private boolean getIntroStateByKey(String key) {
        // Returns false when the key has never been stored.
        return SharePrefUtils.getInstance().get(key, false);
    }

    private void updateIntroStateByKey(final String key, final boolean state) {
        // The write runs on the io scheduler from RxUtils; the observable emits nothing.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                SharePrefUtils.getInstance().put(key, state);
            }
        }).compose(RxUtils.applyIoSchedulers()).subscribe();
    }

    private void loadIntroKey() {
        // The flags are assigned from the background thread that RxUtils schedules.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                isFreePracticeIntroShowed = getIntroStateByKey(FREE_PRACTICE_INTRO_SHOW_KEY);
                isTaskPracticeIntroShowed = getIntroStateByKey(TASK_PRACTICE_INTRO_SHOW_KEY);
                isVideoRecordIntroShowed = getIntroStateByKey(VIDEO_RECORD_INTRO_SHOW_KEY);
            }
        }).compose(RxUtils.applyIoSchedulers()).subscribe();
    }

    /**
     * 解析音乐家信息
     */
    private void parseTodayMusician() {
        // Returns early when there is no response yet, when the same musician is already applied,
        // or when game resources are not ready; onGameResourceLoaded calls this again later.
        if (mFetchMyTaskResp == null) return;
        if (mMusicianId == mFetchMyTaskResp.randMusicianId) return;
        if (!GameResourceDbHelper.getInstance().isInited()) return;
        List<Concert.MusicianInfo> musicianInfos = GameResourceDbHelper.getInstance().getMusicianResources();
        Concert.MusicianInfo musicianInfo = null;
        for (Concert.MusicianInfo info : musicianInfos) {
            if (info.id == mFetchMyTaskResp.randMusicianId) {
                musicianInfo = info;
                break;
            }
        }
        // If no resource has that id, the previous name, image and id stay in place.
        if (musicianInfo != null) {
            mMusicianId = mFetchMyTaskResp.randMusicianId;
            mMusicianName = musicianInfo.title;
            mMusicianImg = GameManager.getInstance().parseMusiciansResource(mMusicianId);
        }
    }

    private void onUpdateDailyTasks() {
        // Passes the shared list itself together with the current musician name, image and id.
        getView().onUpdateDailyTasks(mTodayTaskInfos, mMusicianName, mMusicianImg, mMusicianId);
    }


    /**
     * Runs showNewBeeGuide again whenever the guide state changes. checkGuideState adds it only if
     * the guide is unfinished.
     */
    private OnNewbeeStateChangedListener mOnNewbeeStateChangedListener = new OnNewbeeStateChangedListener() {
        @Override
        public void onNewbeeState(int curState) {
            showNewBeeGuide();
        }
    };

    private void checkGuideState() {
        if (!NewBeeGuideManager.getInstance().isNewBeeGuideFinished()) {
            NewBeeGuideManager.getInstance().addOnNewBeeStateChangedListener(mOnNewbeeStateChangedListener);
        }
    }

    private void destroyNewBeeModule() {
        // Removed and nulled on destroy so the guide manager no longer calls back into this
        // presenter.
        NewBeeGuideManager.getInstance().removeOnNewBeeStateChangedListener(mOnNewbeeStateChangedListener);
        mOnNewbeeStateChangedListener = null;
    }

    private void showNewBeeGuide() {
        // Only the home-work and home-game states trigger a guide; other states show nothing.
        if (!NewBeeGuideManager.getInstance().isNewBeeGuideFinished()) {
            int state = NewBeeGuideManager.getInstance().getNewBeeState();
            switch (state) {
                case NewBeeGuideManager.NEWBEE_STATE_HOME_WORK:
                    getView().showHomeWorkGuide();
                    break;
                case NewBeeGuideManager.NEWBEE_STATE_HOME_GAME:
                    getView().showHomeGameGuide();
                    break;
            }
        }
    }

    private void checkVideoCommentedDemo() {
        // If the demo has not been marked shown and there are no commented tasks, slot 0 gets the
        // demo, and a one-slot array is made when the list is null or empty. Otherwise the demo is
        // marked as shown, so a later response with real commented tasks stops it from coming
        // back.
        if (!CommentDemoUtil.getInstance().isDemoCommentedShow() && !hasNewCommentedTask()) {
            if (mCommentedTasks == null || mCommentedTasks.length == 0) {
                mCommentedTasks = new Data.TodayTaskInfo[1];
            }
            mCommentedTasks[0] = CommentDemoUtil.getInstance().createCommentedVideoDemo();
        } else {
            CommentDemoUtil.getInstance().setDemoCommentedShow(true);
        }
    }
}
