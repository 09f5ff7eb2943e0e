/*
 * Shows one exercise book as a pull-to-refresh list, with a header for the book and one row per
 * timeline task, and runs the take, retake, select and submit flow for video homework. The
 * presenter is built with the book id from the arguments and loads stored data first;
 * onLoadDbSuccess then enables pull-to-refresh and starts a refresh, which reaches the presenter
 * through onStartRefreshing, and results come back through onUpdateBookDetail. Row buttons call
 * the HomeWorkActionListener methods here, which store the chosen task and its index and open the
 * demo menu picker. The picker's take, select and cancel callbacks lead to a recorded or chosen
 * file that is handed to the presenter with that stored task. Upload and submit callbacks only
 * redraw the list.
 */
package com.caltenor.kaoji.module.homework.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.caltenor.afdl.views.AfdlViewClickListener;
import com.caltenor.base.fragment.TBasePtrListViewFragment;
import com.caltenor.base.module.account.AccountManager;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.common.view.dialog.DialogPlus2;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.camera.VideoPreviewActivity;
import com.caltenor.kaoji.module.danmaku.buy.BuyDanmakuActivity;
import com.caltenor.kaoji.module.task.TaskEvent;
import com.caltenor.kaoji.module.task.TaskEventType;
import com.caltenor.kaoji.utils.DemoMenuPickerUtils;
import com.caltenor.kaoji.utils.MediaUtils;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;
import com.caltenor.proto.Data;
import com.caltenor.proto.Exercisebook;

import java.util.List;

public class ExericsBookFragment extends TBasePtrListViewFragment<ExericsBookDetailPresenter> implements ExericsBookDetailView, HomeWorkActionListener, DemoMenuPickerUtils.DemoPickeListener {
    /**
     * Header view placed above the rows; its mExerciseBookBase is what the continue-practice
     * button reads, so showBase must have run before that button is pressed.
     */
    private ExericsBookDetailHeader mBookDetailHeader;
    private ExericsBookAdapter mBookAdapter;
    /**
     * The task awaiting a video, with its adapter index on the next field; set by the take and
     * retake requests, read when a video result arrives, and reset to null and -1 on cancel or
     * failure.
     */
    private Data.BookTimeline mPendingBookTimeLine;
    private int mPendingBookTimeLinePosition;
    /**
     * Handler returned by the last MediaUtils start call; onActivityResult forwards every result
     * to it while it is set.
     */
    private MediaUtils.RecordResultHandler handler;
    /**
     * On success the file path goes into an Intent under the same extra key used in
     * onActivityResult, so the presenter gets one shape of input from both recording and preview;
     * on failure the pending task is cleared.
     */
    private MediaUtils.RecordMediaCallback mRecordMediaCallback = new MediaUtils.RecordMediaCallback() {
        @Override
        public void onFinishRecord(boolean isSuccess, String filePath) {
            if (isSuccess) {
                Intent data = new Intent();
                data.putExtra("com.valnofen.extraoutputfilename", filePath);
                mPresenter.handleTakeVideoResult(data, mPendingBookTimeLine, mPendingBookTimeLinePosition);
            } else {
                mPendingBookTimeLine = null;
                mPendingBookTimeLinePosition = -1;
            }
        }
    };

    @Override
    public void initFragment(Bundle savedInstanceState) {
        initListView();
        // Registers this fragment as the picker's listener on the content view; onDestroy detaches
        // it.
        DemoMenuPickerUtils.getInstance().attach(mContentView, this);
    }

    @Override
    public void onStartRefreshing() {
        mPresenter.onPullDownRefresh(0);
    }

    @Override
    protected void initPresenter() {
        // The fragment needs an arguments Bundle; if the key is absent Bundle.getInt gives 0 as
        // the book id.
        int eid = getArguments().getInt("REQUEST_INT_TYPE");
        mPresenter = new ExericsBookDetailPresenter(getContext(), this, eid);
    }

    @Override
    public void onLoadMoreBegin() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the record callback and handler so nothing here is held after destroy; dettach
        // pairs with the attach in initFragment.
        mRecordMediaCallback = null;
        handler = null;
        DemoMenuPickerUtils.getInstance().dettach();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    public void onUpdateBookDetail(Exercisebook.ExerciseBookBase exerciseBookBase, List<Data.BookTimeline> bookTimelineList) {
        // The teacher avatar is stored on the adapter before the new list is handed to it.
        mBookAdapter.mTeacherAvatar = exerciseBookBase.teacherAvatar;
        mBookDetailHeader.showBase(exerciseBookBase);
        mBookAdapter.setDataList(bookTimelineList);
    }

    @Override
    public void onLoadDbSuccess() {
        // Pull-to-refresh stays off from initListView until stored data has been shown, then a
        // network refresh is started.
        setPullToRefreshEnabled(true);
        startRefreshDelay();
    }

