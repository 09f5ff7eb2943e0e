/*
 * Keeps the commented tasks handed over by the fragment and delivers them to the view 100 ms later
 * through a Handler. onDestroy removes any pending post, so no delivery arrives after destruction.
 */
package com.caltenor.kaoji.module.homework.commented;

import android.content.Context;
import android.os.Handler;

import com.caltenor.base.mvp.SuperPresenter;
import com.caltenor.proto.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommentedHomeWorkPresenter extends SuperPresenter<CommentedHomeWorkView> {
    /**
     * Starts empty, so a null array passed to setDatas still yields an empty list for the view.
     */
    private List<Data.TodayTaskInfo> mTaskInfos=new ArrayList<>();
    private Handler mHandler=new Handler();

    public CommentedHomeWorkPresenter(Context context, CommentedHomeWorkView view) {
        super(context, view);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    public void setDatas(Data.TodayTaskInfo[] commentedTasks){
        if (commentedTasks!=null){
            // Arrays.asList returns a fixed-size list backed by the array.
            mTaskInfos= Arrays.asList(commentedTasks);
        }
        // Delivery is deferred, so the view gets the list after setDatas returns rather than
        // during initPresenter.
        mHandler.postDelayed(()->{
            hideAllRefreshingView();
            getView().showCommentedHomeWorkList(mTaskInfos);
        },100);
    }
}
