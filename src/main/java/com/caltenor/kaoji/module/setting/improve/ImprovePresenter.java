/*
 * Fetches data for the settings screen and hands it to ImproveView: the reward list, and the bound
 * teacher's details. onResume starts both requests. Each runs through an ApiRequestHandler
 * registered with the base presenter, and a failure only calls finishLoading. The teacher id comes
 * from the session student and is kept as a string once it has been nonzero.
 */
package com.caltenor.kaoji.module.setting.improve;

import android.content.Context;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.session.SessionManager;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.StudentApiManager;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.proto.Data;
import com.caltenor.proto.Student;
import com.caltenor.proto.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImprovePresenter extends BasePresenter<ImproveView> {

    ApiRequestHandler rewardHandler;
    ApiRequestHandler teacherHandler;
    private List<User.RewardInfo> rewards = new ArrayList<>();
    private Data.Teacher teacher;
    private String teacherId;

    public ImprovePresenter(Context context, ImproveView view) {
        super(context, view);
        if (SessionManager.getInstance().getStudent().teacherId != 0) {
            teacherId = SessionManager.getInstance().getStudent().teacherId + "";
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        //被赏点数量
        fetchRewards();
        fetchTeacher();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    private void fetchRewards() {
        // Skips the request once rewards holds entries. The handler is built and registered only
        // once, then re-sent with go() on later calls.
        if (this.rewards.size() > 0) return;
        if (rewardHandler == null) {
            this.rewardHandler = UserApiManager.getInstance().fetchRewardItems()
                    .setApiRequestCallback(new ApiCallback<User.RewardItemResp>() {
                        @Override
                        public void onSuccess(User.RewardItemResp respData) {
                            // An empty reward array produces no callback, so the view keeps
                            // whatever second lines it already shows.
                            if (respData.info.length > 0) {
                                getView().onRewardsLoaded(Arrays.asList(respData.info));
                            }
                        }

                        @Override
                        public void onFailure(int error, String errMsg) {
                            finishLoading();
                        }
                    });
            addRequestHandler(rewardHandler);
        }
        this.rewardHandler.go();
    }

    private void fetchTeacher() {
        // Re-read on each call so that a teacher bound after the presenter was created is fetched.
        // If no id was ever set, nothing is requested.
        if (SessionManager.getInstance().getStudent().teacherId != 0) {
            teacherId = SessionManager.getInstance().getStudent().teacherId + "";
        }
        if (teacherId == null) return;
        // The previous handler is unregistered before a new request is built, since the id may
        // have changed between resumes.
        removeRequestHandler(teacherHandler);
        this.teacherHandler = StudentApiManager.getInstance().fetchTeacherInfoByTeacherId(teacherId)
                .setApiRequestCallback(new ApiCallback<Student.StudentFindTeacherResp>() {
                    @Override
                    public void onSuccess(Student.StudentFindTeacherResp respData) {
                        teacher = respData.teacher;
                        getView().onTeacherLoaded(respData.teacher);
                    }

                    @Override
                    public void onFailure(int error, String errMsg) {
                        finishLoading();
                    }
                });
        addRequestHandler(teacherHandler);
        this.teacherHandler.go();
    }

}
