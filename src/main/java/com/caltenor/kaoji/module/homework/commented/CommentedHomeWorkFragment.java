/*
 * Lists the student's commented homework without refresh or paging. initPresenter creates the
 * presenter and gives it the tasks decoded from the fragment arguments. The presenter later calls
 * showCommentedHomeWorkList, which fills the adapter and refreshes the empty view. Tapping a row
 * remembers that task and opens its video comments, and the next onResume removes that task from
 * the list. The empty view's bind-teacher button is visible only while the account's teacherId is
 * 0.
 */
package com.caltenor.kaoji.module.homework.commented;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.caltenor.base.fragment.TBasePtrListViewFragment;
import com.caltenor.base.module.account.AccountManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.bind.teacher.BindTeacherActivity;
import com.caltenor.kaoji.module.video.VideoCommentActivity;
import com.caltenor.proto.Data;
import com.caltenor.proto.TaskV2;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.List;

public class CommentedHomeWorkFragment extends TBasePtrListViewFragment<CommentedHomeWorkPresenter> implements CommentedHomeWorkView {
    private CommentedHomeWorkAdapter mCommentedHomeWorkAdapter;
    /**
     * Task last opened from the list; kept until the next onResume removes it.
     */
    private Data.TodayTaskInfo taskInfo = null;
    /**
     * Button inside the empty view; it stays null until inflateEmptyView first runs.
     */
    private View mBindTeacherBtn;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        mCommentedHomeWorkAdapter = new CommentedHomeWorkAdapter(getContext());
        // With paging and pull refresh both off, the list shows only the argument data, and the
        // matching callbacks stay empty.
        setLoadMoreEnabled(false);
        setPullToRefreshEnabled(false);
        setAdapter(mCommentedHomeWorkAdapter);
        setListDividerHeight(0);
        setListSelector(R.color.translucent);
    }

    @Override
    public void onStartRefreshing() {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new CommentedHomeWorkPresenter(getContext(), this);
        // parseArg calls into mPresenter, so it has to run after the assignment above.
        parseArg();
    }

    @Override
    public void onLoadMoreBegin() {

    }

    @Override
    public void onResume() {
        super.onResume();
        showBindTeacherBtn();
        // Runs after returning from the video screen, so the task just opened disappears from the
        // list.
        processRemoveHomeWork();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        // The task is read from the list's own adapter at the clicked index, since item ids are
        // all 0.
        Data.TodayTaskInfo taskInfo = (Data.TodayTaskInfo) parent.getAdapter().getItem(index);
        this.taskInfo = taskInfo;
        VideoCommentActivity.enter(taskInfo.videoId, taskInfo.stuVideo);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int index, long id) {
        return false;
    }

    @Override
    public void onEmptyViewClick() {
        BindTeacherActivity.start();
    }

    @Override
    public View inflateEmptyView() {
        // The empty view is inflated once and reused, so the text and the click listener are set
        // only on the first call.
        if (mListEmptyView == null) {
            mListEmptyView = View.inflate(getActivity(), R.layout.home_work_empty_view, null);
            ((TextView) mListEmptyView.findViewById(R.id.empty_content)).setText(getEmptyTxt());
            mBindTeacherBtn = mListEmptyView.findViewById(R.id.actionBtn);
            mBindTeacherBtn.setOnClickListener(v -> onEmptyViewClick());
        }
        return mListEmptyView;
    }

    @Override
    public String getEmptyTxt() {
        return getString(R.string.TxtEmptyCommentedTaskHint);
    }

    @Override
    public void showDataEmptyView() {
        super.showDataEmptyView();
        // The button is hidden first and shown again only for teacherId 0, so each call reflects
        // the current account.
        hideView(mBindTeacherBtn);
        if (AccountManager.getInstance().getStudentInfo().teacherId == 0) {
            showView(mBindTeacherBtn);
        }
    }

    @Override
    public void showCommentedHomeWorkList(List<Data.TodayTaskInfo> taskInfos) {
        // A null list leaves the adapter's current data in place, but the empty-view check below
        // still runs.
        if (taskInfos!=null)
          mCommentedHomeWorkAdapter.setDataList(false, taskInfos);
        showDataEmptyView();
    }

    private void showBindTeacherBtn() {
        hideView(mBindTeacherBtn);
        if (AccountManager.getInstance().getStudentInfo().teacherId == 0) {
            showView(mBindTeacherBtn);
        }
    }

    private void parseArg(){
        Data.TodayTaskInfo[] commentedTasks=null;
        Bundle args=getArguments();
        if (args!=null){
            try {
                // The arguments carry a serialized FetchMyTaskResp under this key, and only its
                // commented array is used. Bad bytes are printed, and commentedTasks stays null.
                TaskV2.FetchMyTaskResp resp=TaskV2.FetchMyTaskResp.parseFrom(args.getByteArray("BYTE_ARRAY_DATA_KEY"));
                commentedTasks=resp.commented;
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }
        }
        // Reached even without arguments or after a failed parse, so the presenter still posts its
        // callback, with its default empty list.
        mPresenter.setDatas(commentedTasks);
    }

    private void processRemoveHomeWork() {
        if (taskInfo != null) {
            mCommentedHomeWorkAdapter.getDataList().remove(taskInfo);
            mCommentedHomeWorkAdapter.notifyDataSetChanged();
            // Clearing the field stops later resumes from removing anything again.
            taskInfo = null;
            //判断是否为空需要显示空布局
            showDataEmptyView();
        }
    }
}
