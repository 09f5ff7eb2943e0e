/*
 * Callbacks through which the presenter hands fetched reward counts and bound-teacher details to
 * the settings screen.
 */
package com.caltenor.kaoji.module.setting.improve;

import com.caltenor.afdl.view.BaseView;
import com.caltenor.proto.Data;
import com.caltenor.proto.User;

import java.util.List;

public interface ImproveView extends BaseView {
    void onRewardsLoaded(List<User.RewardInfo> rewardInfoList);

    void onTeacherLoaded(Data.Teacher teacher);
}