    @Override
    public void onRefreshListReuqest() {
        mBookAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUploadStart() {
        mBookAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUploadInProgress(int hashcode, int progress) {
        // The id and progress arguments are not used; the whole list is redrawn from the adapter's
        // own data.
        mBookAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSubmiSuccess(int hashcode) {
        mBookAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSubmiFailure(int hashcode) {
        mBookAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTakeVideo() {
        toVideoRecord();
    }

    @Override
    public void onSelectVideo() {
        // On success the chosen file opens in the preview with this fragment as caller; on failure
        // the pending task is cleared, as in the record callback.
        handler = MediaUtils.startSelectVideo(this, (isSuccess, filePath) -> {
            if (isSuccess) {
                VideoPreviewActivity.enterForSelect(ExericsBookFragment.this, filePath);
            } else {
                mPendingBookTimeLine = null;
                mPendingBookTimeLinePosition = -1;
            }
        });
    }

    @Override
    public void onCancel() {
        mPendingBookTimeLine = null;
        mPendingBookTimeLinePosition = -1;
    }

    @Override
    public void onReTakeRequest(Data.BookTimeline task, int index) {
        // A student whose comment value is 0 is sent to the buy screen instead; the same check
        // guards all three request methods.
        if (AccountManager.getInstance().getStudentInfo().comment == 0) {
            //提示购买弹幕
            BuyDanmakuActivity.start();
        } else {
            new DialogPlus2.Builder(getActivity())
                    .setPostiveBtnBgResource(R.drawable.alert_btn_bg)
                    .setMessageTxt(getString(R.string.TxtTaskRetakeAlert))
                    .setDialogPlusActionListener(() -> {
                        // The pending task is set only when the dialog's action fires, so
                        // dismissing the dialog leaves the earlier pending state.
                        mPendingBookTimeLine = task;
                        mPendingBookTimeLinePosition = index;

                        DemoMenuPickerUtils.getInstance().show();
                    })
                    .build().show();
        }
    }

    @Override
    public void onSubmitRequest(Data.BookTimeline task, int index) {
        if (AccountManager.getInstance().getStudentInfo().comment == 0) {
            //提示购买弹幕
            BuyDanmakuActivity.start();
        } else {
            // Submitting needs no pending state and ignores the index; the presenter works from
            // the task alone.
            mPresenter.handleSubmitVideoTaskRequest(task);
        }
    }

    @Override
    public void onTakeRequest(Data.BookTimeline task, int index) {
        if (AccountManager.getInstance().getStudentInfo().comment == 0) {
            //提示购买弹幕
            BuyDanmakuActivity.start();
        } else {
            //拍摄处理
            mPendingBookTimeLine = task;
            mPendingBookTimeLinePosition = index;

            DemoMenuPickerUtils.getInstance().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The handler sees the result first so MediaUtils can finish its own requests; the code
        // 2009 check below then runs on the same result.
        if (handler != null)
            handler.handleOnActivityResult(requestCode, resultCode, data);
        if (requestCode == 2009 && resultCode == Activity.RESULT_OK) {
            // The path arrives under "REQUEST_STRING_TYPE" and is repacked under the record
            // callback's key, so the presenter treats recorded and selected videos the same way.
            String filePath = data.getStringExtra("REQUEST_STRING_TYPE");
            Intent result = new Intent();
            result.putExtra("com.valnofen.extraoutputfilename", filePath);
            mPresenter.handleTakeVideoResult(result, mPendingBookTimeLine, mPendingBookTimeLinePosition);
        }
    }


    private void toVideoRecord() {
        handler = MediaUtils.startRecordVideo(this, mRecordMediaCallback);
    }

    private void initListView() {
        mBookDetailHeader = new ExericsBookDetailHeader(getContext());
        // Plays the click sound, posts a play-task event carrying the book's practiceTaskId
        // through EventManager, then closes the activity.
        mBookDetailHeader.mGoonPracticeBtn.setOnClickListener(new AfdlViewClickListener() {
            @Override
            public void onFired(View v) {
                CommonSoundEffecUtils.playCommonClickSoundEffect();
                TaskEvent taskEvent = new TaskEvent();
                taskEvent.mEventType = TaskEventType.TASK_EVENT_TYPE_INVOKE_PLAY_TASK;
                taskEvent.mTaskId = mBookDetailHeader.mExerciseBookBase.practiceTaskId;
                EventManager.getInstance().postEvent(taskEvent);
                getActivity().finish();
            }
        });
        // The header is added before setAdapter, as ListView requires on older platform versions.
        getListView().addHeaderView(mBookDetailHeader);
        mBookAdapter = new ExericsBookAdapter(getContext());
        setAdapter(mBookAdapter);
        setLoadMoreEnabled(false);
        setListDividerHeight(0);
        // Row taps do nothing; rows report their actions through mHomeWorkActionListener, set
        // below.
        getListView().setOnItemClickListener(null);
        setPullToRefreshEnabled(false);
        mBookAdapter.mHomeWorkActionListener = this;
    }
}
