/*
 * A singleton that tracks the user's progress through the new-player guide as one integer step;
 * the named steps run from 1 to 11. The step is restored from shared preferences on first use.
 * Guide screens read the step, register listeners and call updateNewBeeState to move one step
 * forward. Each step forward notifies all listeners on the calling thread and then saves the value
 * in the background.
 */
package com.caltenor.kaoji.module.guide;

import com.caltenor.afdl.utils.SharePrefUtils;
import com.caltenor.kaoji.utils.rx.RxUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 新角色引导管理类
 */
public class NewBeeGuideManager {

       /**
        * The instance is created when the class is initialized, which happens on the first
        * getInstance call, so SharePrefUtils must be usable by then.
        */
       private static NewBeeGuideManager ourInstance = new NewBeeGuideManager();
       private static final String NEWBEE_STATE_KEY = "NEWBEE_STATE_KEY";

       public static NewBeeGuideManager getInstance() {
              return ourInstance;
       }

       private NewBeeGuideManager() {
              // Instance field initializers run before this body, so the stored value overrides
              // the initializer on mNewBeeState. The stored value is NEWBEE_STATE_HOME_WORK when
              // nothing was saved.
              mNewBeeState = SharePrefUtils.getInstance().get(NEWBEE_STATE_KEY, NEWBEE_STATE_HOME_WORK);
       }

       /**
        * 新手引导状态
        */
       public static final int NEWBEE_STATE_HOME_WORK                     = 1;//家工作
       public static final int NEWBEE_STATE_HOME_GAME                     = 2; //家-游戏
       public static final int NEWBEE_STATE_STAGE_LOTTERY                 = 3;//舞台-抽奖
       public static final int NEWBEE_STATE_LOTTERY_HOW_TO                = 4;//抽奖方式界面
       public static final int NEWBEE_STATE_LOTTERY_SHOW_RESULT           = 5;//直接把抽奖结果展示出来
       public static final int NEWBEE_STATE_GAME_HIGHT_LIGHT_START_GAME_BUTTON = 6;//游戏界面-高亮显示“开始游戏”按钮
       public static final int NEWBEE_STATE_GAME_BUTTON_JUMP                   = 7;// 游戏界面-高亮显示跳过按钮
       public static final int NEWBEE_STATE_GAME_BEFORE_GAME_START             = 8;//游戏界面-游戏开始前
       public static final int NEWBEE_STATE_GAME_ABOUT_MUSICIAN                = 9;//游戏界面-关于乐手
       public static final int NEWBEE_STATE_GAME_ABOUT_TUJIAN                  = 10;//游戏界面-关于图鉴
       public static final int NEWBEE_STATE_GAME_ABOUT_HAPPINESS               = 11;//游戏界面-关于幸福度

       private int mNewBeeState = NEWBEE_STATE_HOME_WORK;
       private List<OnNewbeeStateChangedListener> mOnNewbeeStateChangedListeners = new ArrayList<>();

       public boolean isNewBeeGuideFinished() {
              // Any value past the last step counts as finished. For example, starting at 1,
              // eleven calls to updateNewBeeState give 12, which returns true.
              return mNewBeeState > NEWBEE_STATE_GAME_ABOUT_HAPPINESS;
       }

       /**
        * 更新新手引导状态
        */
       public void updateNewBeeState() {
              mNewBeeState++;
              if (mNewBeeState > NEWBEE_STATE_GAME_ABOUT_HAPPINESS) {
              }
              // Listeners are told before the value is saved, so they see the new step even if the
              // background write has not run yet.
              notifyNewBeeStateChanged();
              //移交到非UI线程同步状态值
              rx.Observable.create(new rx.Observable.OnSubscribe<Void>() {
                     @Override
                     public void call(Subscriber<? super Void> subscriber) {
                            // The saved value is whatever mNewBeeState holds when this task runs.
                            SharePrefUtils.getInstance().put(NEWBEE_STATE_KEY, mNewBeeState);
                            subscriber.onCompleted();
                     }
              }).compose(RxUtils.applyIoSchedulers()).subscribe();

       }
       public void setNewBeeState(int nowState) {
              // Unlike updateNewBeeState, this neither notifies listeners nor saves the value, so
              // the value is not kept across restarts unless a later update saves it.
              mNewBeeState = nowState;
       }

       public int getNewBeeState() {
              return mNewBeeState;
       }

       /**
        * 新手引导状态变化监听器
        */
       public void addOnNewBeeStateChangedListener(OnNewbeeStateChangedListener onNewbeeStateChangedListener) {
              if (null != onNewbeeStateChangedListener) {
                     mOnNewbeeStateChangedListeners.add(onNewbeeStateChangedListener);
              }
       }

       /**
        * 移除新手引导状态变化监听器
        */
       public void removeOnNewBeeStateChangedListener(OnNewbeeStateChangedListener onNewbeeStateChangedListener) {
              if (null != onNewbeeStateChangedListener) {
                     mOnNewbeeStateChangedListeners.remove(onNewbeeStateChangedListener);
              }
       }

       /**
        * 通知监听器 变化生效
        */
       private void notifyNewBeeStateChanged() {
              synchronized (this) {
                     // Listeners must not add or remove listeners from inside onNewbeeState,
                     // because this loop walks the live list.
                     for (OnNewbeeStateChangedListener listener : mOnNewbeeStateChangedListeners) {
                            if (null != listener) {
                                   listener.onNewbeeState(mNewBeeState);
                            }
                     }
              }
       }


}
